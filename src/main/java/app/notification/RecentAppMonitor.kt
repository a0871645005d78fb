/*
 * Tracks which app is in the foreground by polling usage events and reports through onResult
 * whether that app is in the allowed package list. start waits until the lifecycle is started,
 * then launches three collectors. One reacts to the filter's enabled flag, one keeps
 * recentPackages in step with the stored list, and one reacts to the runtime foreground state.
 * runCheck replaces checkJob with a loop that emits the current package every 500 ms, and stop
 * cancels both jobs.
 */
package app.notification

import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import androidx.core.content.ContextCompat
import app.host.OverlayHost
import app.overlay.CompatUtils
import app.overlay.LogUtils
import app.overlay.OverlayPermissions
import app.overlay.launchWhenStarted
import app.prefs.AppSettings
import app.status.RuntimeStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class RecentAppMonitor(
    override val service: Service,
    private val runtimeStatus: RuntimeStatus,
    private val appFilterRepository: AppSettings,
) : OverlayHost {
    private var collectJob: Job? = null
    private var checkJob: Job? = null
    /**
     * Rebuilt in place on every list change and read on the Main dispatcher inside runCheck's
     * collector.
     */
    private var recentPackages: MutableList<String> = ArrayList()
    /**
     * Receives true when the polled package is allowed, when the filter is off, or when the
     * runtime reports foreground with the filter on.
     */
    private var onResult: CoroutineScope.(Boolean) -> Unit = { }
    private val usageStatsManager by lazy {
        ContextCompat.getSystemService(service, UsageStatsManager::class.java)
    }

    fun setOnResult(action: CoroutineScope.(Boolean) -> Unit) {
        this.onResult = action
    }

    fun start() {
        collectJob = lifecycleOwner.launchWhenStarted { scope ->
            delay(100L)
            scope.launch {
                appFilterRepository.enabledState()
                    .collect { active ->
                        if (active) {
                            runCheck(this)
                        } else {
                            // With the filter off the crosshair shows as usual.
                            onResult.invoke(this, true)
                        }
                    }
            }
            scope.launch {
                appFilterRepository.packagesState()
                    .collect { whitelist ->
                        recentPackages.clear()
                        // The own package is appended because getCurrentPackage falls back to
                        // service.packageName, so that fallback always counts as a match.
                        recentPackages.addAll(whitelist + service.packageName)
                    }
            }
            scope.launch {
                runtimeStatus.foregroundState()
                    .collect { isInForeground ->
                        if (isInForeground && appFilterRepository.enabledState().value) {
                            onResult.invoke(this, true)
                            checkJob?.cancel()
                            checkJob = null
                        } else {
                            runCheck(this)
                        }
                    }
            }
        }
    }

    fun stop() {
        checkJob?.cancel()
        collectJob?.cancel()
        checkJob = null
        collectJob = null
    }

    private fun runCheck(scope: CoroutineScope) {
        // The previous poll is cancelled first, so at most one checkJob runs and a disabled filter
        // leaves nothing polling.
        checkJob?.cancel()
        checkJob = null
        if (!appFilterRepository.enabledState().value) {
            LogUtils.logMessage(scope, "appFilterRepository is not enabled")
            return
        }
        if (OverlayPermissions.hasUsageStatsAccess(service) && OverlayPermissions.canDrawOverlays(service)) {
            checkJob = scope.launch {
                // stateIn keeps only the latest package and skips repeats of the same value, so
                // onResult fires only when the foreground package changes.
                startPolling().stateIn(this).collectLatest { packageName ->
                    withContext(Dispatchers.Main) {
                        val matched = recentPackages.contains(packageName)
                        onResult.invoke(this, matched)
                    }
                }
            }
        } else {
            LogUtils.logMessage(scope, "not allowed")
        }
    }

    private fun startPolling(interval: Long = 500L): Flow<String> {
        return flow {
            // The loop, and so the flow, finishes once the filter is disabled. Re-enabling it goes
            // through runCheck again.
            while (currentCoroutineContext().isActive && appFilterRepository.enabledState().value) {
                // While either permission is missing the loop keeps waiting but emits nothing.
                if (OverlayPermissions.hasUsageStatsAccess(service) && OverlayPermissions.canDrawOverlays(service)) {
                    emit(getCurrentPackage())
                }
                delay(interval)
            }
        }.flowOn(Dispatchers.Default).conflate()
    }

    private fun getCurrentPackage(): String {
        val manager = usageStatsManager
        if (manager == null) return service.packageName

        val endTime = System.currentTimeMillis()
        // Widen the look-back window in 10 minute steps, up to 4 hours, until a foreground app is found
        val result = generateSequence(10.minutes) { it + 10.minutes }
            .takeWhile { it <= 4.hours }
            .mapNotNull { window ->
                val usageEvents = manager.queryEvents(endTime - window.inWholeMilliseconds, endTime)
                usageEvents?.findLastForegroundEvent()?.packageName
            }
            .firstOrNull()
            ?: service.packageName

        return result
    }

    private fun UsageEvents.findLastForegroundEvent(): UsageEvents.Event? {
        var search: UsageEvents.Event? = null
        // Events are read in order and each match overwrites the last, so the most recent
        // foreground move wins. Events from the "android" package are skipped.
        while (hasNextEvent()) {
            val event = UsageEvents.Event()
            getNextEvent(event)
            if (CompatUtils.isMoveToForeground(event) && event.packageName != "android") {
                search = event
            }
        }
        return search
    }

}
