/*
 * Keeps a Service in the foreground with an ongoing notification whose custom panel mirrors the
 * overlay state. start posts a placeholder, then either asks the service to stop (API 34 and up,
 * when the foreground start is not allowed) or enters the foreground and collects
 * runtimeStatus.overlaysState, rebuilding the notification on each emission. Every notification
 * comes from one shared builder and, after startup, one lazily built RemoteViews. stop cancels
 * that collection and leaves the foreground. The companion's recreateChannel sets up the
 * "NoScopeService" channel that the builder posts to.
 */
package app.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope

import app.host.LifecycleHelper
import app.host.OverlayHost
import app.overlay.CompatUtils
import app.overlay.LogUtils
import app.overlay.RemoteViewUtils
import app.overlay.restrictForegroundStart
import app.status.RuntimeStatus

import io.peltelin.noscope.R
import io.peltelin.noscope.runtime.model.OverlaysState
import io.peltelin.noscope.service.DrawerAction
import io.peltelin.noscope.ui.router.Route

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OverlayNotification(override val service: Service, private val runtimeStatus: RuntimeStatus):
    OverlayHost {

    override val scope get() = LifecycleHelper.scopeOf(this)
    override val lifecycle get() = LifecycleHelper.lifecycleOf(this)

    /**
     * One builder is shared by every notification this class posts, so each build keeps the title,
     * icon, style and ongoing flag, and only the when-time and content change. The channel id must
     * match the one recreateChannel creates.
     */
    private val builder = NotificationCompat.Builder(service, "NoScopeService")
            .setContentTitle(service.getString(R.string.notification_title))
            .setSmallIcon(R.drawable.ic_notif_crosshair)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setShowWhen(false)
            .setOngoing(true)

    /**
     * Built once, on the first update, so the four click intents are wired a single time. Later
     * updates only swap the two button icons on this same instance.
     */
    private val views by lazy { createViews() }

    /**
     * Holds the state collection started in start, so stop can cancel it. It stays null if start
     * returned early.
     */
    private var updateJob: Job? = null

    fun start() {
        val notificationManager = ContextCompat.getSystemService(service, NotificationManager::class.java)
        notificationManager?.notify(NOTIFICATION_ID,
            withTimestamp().setContentText("Starting service...").build())

        // Below Q there are no foreground service type flags, so 0 is passed.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
        } else 0

        // This scope is not tied to the host lifecycle, so work launched on it is not cancelled
        // when stopSelf ends that lifecycle.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        // On API 34 and up, when the foreground start is not allowed, restrictForegroundStart runs
        // on a new main-thread scope and the service requests its own stop without going to the
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !runtimeStatus.foregroundAllowed.value) {
            scope.launch {
                restrictForegroundStart(service)
            }
            service.stopSelf()
            // Returning here leaves updateJob null and skips startForeground, so a later stop only
            // calls stopForegroundCompat.
            return
        }

        ServiceCompat.startForeground(service, NOTIFICATION_ID,
            withTimestamp().setContentText("Initializing...").build(),
            type)

        // The collection lives on the host lifecycle scope and calls update for each emitted state
        // until stop cancels it or the lifecycle ends.
        updateJob = lifecycle.coroutineScope.launch {
            runtimeStatus.overlaysState.collect(::update)
        }
    }

    fun stop() {
        // Calling stop before start, or twice, finds updateJob null and only repeats the
        // foreground stop.
        updateJob?.cancel()
        updateJob = null
        CompatUtils.stopForegroundCompat(service)
    }

    private fun withTimestamp(): NotificationCompat.Builder {
        // This changes the shared builder in place and returns it, so the time set here carries
        // into every later build.
        return builder.setWhen(System.currentTimeMillis())
    }

    /**
     * For example, when drawerShown is true the toggle button shows ic_invisible; when
     * toolboxShown is false the positioner button shows ic_window_on.
     */
    private fun buildNotification(views: RemoteViews, state: OverlaysState): Notification {
        views.setImageViewResource(R.id.noti_toggle_btn,
            if (state.drawerShown) R.drawable.ic_invisible else R.drawable.ic_visible)
        views.setImageViewResource(R.id.noti_positioner_btn,
            if (state.toolboxShown) R.drawable.ic_window_off else R.drawable.ic_window_on)
        return withTimestamp().setCustomContentView(views).build()
    }

    private fun update(state: OverlaysState) {
        LogUtils.logMessage(this, "update[$state]")
        ContextCompat.getSystemService(service, NotificationManager::class.java)
            ?.notify(NOTIFICATION_ID, buildNotification(views, state))
    }

    private fun createViews(): RemoteViews {
        return RemoteViews(service.packageName, R.layout.notification_panel).also { view ->
            RemoteViewUtils.setOnClickBlock(view, R.id.noti_toggle_btn) { drawerToggleIntent() }
            RemoteViewUtils.setOnClickBlock(view, R.id.noti_positioner_btn) { toolboxToggleIntent() }
            RemoteViewUtils.setOnClickBlock(view, R.id.noti_settings_btn) { homeIntent() }
            RemoteViewUtils.setOnClickBlock(view, R.id.noti_close_btn) { stopIntent() }
        }
    }

    /**
     * The action's code is the request code, which keeps each button's PendingIntent apart. The
     * last argument makes the PendingIntent immutable.
     */
    private fun drawerToggleIntent() = DrawerAction.DrawerToggle.let { action ->
        PendingIntentCompat.getService(service, action.code, action.createIntent(service),
            PendingIntent.FLAG_UPDATE_CURRENT, false) }

    private fun toolboxToggleIntent() = DrawerAction.ToolboxToggle.let { action ->
        PendingIntentCompat.getService(service, action.code, action.createIntent(service),
            PendingIntent.FLAG_UPDATE_CURRENT, false) }

    private fun homeIntent() = Route.Home.let { route ->
        RemoteViewUtils.getActivityPendingIntent(service, route.code, route.createIntent(service),
            PendingIntent.FLAG_UPDATE_CURRENT) }

    /**
     * FLAG_CANCEL_CURRENT replaces any earlier stop intent instead of updating its extras.
     */
    private fun stopIntent() = DrawerAction.DrawerStop.let { action ->
        PendingIntentCompat.getService(service, action.code, action.createIntent(service),
            PendingIntent.FLAG_CANCEL_CURRENT, false) }

    companion object Channels {
        /**
         * The placeholder, the foreground notification and every update all share this id, so each
         * post replaces the one before.
         */
        private const val NOTIFICATION_ID = 3

        @TargetApi(Build.VERSION_CODES.O)
        fun recreateChannel(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val nm = ContextCompat.getSystemService(context, NotificationManager::class.java) ?: return

            // Deletes every channel except "NoScopeService".
            nm.notificationChannels?.filter { channel ->
                channel.id != "NoScopeService"}?.let {
                it.forEach { nm.deleteNotificationChannel(it.id) }
            }
            // The channel is created only when it is missing, so an existing "NoScopeService"
            // channel is left as it is.
            if (nm.notificationChannels?.any { it.id == "NoScopeService" } != true) {
                NotificationChannel("NoScopeService", "Overlay",
                    NotificationManager.IMPORTANCE_DEFAULT).apply {
                    enableLights(false)
                    setShowBadge(false)
                    setSound(null, null)
                }.also { nm.createNotificationChannel(it) }
            }
        }
    }
}
