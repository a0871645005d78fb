/*
 * Drives DrawerService the way a user would: through the home screen's Start button, the
 * notification's buttons, the toolbox overlay window and configuration changes. It then checks the
 * overlay windows, the notification and the runtime status that result. Robolectric records
 * service starts instead of running them, so startFromHome and tap take each recorded intent off
 * the application shadow and hand it to one ServiceController, which keeps a single service
 * instance for the whole test. Windows are found through Screens.windows: the crosshair is the
 * first bare ImageView root and the toolbox is the RoundedFrameLayout root. Changes that go
 * through view models and stored settings are awaited with waitUntil rather than asserted at once.
 */
package io.peltelin.noscope

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.control.CrosshairViewModel
import app.control.ToolboxSwitchViewModel
import app.prefs.CrosshairSettings
import androidx.compose.ui.graphics.toArgb
import io.peltelin.noscope.Screens.app
import io.peltelin.noscope.Screens.idle
import io.peltelin.noscope.Screens.launchHome
import io.peltelin.noscope.Screens.viewModel
import io.peltelin.noscope.Screens.waitUntil
import io.peltelin.noscope.service.DrawerAction
import io.peltelin.noscope.service.DrawerService
import io.peltelin.noscope.ui.HomeActivity
import io.peltelin.noscope.ui.RoundedFrameLayout
import io.peltelin.noscope.ui.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * The overlay service as the home screen and its notification run it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class OverlayServiceTest {
    /**
     * Runs after every test, including a failed one.
     */
    @After
    fun close() = Screens.closeAll()

    /**
     * Set by startFromHome; tests read their view models from it, so startFromHome must run first.
     */
    private lateinit var home: HomeActivity
    /**
     * A getter, so each read goes back to the application's holder and sees the current status
     * rather than a value captured when the test object was built.
     */
    private val status get() = app.runtimeStatusHolder.runtimeStatus

    /**
     * Runs before each test, so every test starts with overlay drawing allowed and
     * POST_NOTIFICATIONS granted in the shadows.
     */
    @Before
    fun overlayPermission() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Start on the home screen, and the service runs what it was sent. */
    private fun startFromHome(): ServiceController<DrawerService> {
        home = launchHome()
        Screens.click("Start")
        // Clicking Start only records the intent; nextStartedService takes it off the queue and
        // gives null if the press started nothing.
        val intent = shadowOf(app).nextStartedService
        // Creating the service and then sending a command with flags 0 and start id 1 replays a
        // first start; idle lets the work that start posted to the main looper run.
        return Robolectric.buildService(DrawerService::class.java, intent).create().startCommand(0, 1).also { idle() }
    }

    private fun send(service: ServiceController<DrawerService>, intent: Intent) {
        // Every later command uses start id 2; withIntent swaps the intent that the same service
        // instance receives.
        service.withIntent(intent).startCommand(0, 2)
        idle()
    }

    /**
     * The crosshair window's root is an ImageView, so the first one among all windows is taken;
     * this gives null once the crosshair is hidden or the service has stopped.
     */
    private fun crosshair(): ImageView? = Screens.windows().filterIsInstance<ImageView>().firstOrNull()

    private fun toolbox(): View? = Screens.windows().firstOrNull { it is RoundedFrameLayout }

    private fun notificationButton(id: Int): View {
        // Reads the notification posted with id 3, the id that
        // startShowsTheStoredCrosshairAndAForegroundNotification finds the service went foreground
        // with.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(3)
        // Inflates the notification's RemoteViews into fresh views under a throwaway FrameLayout,
        // so each call gives new buttons whose clicks fire the notification's PendingIntents; the
        // !! fails the test if the id is not in the layout.
        return notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(id)!!
    }

    /** What a tap on a notification button sends to the service. */
    private fun tap(service: ServiceController<DrawerService>, id: Int) {
        // The click fires the PendingIntent, which Robolectric records as a service start instead
        // of delivering it; idle runs what the click posted, and send then hands the recorded
        // intent to the running service.
        notificationButton(id).performClick()
        idle()
        send(service, shadowOf(app).nextStartedService)
    }

    @Test
    fun startShowsTheStoredCrosshairAndAForegroundNotification() {
        val service = startFromHome()
        val view = crosshair()!!
        val params = view.layoutParams as WindowManager.LayoutParams
        // FLAG_NOT_TOUCHABLE keeps touch events away from this window, so touches reach whatever
        // lies beneath the crosshair.
        assertTrue(params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        // With nothing changed yet, the crosshair opens at alpha 0.7 with the default color
        // applied as a PorterDuff filter.
        assertEquals(0.7f, view.alpha)
        assertEquals(CrosshairSettings.defaultColor.toArgb(), (view.colorFilter as PorterDuffColorFilter).color)
        val metrics = android.content.res.Resources.getSystem().displayMetrics
        // Integer division truncates first: a 1080-pixel short side gives 1080 / 100 = 10, times
        // 20 = 200 pixels, not 216.
        assertEquals(minOf(metrics.widthPixels, metrics.heightPixels) / 100 * 20, params.width)
        assertTrue(status.running().value)
        assertEquals(3, shadowOf(service.get()).lastForegroundNotificationId)
        // Each button must have a click listener, which applying the RemoteViews installs for
        // every view given a click PendingIntent.
        listOf(R.id.noti_toggle_btn, R.id.noti_positioner_btn, R.id.noti_settings_btn, R.id.noti_close_btn)
            .forEach { assertTrue(notificationButton(it).hasOnClickListeners()) }
    }

    @Test
    fun homeScreenChangesTheRunningCrosshair() {
        startFromHome()
        val crosshairViewModel = viewModel(home, CrosshairViewModel::class.java)
        // Judging by the expected alpha of 0.3, a saved opacity of 3 reaches the view as a tenth
        // of its value.
        crosshairViewModel.saveOpacity(3f)
        crosshairViewModel.saveRotation(90f)
        crosshairViewModel.launchMoveRight()
        // The view model writes to storage and the service reacts later, so the window is polled
        // until all three changes show; one move right is expected to set x to 10.
        waitUntil("window follows") {
            val view = crosshair()!!
            view.alpha == 0.3f && view.rotation == 90f && (view.layoutParams as WindowManager.LayoutParams).x == 10
        }
    }

    @Test
    fun notificationButtonsToggleTheCrosshairAndToolboxAndOpenHome() {
        val service = startFromHome()
        // The first tap hides the crosshair window at once and the second brings it back; unlike
        // the toolbox below, toggling needs no waiting.
        tap(service, R.id.noti_toggle_btn)
        assertNull(crosshair())
        tap(service, R.id.noti_toggle_btn)
        assertTrue(crosshair() != null)

        // The toolbox goes through the stored switch, so both its appearance and its removal are
        // awaited.
        tap(service, R.id.noti_positioner_btn)
        waitUntil("toolbox shown") { toolbox() != null }
        tap(service, R.id.noti_positioner_btn)
        waitUntil("toolbox hidden") { toolbox() == null }

        // The settings button opens an activity rather than the service, so its intent is read
        // from the started activities and not passed through tap.
        notificationButton(R.id.noti_settings_btn).performClick()
        val route = shadowOf(app).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, route.component!!.className)
        // setup runs the router through its lifecycle with the notification's intent; the router
        // is expected to start HomeActivity and finish itself.
        val router = Robolectric.buildActivity(RouterActivity::class.java, route).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(router).nextStartedActivity.component!!.className)
        assertTrue(router.isFinishing)
    }

    @Test
    fun closeButtonStopsEverything() {
        val service = startFromHome()
        // Enabling the toolbox through the view model puts up a second overlay window, so close
        // has two windows to remove.
        viewModel(home, ToolboxSwitchViewModel::class.java).launchSetEnabled(true)
        waitUntil("toolbox shown") { toolbox() != null }
        tap(service, R.id.noti_close_btn)
        // Close must remove both windows and clear the running status before the stop and the
        // emptied notification list are checked.
        waitUntil("all gone") { crosshair() == null && toolbox() == null && !status.running().value }
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun toolboxButtonsMoveTheCrosshairByTheStep() {
        startFromHome()
        val crosshairViewModel = viewModel(home, CrosshairViewModel::class.java)
        viewModel(home, ToolboxSwitchViewModel::class.java).launchSetEnabled(true)
        waitUntil("toolbox shown") { toolbox() != null }
        val box = toolbox()!!
        // Clicks and then idles, so each press is handled before the next one.
        fun press(id: Int) { box.findViewById<View>(id)!!.performClick(); idle() }
        // After one press of wms_inc_plus the step reads 11 (asserted below); the x plus and y
        // minus buttons then each move the offset by that step, to x 11 and y -11.
        press(R.id.wms_inc_plus)
        press(R.id.wms_btn_x_plus)
        press(R.id.wms_btn_y_minus)
        waitUntil("moved by 11") { crosshairViewModel.getOffsetXFlow().value == 11 && crosshairViewModel.getOffsetYFlow().value == -11 }
        // The toolbox's x label follows the stored offset, formatted with the offset_x string.
        waitUntil("shown") { box.findViewById<TextView>(R.id.wms_info_x)!!.text == app.getString(R.string.offset_x, 11) }
        assertEquals("11", box.findViewById<TextView>(R.id.wms_inc)!!.text)
        // The crosshair window's x position follows the same stored offset.
        waitUntil("window moved") { (crosshair()!!.layoutParams as WindowManager.LayoutParams).x == 11 }

        press(R.id.wms_btn_reset_all)
        waitUntil("reset") { crosshairViewModel.getOffsetXFlow().value == 0 && crosshairViewModel.getOffsetYFlow().value == 0 }

        // Minimizing swaps the expanded panel for the collapsed one; a click on the collapsed view
        // expands it again.
        press(R.id.wms_title_minimize)
        assertEquals(View.VISIBLE, box.findViewById<View>(R.id.toolbox_collapsed)!!.visibility)
        assertEquals(View.GONE, box.findViewById<View>(R.id.toolbox_expanded)!!.visibility)
        press(R.id.toolbox_collapsed)
        assertEquals(View.VISIBLE, box.findViewById<View>(R.id.toolbox_expanded)!!.visibility)

        // Closing from the toolbox also turns the stored switch off, but it leaves the crosshair
        // up.
        press(R.id.wms_title_close)
        waitUntil("toolbox closed") { toolbox() == null && !viewModel(home, ToolboxSwitchViewModel::class.java).getEnabled().value }
        assertTrue(crosshair() != null)
    }

    @Test
    fun toolboxStepNeverGoesBelowOne() {
        startFromHome()
        viewModel(home, ToolboxSwitchViewModel::class.java).launchSetEnabled(true)
        waitUntil("toolbox shown") { toolbox() != null }
        val box = toolbox()!!
        // There is no idle between clicks; the text is read only after all twelve. Twelve
        // decrements would take any starting step of 12 or less to zero or below, so reading 1
        // shows that the step has a floor.
        repeat(12) { box.findViewById<View>(R.id.wms_inc_min)!!.performClick() }
        idle()
        assertEquals("1", box.findViewById<TextView>(R.id.wms_inc)!!.text)
    }

    @Test
    fun rotationKeepsTheToolboxOnScreen() {
        val service = startFromHome()
        viewModel(home, ToolboxSwitchViewModel::class.java).launchSetEnabled(true)
        waitUntil("toolbox shown") { toolbox() != null }
        val landscape = Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        // Called directly with a copy of the current configuration set to landscape; the display
        // keeps the size that the qualifiers gave it.
        service.get().onConfigurationChanged(landscape)
        idle()
        val params = toolbox()!!.layoutParams as WindowManager.LayoutParams
        // After the change, the toolbox window must not be placed at a negative x or y.
        assertTrue(params.x >= 0 && params.y >= 0)
    }

    @Test
    fun withoutTheHomeScreenInFrontTheServiceStopsItself() {
        val intent = DrawerAction.Start.createIntent(app)
        // Built with a Start intent but without HomeActivity launched, and only created, never
        // sent a command: the service has stopped itself by the time the looper is idle.
        val service = Robolectric.buildService(DrawerService::class.java, intent).create()
        idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // It never entered the foreground, so there was no foreground to stop and no notification
        // id was recorded.
        assertFalse(shadowOf(service.get()).isForegroundStopped)
        assertEquals(0, shadowOf(service.get()).lastForegroundNotificationId)
    }

    @Test
    fun actionsParseByExactName() {
        // Names match case-sensitively: "Start" parses and "start" does not, while null gives
        // Undefined rather than an exception.
        assertEquals(DrawerAction.Start, DrawerAction.parser.parse("Start"))
        // The action carried by an intent that the action created parses back to that same action.
        assertEquals(DrawerAction.DrawerStop, DrawerAction.parser.parse(DrawerAction.DrawerStop.createIntent(app).action))
        assertEquals(DrawerAction.Undefined, DrawerAction.parser.parse("start"))
        assertEquals(DrawerAction.Undefined, DrawerAction.parser.parse(null))
    }

    @Test
    fun anUnknownActionStopsTheService() {
        val service = startFromHome()
        // An intent with no action, which parses as Undefined, makes the running service stop
        // itself and take the crosshair away.
        send(service, Intent(app, DrawerService::class.java))
        waitUntil("stopped") { shadowOf(service.get()).isStoppedBySelf && crosshair() == null }
    }
}
