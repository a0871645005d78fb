/*
 * Saves a Uri as its string form under the key uri, so a reader must parse it back.
 */
package me.cyritix.crosshairherofps.data

import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private suspend fun SettingsRepository.setImageUriPreferences(
  preferences: MutablePreferences,
  newValue: Uri
) {
  preferences[PreferencesKeys.stringKey("uri")] = newValue.toString()
}
