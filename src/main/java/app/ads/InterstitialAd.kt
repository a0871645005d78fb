/*
 * Keeps one interstitial ad loaded for a composable and reports whether it can be shown, along
 * with an action that shows it. rememberInterstitialAd keeps the ad, its load time and a failure
 * count in remembered state. requestAdLoad fills these from the load callbacks, and two effects
 * keyed on the count and the load time schedule retries and hourly reloads. showAd uses up the ad
 * and requests another after it is dismissed or fails to show, so each display is followed by a
 * new load.
 */
package app.ads

import android.app.Activity
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@Composable
fun rememberInterstitialAd(unitId: AdUnitId, canLoad: Boolean?): InterstitialAdState {
    // Without an activity nothing can be loaded or shown, so it returns a not-ready state whose
    // show action is empty.
    val activity = LocalActivity.current ?: return InterstitialAdState(false) { }
    val adState = remember { mutableStateOf<InterstitialAd?>(null) }
    val loadTime = remember { mutableLongStateOf(0L) }
    val retryCount = remember { mutableIntStateOf(0) }

    // Keyed on canLoad, so when canLoad changes (for example from null to true) a new load starts;
    // disposal drops the held ad.
    DisposableEffect(canLoad) {
        requestAdLoad(canLoad, activity, unitId, adState, loadTime, retryCount)
        onDispose {
            adState.adState(null)
        }
    }

    // Retry after a failed load, backing off linearly up to five minutes
    LaunchedEffect(retryCount.retryCount()) {
        if (retryCount.retryCount() > 0) {
            // Worked example: after 3 failures the wait is 30s × 3 = 90s, and from the 10th
            // failure on it stays capped at 300s.
            val delayTime =
                (30.seconds * retryCount.retryCount()).coerceAtMost(5.minutes)
            delay(delayTime)
            requestAdLoad(canLoad, activity, unitId, adState, loadTime, retryCount)
        }
    }

    // Reload once the loaded ad is an hour old
    LaunchedEffect(loadTime.loadTime()) {
        // A zero time means no ad has loaded yet, so no timer starts; each successful load writes
        // a new time, which restarts this one-hour wait.
        if (loadTime.loadTime() > 0L) {
            delay(1.hours)
            requestAdLoad(canLoad, activity, unitId, adState, loadTime, retryCount)
        }
    }

    // The ready flag is only recomputed when the ad or its load time changes, so it can stay true
    // after the hour passes; showAd therefore checks expiry again.
    return remember(adState.adState(), loadTime.loadTime()) {
        InterstitialAdState(
            adState.adState() != null && !isAdExpired(loadTime),
        ) { onDismiss ->
                @Suppress("UNCHECKED_CAST")
                showAd(
                    activity,
                    adState,
                    loadTime,
                    canLoad,
                    unitId,
                    retryCount,
                    onDismiss as () -> Unit
                )
            }
    }
}

/**
 * With a fresh ad, hooks dismissal and show failure so the ad is dropped and a replacement
 * requested, and shows it; otherwise carries on at once and requests one.
 */
private fun showAd(
    activity: Activity,
    adState: MutableState<InterstitialAd?>,
    loadTime: MutableLongState,
    canLoad: Boolean?,
    unitId: AdUnitId,
    retryCount: MutableIntState,
    onDismiss: () -> Unit,
) {
    val ad = adState.adState()
    // A missing or expired ad still calls onDismiss, so the caller carries on as if the ad had
    // closed.
    if (ad != null && !isAdExpired(loadTime)) {
        // The callback is set before show so that both outcomes clear the ad and request the next
        // one.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                adState.adState(null)
                onDismiss()
                requestAdLoad(canLoad, activity, unitId, adState, loadTime, retryCount)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adState.adState(null)
                onDismiss()
                requestAdLoad(canLoad, activity, unitId, adState, loadTime, retryCount)
            }
        }
        ad.show(activity)
    } else {
        onDismiss()
        requestAdLoad(canLoad, activity, unitId, adState, loadTime, retryCount)
    }
}

private fun requestAdLoad(
    canLoad: Boolean?,
    activity: Activity,
    unitId: AdUnitId,
    adState: MutableState<InterstitialAd?>,
    loadTime: MutableLongState,
    retryCount: MutableIntState,
) {
    // With canLoad null, nothing is requested and the failure count is left unchanged, so no retry
    // is scheduled either.
    if (canLoad != null) {
        InterstitialAd.load(
            activity,
            unitId.formatId(),
            AdsKt.createAdRequest(canLoad),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    adState.adState(ad)
                    // Both expiry and the hourly reload effect read this time, and setting the
                    // count back to zero ends the backoff.
                    loadTime.loadTime(System.currentTimeMillis())
                    retryCount.retryCount(0)
                    Log.i("Ads", "Interstitial ad loaded")
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    adState.adState(null)
                    // The retry effect in rememberInterstitialAd waits and loads again.
                    retryCount.retryCount(retryCount.retryCount() + 1)
                }
            }
        )
    }
}

/**
 * Example: an ad loaded at time t expires from t + 3,600,000 ms on; a load time of 0 always counts
 * as expired.
 */
private fun isAdExpired(loadTime: MutableLongState): Boolean =
    System.currentTimeMillis() - loadTime.loadTime() >= 1.hours.inWholeMilliseconds

/**
 * These accessors only read or write the state's value, and writes trigger recomposition of
 * readers.
 */
private fun MutableState<InterstitialAd?>.adState(): InterstitialAd? = value

private fun MutableState<InterstitialAd?>.adState(value: InterstitialAd?) {
    this.value = value
}

private fun MutableLongState.loadTime(): Long = value

private fun MutableLongState.loadTime(value: Long) {
    this.value = value
}

private fun MutableIntState.retryCount(): Int = value

private fun MutableIntState.retryCount(value: Int) {
    this.value = value
}
