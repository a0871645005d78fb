package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.theme.ThemeMode

/**
 * Construction immediately starts three eager collections of dataStore.data in the given scope, so
 * the exposed StateFlows stay current for as long as that scope is active.
 */
class SettingsRepository(scope: CoroutineScope, private val dataStore: SettingsDataStore) {

    companion object {
        /**
         * This is the count at which AutostartFlow forces autostart to false and
         * isAutostartLimitReached returns true.
         */
        private const val AUTOSTART_LIMIT = 20
    }

    /**
     * This is null until the first preferences snapshot arrives, which lets callers tell "not
     * loaded yet" apart from a stored false.
     */
    val autostart: StateFlow<Boolean?> =
        AutostartFlow(dataStore.data)
            .stateIn(scope, SharingStarted.Eagerly, initialValue = null)

    val themeMode: StateFlow<ThemeMode> =
        ThemeModeFlow(dataStore.data)
            .stateIn(scope, SharingStarted.Eagerly, initialValue = ThemeMode.SYSTEM)

    private val autostartCount =
        AutostartCountFlow(dataStore.data)
            .stateIn(scope, SharingStarted.Eagerly, initialValue = 0)

    /**
     * This reads the cached count, which is 0 before the first snapshot, so early calls return
     * false.
     */
    fun isAutostartLimitReached() = autostartCount.value >= AUTOSTART_LIMIT

    suspend fun incrementAutostartCount() {
        dataStore.updatePreferences {
            // A missing key counts as 0, so the first call stores 1.
            val count = (it[intPreferencesKey("autostart_count")] ?: 0) + 1
            it[intPreferencesKey("autostart_count")] = count
        }
    }

    suspend fun setAutostart(enabled: Boolean) {
        dataStore.updatePreferences {
            it[booleanPreferencesKey("autostart")] = enabled
        }
    }

    suspend fun resetAutostartCount() {
        dataStore.updatePreferences {
            it[intPreferencesKey("autostart_count")] = 0
        }
    }

    suspend fun setThemeMode(mode: ThemeMode) {
        dataStore.updatePreferences {
            // The mode is stored by ordinal, so reordering ThemeMode changes how saved values are
            // read back.
            it[intPreferencesKey("theme_mode")] = mode.ordinal
        }
    }

    /**
     * The combined pairs are discarded, and because StateFlows never complete, this suspends until
     * its coroutine is cancelled.
     */
    suspend fun collectThemeAutostart() {
        themeMode
            .combine(autostart) { theme, autostart ->
                theme to autostart
            }
            .collect()
    }

    private class AutostartFlow(private val flow: Flow<Preferences>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect {
                val autostartCount = it[intPreferencesKey("autostart_count")] ?: 0
                // For example, a count of 19 passes the stored flag through, while a count of 20
                // yields false whatever is stored.
                val shouldStartWithSystem = autostartCount < AUTOSTART_LIMIT
                // autostart is reported as off once the limit is reached or when nothing is stored
                val autostart = it[booleanPreferencesKey("autostart")] ?: false
                collector.emit(if (shouldStartWithSystem) autostart else false)
            }
        }
    }

    private class ThemeModeFlow(private val flow: Flow<Preferences>) : Flow<ThemeMode> {
        override suspend fun collect(collector: FlowCollector<ThemeMode>) {
            flow.collect {
                val ordinal = it[intPreferencesKey("theme_mode")] ?: ThemeMode.SYSTEM.ordinal
                // An ordinal outside entries throws an IndexOutOfBoundsException here.
                val value = ThemeMode.entries[ordinal]
                collector.emit(value)
            }
        }
    }

    private class AutostartCountFlow(private val flow: Flow<Preferences>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect {
                // This uses the same key that incrementAutostartCount and resetAutostartCount
                // write, and a missing key reads as 0.
                val value = it[intPreferencesKey("autostart_count")] ?: 0
                collector.emit(value)
            }
        }
    }
}
