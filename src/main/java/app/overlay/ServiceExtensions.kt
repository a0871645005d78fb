/*
 * Two helpers for the overlay service: one reruns a suspending block with the owner's lifecycle,
 * the other shows a toast on the main thread.
 */
package app.overlay

import android.app.Service
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block while the owner is at least started, again each time it starts.
 */
fun LifecycleOwner.launchWhenStarted(block: suspend (CoroutineScope) -> Unit): Job =
    lifecycleScope.launch {
        // repeatOnLifecycle cancels the block when the owner drops below STARTED and relaunches it
        // on the next start; cancelling the returned Job ends the cycle.
        repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) }
    }

/**
 * Tells the user that the overlay may only be started from the app's own screen.
 */
suspend fun restrictForegroundStart(service: Service) = withContext(Dispatchers.Main) {
    // Switches to Main because a Toast needs a looper thread, and callers may be on any
    // dispatcher.
    Toast.makeText(service, "Open the app to start the overlay", Toast.LENGTH_LONG).show()
}
