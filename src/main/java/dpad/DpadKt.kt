/*
 * Builds a modifier that makes a composable respond to focus during dpad navigation. A focus
 * listener records whether the element is focused in remembered state, optionally scrolls it into
 * view, and then calls the caller's onFocus inside a coroutine. That state drives a scale
 * animation and a graphics layer, which applies alpha and scale from the shared dpad settings only
 * while those settings are enabled.
 */
@file:JvmName("DpadKt")

package dpad

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.consent.ui.DpadUtilsKt

@Composable
fun Modifier.dpadFocusable(
    enabled: Boolean = true,
    zoomOnFocus: Boolean = false,
    bringIntoView: Boolean = false,
    onFocus: CoroutineScope.(FocusState) -> Unit = {},
): Modifier {
    val dpad = DpadUtilsKt.getDpadState().current
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // With zoomOnFocus false the target is always zoomOut, so the scale follows the dpad setting
    // but never grows on focus.
    val targetScale = if (zoomOnFocus && isFocused.value) {
        dpad.zoomIn
    } else {
        dpad.zoomOut
    }

    // A change to isFocused triggers recomposition, which moves the target, and the scale eases to
    // it over 150 ms.
    val animatedScale by animateFloatAsState(
        targetValue = targetScale,
        animationSpec = tween(durationMillis = 150),
    )

    // The requester is attached only when bringIntoView is set, and the focus handler checks the
    // same flag before using it.
    val base = if (bringIntoView) {
        this.bringIntoViewRequester(bringIntoViewRequester)
    } else {
        this
    }

    return base
        .focusRequester(focusRequester)
        .onFocusChanged { focusState ->
            coroutineScope.launch {
                isFocused.value = focusState.isFocused

                // bringIntoView suspends, which is why the handler runs in a launched coroutine;
                // onFocus runs only after it returns.
                if (focusState.isFocused && bringIntoView) {
                    bringIntoViewRequester.bringIntoView()
                }
                onFocus(this, focusState)
            }
        }
        .graphicsLayer {
            // Alpha and scale only change while the dpad mode is active
            if (dpad.enabled) {
                // Only an enabled item with focus gets alphaIn; the others fade to alphaOut, so
                // the focused item stands out.
                alpha = if (isFocused.value && enabled) dpad.alphaIn else dpad.alphaOut
                // Both axes use the same animated value, so the element scales uniformly.
                scaleX = animatedScale
                scaleY = animatedScale
            }
        }
}
