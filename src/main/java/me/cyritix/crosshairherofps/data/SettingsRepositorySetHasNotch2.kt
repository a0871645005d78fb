/*
 * Stores a Boolean in the given mutable preferences under the key has_notch, overwriting whatever
 * was there.
 */
package me.cyritix.crosshairherofps.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private suspend fun SettingsRepository.setHasNotchPreferences(
  preferences: MutablePreferences,
  newValue: Boolean
) {
  preferences[PreferencesKeys.booleanKey("has_notch")] = newValue
}
