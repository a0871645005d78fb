/*
 * Lets the UI turn autostart on or off, watch that flag, and raise or reset a counter kept in
 * AutostartRepository, with every write launched on viewModelScope.
 */
package me.cyritix.crosshairherofps.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.AutostartRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AutostartViewModel(private val repository: AutostartRepository) : ViewModel() {
    fun enable(enabled: Boolean) = viewModelScope.launch {
        repository.setEnabled(enabled)
    }

    fun observeEnabled(): Flow<Boolean> {
        return repository.observeEnabled()
    }

    fun incrementCounter() = viewModelScope.launch {
        repository.incrementCounter()
    }

    fun resetCounter() = viewModelScope.launch {
        repository.resetCounter()
    }

    /**
     * Asks the repository whether a reset is needed and then runs exactly one of the two callbacks
     * inside the coroutine. The callbacks run after this function returns, and not at all if the
     * ViewModel is cleared first.
     */
    fun whenNeedReset(isNeeded: () -> Unit, orElse: () -> Unit) = viewModelScope.launch {
        val isNeededAction = repository.isResetNeeded()
        if (isNeededAction) {
            isNeeded.invoke()
        } else {
            orElse.invoke()
        }
    }
}
