/*
 * Supplies a DataStore edit block that writes the given integer under the "alpha" int key,
 * overwriting any value stored there before.
 */
package me.cyritix.crosshairherofps.data

internal class AlphaPreferenceUpdate(private val newValue: Int) : suspend androidx.datastore.preferences.core.MutablePreferences.() -> Unit {

    override suspend fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        preferences[androidx.datastore.preferences.core.PreferencesKeys.intKey("alpha")] = newValue
    }

}
