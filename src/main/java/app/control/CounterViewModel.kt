package app.control

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.WatermarkSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Every launch* method returns its Job, so callers can wait for or cancel the write. All of them
 * run in viewModelScope and are cancelled when the ViewModel is cleared.
 */
class CounterViewModel(private val repository: WatermarkSettings) : ViewModel() {
    /**
     * The step starts at 10. setValue only ever raises or replaces it with a value of 1 or more.
     */
    private val counter = MutableStateFlow(10)
    private val value: StateFlow<Int> = counter.asStateFlow()

    /**
     * This passes a mapping to setOffsetX rather than a computed number. The step is read only
     * when the mapping is applied, not when the coroutine is launched.
     */
    private fun launchMapped(f: (Int) -> Int): Job {
        return viewModelScope.launch {
            repository.setOffsetX({ v: Int -> f(v) })
        }
    }

    private fun launchMappedAlt(f: (Int) -> Int): Job {
        return viewModelScope.launch {
            repository.setOffsetY({ v: Int -> f(v) })
        }
    }


    /**
     * Whatever the current offset is, the mapping returns 0.
     */
    fun launchNoopLeft(): Job {
        return launchMapped({ v: Int -> this@CounterViewModel.noopLeft(v) })
    }

    private fun noopLeft(v: Int): Int {
        return 0
    }

    fun launchNoopRight(): Job {
        return launchMappedAlt({ v: Int -> this@CounterViewModel.noopRight(v) })
    }

    private fun noopRight(v: Int): Int {
        return 0
    }

    fun launchAddLeft(): Job {
        return launchMapped({ v: Int -> this@CounterViewModel.addCurrent(this, v) })
    }

    fun launchAddRight(): Job {
        return launchMappedAlt({ v: Int -> this@CounterViewModel.addCurrentAlt(this, v) })
    }

    /**
     * With an offset of 30 and a step of 10, this gives 40.
     */
    private fun addCurrent(self: CounterViewModel, v: Int): Int {
        return v + self.value.value
    }

    private fun addCurrentAlt(self: CounterViewModel, v: Int): Int {
        return v + self.value.value
    }

    fun launchSubLeft(): Job {
        return launchMapped({ v: Int -> this@CounterViewModel.subtractCurrent(this, v) })
    }

    fun launchSubRight(): Job {
        return launchMappedAlt({ v: Int -> this@CounterViewModel.subtractCurrentAlt(this, v) })
    }

    /**
     * With an offset of 30 and a step of 10, this gives 20. Offsets can go below zero.
     */
    private fun subtractCurrent(self: CounterViewModel, v: Int): Int {
        return v - self.value.value
    }

    private fun subtractCurrentAlt(self: CounterViewModel, v: Int): Int {
        return v - self.value.value
    }

    /**
     * Zero and negative inputs are dropped, so add and subtract always move the offset by at least
     * 1.
     */
    fun setValue(value: Int) {
        if (value < 1) return
        counter.value = value
    }

    fun setFloatValue(value: Float) {
        viewModelScope.launch {
            repository.setAlpha(value)
        }
    }

    fun setFloatValueAlt(value: Float) {
        viewModelScope.launch {
            repository.setRotation(value)
        }
    }

    fun setIntValue(value: Int) {
        viewModelScope.launch {
            repository.setScale(value)
        }
    }

    fun setLongValue(value: Color) {
        viewModelScope.launch {
            repository.setColor(value)
        }
    }

    fun setDefaultValue() {
        viewModelScope.launch {
            repository.setAlpha(7.0f)
        }
    }

    fun clearValue() {
        viewModelScope.launch {
            repository.setRotation(0.0f)
        }
    }

    fun setTwenty() {
        viewModelScope.launch {
            repository.setScale(20)
        }
    }

    fun getValueFlow(): StateFlow<Int> = value

    fun getFirstFlow() = repository.alphaFlow

    fun getSecondFlow() = repository.rotationFlow

    fun getThirdFlow() = repository.scaleFlow

    fun getFourthFlow() = repository.colorFlow

    fun getFifthFlow() = repository.offsetXFlow

    fun getSixthFlow() = repository.offsetYFlow

    companion object {
        const val LIMIT: Int = 8
    }
}
