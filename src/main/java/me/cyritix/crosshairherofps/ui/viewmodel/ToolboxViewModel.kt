/*
 * Exposes the repository's enabled flag, fetched anew each time enabledFlow is read, and stores
 * new values in a coroutine tied to this ViewModel.
 */
package me.cyritix.crosshairherofps.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.ToolboxRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ToolboxViewModel(
    private val repository: ToolboxRepository,
) : ViewModel() {

    val enabledFlow: Flow<Boolean>
        get() = repository.enabledFlow()

    fun enable(value: Boolean) = viewModelScope.launch {
        repository.setEnabled(value)
    }
}
