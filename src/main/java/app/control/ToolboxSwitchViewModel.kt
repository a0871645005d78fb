/*
 * Passes the toolbox flag between the screen and ToolboxRepository: getEnabled asks the repository
 * on each call, and launchSetEnabled writes in viewModelScope and returns the Job.
 */
package app.control

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.ToolboxRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Whether the toolbox window shows with the crosshair.
 */
class ToolboxSwitchViewModel(private val repository: ToolboxRepository) : ViewModel() {
    fun getEnabled() = repository.enabled()

    fun launchSetEnabled(value: Boolean): Job {
        return viewModelScope.launch {
            repository.setEnabled(value)
        }
    }
}
