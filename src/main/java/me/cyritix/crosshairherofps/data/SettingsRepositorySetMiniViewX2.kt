/*
 * Writes an Int into the given mutable preferences under the key miniview_x, overwriting any
 * earlier value.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private suspend fun SettingsRepository.setMiniViewXPreferences(
  preferences: MutablePreferences,
  newValue: Int
) {
  preferences[PreferencesKeys.intKey("miniview_x")] = newValue
}
