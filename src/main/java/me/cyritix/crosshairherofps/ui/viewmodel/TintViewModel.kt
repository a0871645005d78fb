/*
 * Exposes the repository's tint flow, fetched anew each time tintFlow is read, and saves a picked
 * colour in a coroutine tied to this ViewModel.
 */
package me.cyritix.crosshairherofps.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.CrosshairRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TintViewModel(
    private val repository: CrosshairRepository,
) : ViewModel() {

    val tintFlow: Flow<Int>
        get() = repository.tintFlow()

    fun update(color: Int) = viewModelScope.launch {
        repository.setTint(color)
    }
}
