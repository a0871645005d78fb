/*
 * Supplies a DataStore edit block that writes the given flag under the "dot_positioner" boolean
 * key, overwriting any value stored there before.
 */
package me.cyritix.crosshairherofps.data

internal class DotPositionerPreferenceUpdate(private val newValue: Boolean) : suspend androidx.datastore.preferences.core.MutablePreferences.() -> Unit {

    override suspend fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        preferences[androidx.datastore.preferences.core.PreferencesKeys.booleanKey("dot_positioner")] = newValue
    }

}
