/*
 * Writes an Int into the given mutable preferences under the key miniview_y, overwriting any
 * earlier value.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private suspend fun SettingsRepository.setMiniViewYPreferences(
  preferences: MutablePreferences,
  newValue: Int
) {
  preferences[PreferencesKeys.intKey("miniview_y")] = newValue
}
