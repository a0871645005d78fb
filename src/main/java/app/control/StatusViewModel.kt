/*
 * Connects the UI to the settings repository and the runtime status. Each launch method starts a
 * coroutine in viewModelScope that runs one call and returns its Job. The get methods hand the
 * flows straight to the caller to observe. Clearing the ViewModel cancels any coroutine still
 * running.
 */
package app.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.SettingsRepository
import app.status.RuntimeStatus
import app.theme.ThemeMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StatusViewModel(
    private val repository: SettingsRepository,
    private val runtimeStatus: RuntimeStatus
) : ViewModel() {

    /**
     * Exactly one callback runs, after the limit check completes, on viewModelScope's main-thread
     * dispatcher. If the Job is cancelled first, neither callback runs.
     */
    fun launchAutostartLimitCheck(
        isNeeded: () -> Unit,
        orElse: () -> Unit
    ): Job {
        return viewModelScope.launch {
            if (repository.isAutostartLimitReached()) {
                isNeeded.invoke()
            } else {
                orElse.invoke()
            }
        }
    }

    fun launchResetAutostartCount(): Job {
        return viewModelScope.launch {
            repository.resetAutostartCount()
        }
    }

    fun launchIncrementAutostartCount(): Job {
        return viewModelScope.launch {
            repository.incrementAutostartCount()
        }
    }

    fun launchSetAutostart(value: Boolean): Job {
        return viewModelScope.launch {
            repository.setAutostart(value)
        }
    }

    fun launchSetForegroundAllowed(value: Boolean): Job {
        return viewModelScope.launch {
            runtimeStatus.setForegroundAllowed(value)
        }
    }

    fun launchSetThemeMode(mode: ThemeMode): Job {
        return viewModelScope.launch {
            repository.setThemeMode(mode)
        }
    }

    fun getAutostartFlow() = repository.autostart

    fun getThemeModeFlow() = repository.themeMode

    fun getForegroundAllowedFlow() = runtimeStatus.foregroundAllowedFlow

    fun getRunningFlow() = runtimeStatus.runningFlow

    /**
     * Unlike the other getters, this one calls adsReady() each time it is invoked.
     */
    fun getAdsReadyFlow() = runtimeStatus.adsReady()
}
