/*
 * The application class that holds the app-wide scope, the settings repository and the status
 * holder, all assigned by BaseApplication. Reading any of them before it is set throws
 * UninitializedPropertyAccessException.
 */
package io.peltelin.noscope

import app.di.BaseApplication
import app.prefs.SettingsRepository
import app.status.RuntimeStatusHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The application: BaseApplication builds the graph and fills these fields before onCreate runs.
 */
class NoScopeApp : BaseApplication() {
    lateinit var appScope: CoroutineScope

    lateinit var settingsRepository: SettingsRepository

    lateinit var runtimeStatusHolder: RuntimeStatusHolder
}
