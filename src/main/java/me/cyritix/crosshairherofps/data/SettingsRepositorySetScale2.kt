/*
 * Puts an Int into the given mutable preferences under the key scale, replacing any stored value.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private suspend fun SettingsRepository.setScalePreferences(
  preferences: MutablePreferences,
  newValue: Int
) {
  preferences[PreferencesKeys.intKey("scale")] = newValue
}
