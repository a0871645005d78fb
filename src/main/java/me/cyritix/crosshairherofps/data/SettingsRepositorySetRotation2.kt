/*
 * Writes an Int into the given mutable preferences under the key rotation, overwriting any earlier
 * value.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private suspend fun SettingsRepository.setRotationPreferences(
  preferences: MutablePreferences,
  newValue: Int
) {
  preferences[PreferencesKeys.intKey("rotation")] = newValue
}
