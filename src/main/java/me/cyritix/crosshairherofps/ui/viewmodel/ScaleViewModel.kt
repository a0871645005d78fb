/*
 * Keeps the crosshair scale in step with the repository. The saved scale is read once, and after
 * that every change to scale is shown as percent text and stored.
 */
package me.cyritix.crosshairherofps.ui.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.CrosshairRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import util.launchCollect

class ScaleViewModel(
    private val repository: CrosshairRepository
) : ViewModel() {

    /**
     * Starts at 20, the same value reset restores. A StateFlow ignores an equal value, so
     * resetting a scale that is already 20 stores nothing.
     */
    val scale = MutableStateFlow(20)

    private val _scaleText = MutableStateFlow(scale.value.toString())
    val scaleTextFlow: StateFlow<String> = _scaleText.asStateFlow()

    init {
        revalidate()
    }

    private fun observeChanges() {
        // Collection begins with the current scale, so the loaded value is stored back once and
        // 35, say, shows as "35%".
        scale.launchCollect(viewModelScope) {
            _scaleText.value = "$it%"

            repository.setScale(it)
        }
    }

    private fun revalidate() = viewModelScope.launch {
        scale.value = repository.scaleFlow().first()
        // Stores changes only once the saved scale is in, so the default 20 never overwrites it.
        observeChanges()
    }

    fun reset(view: View?) {
        view?.let { scale.value = 20 }
    }
}
