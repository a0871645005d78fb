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
     * Exactly one callback runs, and only after the limit check has finished. Neither runs if the
     * scope is cancelled before then.
     */
    fun launchBranch(
        isNeeded: () -> Unit,
        orElse: () -> Unit
    ): Job {
        return viewModelScope.launch {
            // Both callbacks run inside the coroutine, not on the caller's stack.
            if (repository.isAutostartLimitReached()) {
                isNeeded.invoke()
            } else {
                orElse.invoke()
            }
        }
    }

    /**
     * Reset and increment are launched separately, so each call is its own write.
     */
    fun launchReset(): Job {
        return viewModelScope.launch {
            repository.resetAutostartCount()
        }
    }

    fun launchRefresh(): Job {
        return viewModelScope.launch {
            repository.incrementAutostartCount()
        }
    }

    fun launchSetFlag(value: Boolean): Job {
        return viewModelScope.launch {
            repository.setAutostart(value)
        }
    }

    fun launchSetStatus(value: Boolean): Job {
        return viewModelScope.launch {
            runtimeStatus.setStatus(value)
        }
    }

    fun launchMode(mode: ThemeMode): Job {
        return viewModelScope.launch {
            repository.setThemeMode(mode)
        }
    }

    fun getPrimaryFlow() = repository.autostart

    fun getSecondaryFlow() = repository.themeMode

    fun getStatusFlow() = runtimeStatus.statusFlow

    fun getStatusFlowAlt() = runtimeStatus.statusFlowAlt

    fun getAdsReadyFlow() = runtimeStatus.adsReady()
}
