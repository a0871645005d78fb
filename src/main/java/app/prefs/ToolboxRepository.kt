/*
 * Keeps the toolbox flag in SettingsDataStore and exposes it as an eagerly started StateFlow,
 * which ToolboxWindow combines with its own visibility condition.
 */
package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Whether the toolbox window is shown with the crosshair.
 */
class ToolboxRepository(scope: CoroutineScope, private val dataStore: SettingsDataStore) {
    /**
     * False both before the first snapshot is read and when the key is absent.
     */
    private val enabled: StateFlow<Boolean> =
        dataStore.data.map { it[ENABLED] ?: false }
            .stateIn(scope, SharingStarted.Eagerly, false)

    fun enabled(): StateFlow<Boolean> = enabled

    suspend fun setEnabled(value: Boolean) {
        // The new value reaches enabled only after the write, through the data flow.
        dataStore.edit { it[ENABLED] = value }
    }

    private companion object {
        val ENABLED = booleanPreferencesKey("toolbox_enabled")
    }
}
