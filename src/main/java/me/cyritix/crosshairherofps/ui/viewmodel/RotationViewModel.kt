/*
 * Keeps the crosshair rotation in step with the repository. The saved angle is read once, and
 * after that every change to angle is shown as degree text and stored.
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

class RotationViewModel(
    private val repository: CrosshairRepository,
) : ViewModel() {

    /**
     * Public and mutable so the view can write to it. A StateFlow emits nothing for an equal
     * value, so resetting an angle that is already 0 stores nothing.
     */
    val angle = MutableStateFlow(0)

    private val _angleText = MutableStateFlow(angle.value.toString())
    val angleTextFlow: StateFlow<String> = _angleText.asStateFlow()

    init {
        revalidate()
    }

    private fun observeChanges() {
        // Collection starts from angle's current value, so the loaded angle is stored back once
        // and 45, say, shows as "45°".
        angle.launchCollect(viewModelScope) {
            _angleText.value = "$it\u00b0"

            repository.setAngle(it)
        }
    }

    private fun revalidate() {
        viewModelScope.launch {
            angle.value = repository.angleFlow().first()
            // Stores changes only once the saved angle is in, so the initial 0 never overwrites it.
            observeChanges()
        }
    }

    fun reset(view: View?) {
        view?.let { angle.value = 0 }
    }
}
