/*
 * Holds the app filter's on/off flag and chosen packages, both stored in SettingsDataStore, plus
 * the installed apps for the picker. The package list lives in an in-memory flow: saveApps updates
 * it before writing, and the startup load fills it only if nothing has been saved yet. Installed
 * apps are read on the IO dispatcher when first collected and then kept.
 */
package app.prefs

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.overlay.CompatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.AppInfo
import model.AppListState

/**
 * The app filter's settings: whether it is on and which packages it lets the crosshair show over;
 * also the installed apps to choose from.
 */
class AppSettings(
    private val context: Context,
    scope: CoroutineScope,
    private val dataStore: SettingsDataStore,
) {
    /**
     * Backs apps; it stays empty until the stored list loads or a save arrives.
     */
    private val selected = MutableStateFlow(emptyList<String>())

    /**
     * A save shows here at once, before the file is written, so the next tap builds on it. The
     * stored list fills it at start unless a save came first.
     */
    val apps: StateFlow<List<String>> = selected

    init {
        // compareAndSet replaces only an empty list, so a save made before this read finishes is
        // not overwritten by older stored data.
        scope.launch { selected.compareAndSet(emptyList(), dataStore.data.first()[APPS]?.toList() ?: emptyList()) }
    }

    /**
     * Reads false before the first snapshot and whenever the key is absent.
     */
    val overlayEnabled: StateFlow<Boolean> =
        dataStore.data.map { it[ENABLED] ?: false }
            .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Read once, when first collected.
     */
    val status: StateFlow<AppListState> =
        flow<AppListState> { emit(AppListState.Loaded(installedApps())) }
            .flowOn(Dispatchers.IO)
            .stateIn(scope, SharingStarted.Lazily, AppListState.Loading)

    suspend fun saveApps(packages: List<String>) {
        selected.value = packages
        // Stored as a set, so duplicates collapse on reload: ["a", "a"] shows as given now but
        // loads back as ["a"].
        dataStore.edit { it[APPS] = packages.toSet() }
    }

    suspend fun setOverlayEnabled(enabled: Boolean) {
        dataStore.edit { it[ENABLED] = enabled }
    }

    fun enabledState(): StateFlow<Boolean> = overlayEnabled

    fun packagesState(): Flow<List<String>> = apps

    private fun installedApps(): List<AppInfo> {
        val pm = context.packageManager
        // The list is sorted by lowercased label, so letter case does not change the order; the
        // last AppInfo argument is true when FLAG_SYSTEM is set.
        return CompatUtils.getInstalledApplications(pm)
            .map {
                AppInfo(
                    pm.getApplicationLabel(it).toString(),
                    it.packageName,
                    pm.getApplicationIcon(it),
                    it.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                )
            }
            .sortedBy { it.label().lowercase() }
    }

    private companion object {
        /**
         * These names are the keys in the stored file; renaming one loses the values already
         * saved.
         */
        val APPS = stringSetPreferencesKey("filter_apps")
        val ENABLED = booleanPreferencesKey("filter_enabled")
    }
}
