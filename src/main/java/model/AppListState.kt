/*
 * Loading reports an empty apps list, so callers can read apps in either state without checking
 * which one holds.
 */
package model

/**
 * The installed-app list: Loading until the package manager has been read.
 */
sealed class AppListState {
    abstract val apps: List<AppInfo>

    data object Loading : AppListState() {
        override val apps: List<AppInfo> get() = emptyList()
    }

    data class Loaded(override val apps: List<AppInfo>) : AppListState()
}
