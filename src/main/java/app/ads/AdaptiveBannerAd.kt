/*
 * Shows a banner ad whose size follows the measured width of its container. The width is debounced
 * and turned into an anchored adaptive size, and each new size or retry count builds and loads a
 * fresh AdView. A failed load raises the retry counter after five seconds, which builds a new
 * view. A lifecycle observer pauses and resumes the current view, and it is removed when the view
 * is replaced or leaves composition.
 */
package app.ads

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Banner ads with anchored adaptive sizes.
 */
@Composable
fun AdaptiveBannerAd(modifier: Modifier = Modifier, unitId: AdUnitId, test: Boolean) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val density = LocalDensity.current

    // Counts retries after failed loads
    val refreshKey = rememberSaveable { mutableIntStateOf(0) }

    // Measured width of the container in dp
    var height by remember { mutableIntStateOf(0) }

    // The request is rebuilt only when the test flag changes, so recompositions reuse it.
    val adRequest = remember(test) { AdsKt.createAdRequest(test) }

    // Bump the retry counter 5 seconds after a failed load
    val adListener = remember {
        // Remembered once and shared by every AdView this composable builds.
        object : AdListener() {
            override fun onAdLoaded() {
                Log.i("AnchoredAdaptive", "Loaded")
            }

            override fun onAdFailedToLoad(err: LoadAdError) {
                super.onAdFailedToLoad(err)
                Log.e("AnchoredAdaptive", "error: ${err.message}. cause: ${err.cause?.message}")

                // Runs on the lifecycle scope, so a pending retry is dropped if that scope is
                // cancelled before the five seconds pass.
                lifecycleOwner.lifecycleScope.launch {
                    delay(5000)
                    if (currentCoroutineContext().isActive) {
                        // Changing this key makes the remembered view below rebuild, which loads a
                        // new ad.
                        refreshKey.intValue++
                    }
                }
            }
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged {
                // Pixels are converted to dp and truncated, e.g. 1080 px at density 2.625 gives
                // 411.
                height = with(density) {
                    it.width
                        .toDp()
                        .value
                        .toInt()
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // Nothing is built until the first size is measured, because an ad size cannot be chosen
        // from a zero width.
        if (height != 0) {
            // Brief width changes are ignored, so the view is rebuilt only once the width has held
            // for 300 ms.
            val adWidth = rememberDebouncedValue(value = height)

            // Anchored adaptive size for the current width, falling back to a standard banner
            val adSize =
                remember(adWidth) {
                    // For example, a width of 280 dp gives BANNER, while 411 dp keeps the adaptive
                    // size unless it is INVALID.
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth).takeUnless { it == AdSize.INVALID || adWidth < 320 }
                        ?: AdSize.BANNER
                }

            // A new AdView is created and starts loading whenever the size or the retry count
            // changes.
            val view = remember(adSize, refreshKey.intValue) {
                val adView = AdView(context)
                adView.adUnitId = unitId.formatId()
                adView.setAdSize(adSize)
                adView.adListener = adListener
                adView.loadAd(adRequest)
                adView
            }

            // Keyed on the view, so a view built for a new size replaces the one shown.
            key(view) { AndroidView(modifier = Modifier.fillMaxWidth(), factory = { view }) }

            // Keyed on the view, so the observer is always attached to the view currently shown.
            DisposableEffect(lifecycleOwner, view) {
                val lifecycleObserver =
                    LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> lifecycleOwner.lifecycleScope.launch {
                                // Resume waits 500 ms and is skipped if the scope is cancelled
                                // during that time.
                                delay(500)
                                if(currentCoroutineContext().isActive) {
                                    view.resume()
                                }
                            }
                            Lifecycle.Event.ON_PAUSE -> view.pause()
                            Lifecycle.Event.ON_DESTROY -> view.destroy()
                            else -> {}
                        }
                    }
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                // Leaving composition, or a new view, removes the observer and destroys the old view.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                    view.destroy()
                }
            }
        }
    }
}

/**
 * Returns the latest value only after it has stayed unchanged for delayMillis. The first call
 * returns the initial value at once.
 */
@Composable
fun <T> rememberDebouncedValue(
    value: T,
    delayMillis: Long = 300,
): T {
    val state = remember {
        mutableStateOf(value)
    }

    // Each new value restarts this effect and cancels the pending delay. For example, 400 then 410
    // within 100 ms yields only 410, 300 ms after the second change.
    LaunchedEffect(value) {
        delay(delayMillis)
        state.value = value
    }

    return state.value
}
