/*
 * Writes a Boolean into the given mutable preferences under the key app_filter, replacing any
 * earlier value.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private suspend fun SettingsRepository.setEnableFilterPreferences(
  preferences: MutablePreferences,
  newValue: Boolean
) {
  preferences[PreferencesKeys.booleanKey("app_filter")] = newValue
}
