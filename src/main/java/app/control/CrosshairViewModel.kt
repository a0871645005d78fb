/*
 * Turns screen actions into writes to CrosshairSettings and exposes the settings' flows back to
 * the UI. Offset moves hand setOffsetX or setOffsetY a mapping of the stored offset, built from
 * the step in counter. The other settings are written as plain values. The step lives only in this
 * ViewModel, so a new instance starts again at 10.
 */
package app.control

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.CrosshairSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Every launch* method returns its Job, so callers can wait for or cancel the write. All of them
 * run in viewModelScope and are cancelled when the ViewModel is cleared.
 */
class CrosshairViewModel(private val repository: CrosshairSettings) : ViewModel() {
    /**
     * The step starts at 10. setStep only ever raises or replaces it with a value of 1 or more.
     */
    private val counter = MutableStateFlow(10)
    /**
     * Read-only view of counter for getStepFlow and the step mappings; setStep is the only writer.
     */
    private val value: StateFlow<Int> = counter.asStateFlow()

    /**
     * This passes a mapping to setOffsetX rather than a computed number. The step is read only
     * when the mapping is applied, not when the coroutine is launched.
     */
    private fun launchOffsetX(f: (Int) -> Int): Job {
        return viewModelScope.launch {
            repository.setOffsetX({ v: Int -> f(v) })
        }
    }

    private fun launchOffsetY(f: (Int) -> Int): Job {
        return viewModelScope.launch {
            repository.setOffsetY({ v: Int -> f(v) })
        }
    }


    /**
     * Whatever the current offset is, the mapping returns 0.
     */
    fun launchResetX(): Job {
        // The reset mappings ignore their input; for example, an offset of -45 becomes 0.
        return launchOffsetX({ v: Int -> this@CrosshairViewModel.zeroX(v) })
    }

    private fun zeroX(v: Int): Int {
        return 0
    }

    fun launchResetY(): Job {
        return launchOffsetY({ v: Int -> this@CrosshairViewModel.zeroY(v) })
    }

    private fun zeroY(v: Int): Int {
        return 0
    }

    fun launchMoveRight(): Job {
        return launchOffsetX({ v: Int -> this@CrosshairViewModel.addStepX(this, v) })
    }

    fun launchMoveDown(): Job {
        return launchOffsetY({ v: Int -> this@CrosshairViewModel.addStepY(this, v) })
    }

    /**
     * With an offset of 30 and a step of 10, this gives 40.
     */
    private fun addStepX(self: CrosshairViewModel, v: Int): Int {
        return v + self.value.value
    }

    /**
     * Same as addStepX for the vertical offset; for example, an offset of -5 with a step of 3
     * gives -2.
     */
    private fun addStepY(self: CrosshairViewModel, v: Int): Int {
        return v + self.value.value
    }

    fun launchMoveLeft(): Job {
        return launchOffsetX({ v: Int -> this@CrosshairViewModel.subtractStepX(this, v) })
    }

    /**
     * Up subtracts the step from Y and down adds it, mirroring left and right on X.
     */
    fun launchMoveUp(): Job {
        return launchOffsetY({ v: Int -> this@CrosshairViewModel.subtractStepY(this, v) })
    }

    /**
     * With an offset of 30 and a step of 10, this gives 20. Offsets can go below zero.
     */
    private fun subtractStepX(self: CrosshairViewModel, v: Int): Int {
        return v - self.value.value
    }

    private fun subtractStepY(self: CrosshairViewModel, v: Int): Int {
        return v - self.value.value
    }

    /**
     * Zero and negative inputs are dropped, so add and subtract always move the offset by at least
     * 1.
     */
    fun setStep(value: Int) {
        if (value < 1) return
        counter.value = value
    }

    /**
     * The save and restore methods launch their writes in viewModelScope but, unlike the launch
     * methods, return no Job, so callers cannot wait for them.
     */
    fun saveOpacity(value: Float) {
        viewModelScope.launch {
            repository.setAlpha(value)
        }
    }

    fun saveRotation(value: Float) {
        viewModelScope.launch {
            repository.setRotation(value)
        }
    }

    fun saveSize(value: Int) {
        viewModelScope.launch {
            repository.setScale(value)
        }
    }

    fun saveColor(value: Color) {
        viewModelScope.launch {
            repository.setColor(value)
        }
    }

    /**
     * CrosshairWindow divides alpha by ten, so the restored 7.0f shows at 0.7 opacity.
     */
    fun restoreOpacity() {
        viewModelScope.launch {
            repository.setAlpha(7.0f)
        }
    }

    fun restoreRotation() {
        viewModelScope.launch {
            repository.setRotation(0.0f)
        }
    }

    /**
     * CrosshairWindow reads scale as a percentage of the shorter screen side; on a 1080 by 2400
     * display, 20 gives (1080 / 100) * 20 = 200 pixels wide.
     */
    fun restoreSize() {
        viewModelScope.launch {
            repository.setScale(20)
        }
    }

    fun getStepFlow(): StateFlow<Int> = value

    /**
     * These return the repository's flows, so writes made by the methods above reach collectors
     * through them.
     */
    fun getOpacityFlow() = repository.alphaFlow

    fun getRotationFlow() = repository.rotationFlow

    fun getSizeFlow() = repository.scaleFlow

    fun getColorFlow() = repository.colorFlow

    fun getOffsetXFlow() = repository.offsetXFlow

    fun getOffsetYFlow() = repository.offsetYFlow

    companion object {
        const val LIMIT: Int = 8
    }
}
