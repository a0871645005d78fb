/*
 * A modifier that scales its element to 95% while a pointer is down. It works from one pressed
 * flag, which the gesture loop sets and the graphics layer reads.
 */
package ui.component

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Shrinks the element a little while it is pressed; the press still reaches the element.
 */
fun Modifier.pressEffect(): Modifier = composed {
    var pressed by remember { mutableStateOf(false) }
    this
        .graphicsLayer {
            val scale = if (pressed) 0.95f else 1f
            scaleX = scale
            scaleY = scale
        }
        .pointerInput(Unit) {
            awaitEachGesture {
                // requireUnconsumed = false lets a press count even when the element's own click
                // handling has already consumed the down event.
                awaitFirstDown(requireUnconsumed = false)
                pressed = true
                // Returns on release and on cancellation alike, so the scale goes back to full in
                // either case.
                waitForUpOrCancellation()
                pressed = false
            }
        }
}
