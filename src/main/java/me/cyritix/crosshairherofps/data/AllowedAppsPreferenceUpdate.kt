/*
 * Supplies a DataStore edit block that saves a list of app entries as one string under the
 * "allowed_apps" key.
 */
package me.cyritix.crosshairherofps.data

internal class AllowedAppsPreferenceUpdate(private val newValue: List<String>) : suspend androidx.datastore.preferences.core.MutablePreferences.() -> Unit {

    override suspend fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        // The entries are joined with commas, so ["a", "b"] is stored as "a,b" and replaces any
        // earlier value.
        preferences[androidx.datastore.preferences.core.PreferencesKeys.stringKey("allowed_apps")] = newValue.joinToString(separator = ",")
    }

}
