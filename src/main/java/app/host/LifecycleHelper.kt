/*
 * Derives the lifecycle, lifecycle owner and coroutine scope from an OverlayHost's service on each
 * call.
 */
package app.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The host's service is the lifecycle owner (DrawerService is a LifecycleService).
 */
object LifecycleHelper {
    /**
     * The cast throws ClassCastException when the service is not a LifecycleOwner.
     */
    fun lifecycleOwnerOf(host: OverlayHost): LifecycleOwner = host.service as LifecycleOwner

    fun lifecycleOf(host: OverlayHost): Lifecycle = lifecycleOwnerOf(host).lifecycle

    fun scopeOf(host: OverlayHost): CoroutineScope = lifecycleOwnerOf(host).lifecycleScope
}
