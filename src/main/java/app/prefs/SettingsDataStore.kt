/*
 * Wraps the app's single Preferences DataStore file and passes its snapshots and edits straight
 * through; every settings class shares this one file.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow

/**
 * The app's one preferences file; the graph keeps a single instance.
 */
class SettingsDataStore(context: Context) {
    /**
     * DataStore allows only one active instance per file, so a second SettingsDataStore for the
     * same file fails when used.
     */
    private val store = PreferenceDataStoreFactory.create(
        produceFile = { context.preferencesDataStoreFile("settings") }
    )

    val data: Flow<Preferences> = store.data

    /**
     * Returns the snapshot this edit wrote; if transform throws, nothing is written.
     */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit { transform(it) }

    suspend fun updatePreferences(transform: suspend (MutablePreferences) -> Unit) {
        // Same as edit, but the snapshot is dropped.
        edit(transform)
    }
}
