/*
 * Keeps runtime flags as in-memory StateFlows that the setters change directly. Nothing is stored,
 * so every new instance starts from the initial values. The drawer and toolbox flags are also
 * merged into one OverlaysState, and several accessors return the same flows under other names.
 */
package app.status

import io.peltelin.noscope.runtime.model.OverlaysState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * What runs now, shared by the home screen and the overlay service: whether the service runs,
 * whether the crosshair and toolbox windows are shown, whether the home screen is in front, and
 * whether ads may be requested.
 */
class RuntimeStatus(scope: CoroutineScope) {
    data class Visibility(val isVisible: Boolean)

    private val active = MutableStateFlow(false)
    private val drawerShown = MutableStateFlow(false)
    private val toolboxShown = MutableStateFlow(false)
    private val foreground = MutableStateFlow(false)
    /**
     * Null means not yet known, which is kept apart from false.
     */
    private val adsReady = MutableStateFlow<Boolean?>(null)

    /**
     * True while the home screen is in front: on API 34 and later only then may the service go
     * to the foreground.
     */
    val foregroundAllowed: StateFlow<Boolean> = foreground.asStateFlow()

    /**
     * The same object as foregroundAllowed.
     */
    val foregroundAllowedFlow: StateFlow<Boolean> = foregroundAllowed

    /**
     * Whether the overlay service runs.
     */
    val runningFlow: StateFlow<Boolean> = active.asStateFlow()

    /**
     * Starts as both false and emits a new pair when either flag changes; equal pairs are not
     * emitted again.
     */
    val overlaysState: StateFlow<OverlaysState> =
        combine(drawerShown, toolboxShown, ::OverlaysState)
            .stateIn(scope, SharingStarted.Eagerly, OverlaysState(false, false))

    fun running(): StateFlow<Boolean> = runningFlow

    fun setRunning(value: Boolean) {
        active.value = value
    }

    fun setDrawerShown(value: Boolean) {
        drawerShown.value = value
    }

    /**
     * Emits only when drawerShown changes, because a StateFlow skips equal values.
     */
    fun visibilityFlow(): Flow<Visibility> = drawerShown.map(::Visibility)

    fun setToolboxShown(value: Boolean) {
        toolboxShown.value = value
    }

    fun foregroundState(): Flow<Boolean> = foregroundAllowed

    suspend fun setForegroundAllowed(value: Boolean) {
        foreground.value = value
    }

    fun setAdsReady(value: Boolean) {
        adsReady.value = value
    }

    /**
     * Null until the ads SDK has started, then whether ads may be requested.
     */
    fun adsReady(): StateFlow<Boolean?> = adsReady.asStateFlow()
}
