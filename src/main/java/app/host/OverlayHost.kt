/*
 * Implementers supply only service. The defaults ask LifecycleHelper on each access, so scope is
 * the service's lifecycleScope, which is cancelled when the service is destroyed.
 */
package app.host

import android.app.Service
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/**
 * A unit of the overlay service: it runs in the service's lifecycle.
 */
interface OverlayHost {
    val service: Service

    val scope: CoroutineScope get() = LifecycleHelper.scopeOf(this)

    val lifecycle: Lifecycle get() = LifecycleHelper.lifecycleOf(this)

    val lifecycleOwner: LifecycleOwner get() = LifecycleHelper.lifecycleOwnerOf(this)
}
