package io.peltelin.noscope.service

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.OverlayService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.CrosshairWindow
import app.notification.OverlayNotification
import app.notification.RecentAppMonitor
import app.notification.ToolboxWindow
import app.overlay.LogUtils
import app.prefs.ToolboxRepository
import app.status.RuntimeStatus

@AndroidEntryPoint
class DrawerService : OverlayService() {

    @Inject
    lateinit var runtimeStatus: RuntimeStatus

    @Inject
    lateinit var notification: OverlayNotification

    @Inject
    lateinit var appFilter: RecentAppMonitor

    @Inject
    lateinit var crosshairWindow: CrosshairWindow

    @Inject
    lateinit var toolbox: ToolboxWindow

    @Inject
    lateinit var toolboxRepository: ToolboxRepository

    private var lastOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        LogUtils.logMessage(this, "onBind")
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientationChanged = newConfig.orientation != lastOrientation
        val enabled = toolboxRepository.enabled().value
        if (enabled && orientationChanged) {
            toolbox.onRotated()
        }
        // The orientation is recorded even while the toolbox is disabled, so enabling it later
        // does not replay an earlier rotation.
        lastOrientation = newConfig.orientation
    }

    override fun onCreate() {
        super.onCreate()
        // On API 34 and later, notification.start() stops the service when the foreground start is
        // not allowed.
        notification.start()
        // observe display filtering
        appFilter.setOnResult { authorized ->
            crosshairWindow.setOverlayEnabled(authorized)
            toolbox.setVisible(authorized)
        }
        LogUtils.logMessage(this, "onCreate called")
    }

    override fun onDestroy() {
        stopUnits { super.onDestroy() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtils.logMessage(this, "onStartCommand called: $intent, $flags, $startId")
        when (DrawerAction.parser.parse(intent?.action)) {
            DrawerAction.Start -> {
                // When already running, only the overlay is re-enabled and startAll is skipped, so
                // windows and the monitor are not started a second time.
                if (runtimeStatus.running().value) {
                    crosshairWindow.setOverlayEnabled(true)
                    return START_NOT_STICKY
                }
                startAll()
            }

            DrawerAction.ToolboxToggle -> {
                toolbox.toggle()
                return START_REDELIVER_INTENT
            }

            DrawerAction.DrawerToggle -> {
                crosshairWindow.syncEnabledWithWindow()
                return START_REDELIVER_INTENT
            }

            else -> {
                // A null or unrecognised action tears everything down and only then stops the
                // service.
                stopUnits { stopSelf() }
                return START_NOT_STICKY
            }
        }
        // Reached only after a Start that ran startAll.
        return START_REDELIVER_INTENT
    }

    private fun startAll() {
        runtimeStatus.setRunning(true)
        crosshairWindow.show()
        toolbox.show()
        appFilter.start()
    }

    /**
     * Teardown runs on lifecycleScope after a 100 ms pause. The app monitor stops first, so its
     * foreground callback cannot show windows again while they are being hidden. onStopped runs last, with
     * the coroutine scope as receiver, so stopSelf or super.onDestroy follow the hidden windows
     * and the inactive status.
     */
    private fun stopUnits(onStopped: CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            // delay to allow apply graphic changes
            delay(100)
            // stop observer jobs
            appFilter.stop()
            // hide all windows
            toolbox.hide()
            crosshairWindow.hide()
            notification.stop()
            runtimeStatus.setRunning(false)
            onStopped(this)
        }
    }

    companion object {
        fun start(context: Context) {
            // Any RuntimeException from starting the foreground service is printed and swallowed,
            // so callers get no failure signal.
            try {
                OverlayNotification.recreateChannel(context)
                ContextCompat.startForegroundService(context, DrawerAction.Start.createIntent(context))
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        fun stop(context: Context) {
            try {
                context.stopService(Intent(context, DrawerService::class.java))
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }
}
