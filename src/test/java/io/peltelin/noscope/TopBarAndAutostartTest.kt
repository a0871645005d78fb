/*
 * Works the home screen's overflow menu, reads rendered pixels to see the theme and the D-pad
 * focus fading, and checks the settings repository's autostart counter and theme default. Settings
 * are stored asynchronously, so every stored change is awaited with waitUntil before the screen or
 * the repository is checked again. nextStartedService takes one recorded service start off the
 * queue per call, so each launch's start is checked right after that launch.
 */
package io.peltelin.noscope

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import app.control.StatusViewModel
import app.theme.ThemeMode
import io.peltelin.noscope.Screens.app
import io.peltelin.noscope.Screens.click
import io.peltelin.noscope.Screens.idle
import io.peltelin.noscope.Screens.launchHome
import io.peltelin.noscope.Screens.viewModel
import io.peltelin.noscope.Screens.waitUntil
import io.peltelin.noscope.service.DrawerService
import io.peltelin.noscope.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/**
 * The top bar's menu, the theme, ads and consent, autostart and D-pad mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopBarAndAutostartTest {
    @After
    fun close() = Screens.closeAll()

    /**
     * Both clicks idle, so the menu is open before the item is looked up.
     */
    private fun menu(item: String) {
        click("More")
        click(item)
    }

    private fun backgroundIsDark(activity: HomeActivity): Boolean {
        // A single pixel near the left edge, low on the tall screen the qualifiers set, stands for
        // the background.
        val pixel = Screens.bitmap(activity).getPixel(5, 1700)
        // Counts as dark when the channels average below 96, that is, when the sum stays under
        // 288: (90, 90, 90) is dark and (100, 100, 100) is not.
        return Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 96
    }

    @Test
    fun darkModeIsStoredAppliedAndKept() {
        val activity = launchHome()
        assertFalse(backgroundIsDark(activity))
        menu("Dark Mode")
        // The menu item stores the theme; pixels are read only once the repository reports DARK.
        waitUntil("dark stored") { app.settingsRepository.themeMode.value == ThemeMode.DARK }
        assertTrue(backgroundIsDark(activity))
        Screens.png(activity, "home-dark")
        // A freshly launched activity must read the stored theme and open dark as well.
        assertTrue(backgroundIsDark(launchHome()))

        menu("Light Mode")
        waitUntil("light stored") { app.settingsRepository.themeMode.value == ThemeMode.LIGHT }
    }

    @Test
    fun menuOpensTheStoreAndThePolicy() {
        launchHome()
        menu(app.getString(R.string.menu_rate_me))
        // The rate item opens the store's details page for this package.
        assertEquals(Uri.parse("market://details?id=" + app.packageName), shadowOf(app).nextStartedActivity.data)
        menu(app.getString(R.string.menu_privacy_policy))
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertTrue(policy.hasCategory(Intent.CATEGORY_BROWSABLE))
        // Only the scheme is checked, not the address itself.
        assertEquals("https", policy.data!!.scheme)
        // The consent stand-in never requires privacy options.
        click("More")
        // After the menu is reopened, it shows no Privacy Options item.
        assertTrue(Screens.all("Privacy Options").isEmpty())
    }

    @Test
    fun consentRequestMarksAdsReady() {
        val activity = launchHome()
        // Readiness is set on the runtime status asynchronously, so it is polled.
        waitUntil("ads ready") { activity.getRuntimeStatus().adsReady().value == true }
    }

    @Test
    fun autostartStartsTheOverlayUntilTheLimit() {
        // The same grants that OverlayServiceTest makes before each of its tests, made here for
        // this test alone.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val settings = app.settingsRepository
        runBlocking {
            settings.setAutostart(true)
            // Eighteen starts are counted before any launch.
            repeat(18) { settings.incrementAutostartCount() }
        }
        // The repository's value lags the write, so the stored true is awaited before launching.
        waitUntil("autostart read") { settings.autostart.value == true }

        launchHome()
        assertEquals(DrawerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        launchHome()
        assertEquals(DrawerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The 18 counted starts plus these two launches make 20, the count at which
        // autostartCounterAndThemeRules finds the limit reached and autostart switched off.
        waitUntil("limit reached") { settings.isAutostartLimitReached() && settings.autostart.value == false }
        launchHome()
        // With autostart off, the third launch starts no service, so nextStartedService gives
        // null.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun pastTheLimitTheInterstitialReArmsAutostart() {
        val settings = app.settingsRepository
        // Twenty increments reach the limit even though autostart was never set.
        runBlocking { repeat(20) { settings.incrementAutostartCount() } }
        waitUntil("limit reached") { settings.isAutostartLimitReached() }
        val activity = launchHome()
        click(Screens.switchBeside(app.getString(R.string.autostart_select)))
        // Turning the switch on brings the count back under the limit and stores autostart as
        // true.
        waitUntil("re-armed") { !settings.isAutostartLimitReached() && settings.autostart.value == true }
        assertTrue(viewModel(activity, StatusViewModel::class.java).getAutostartFlow().value == true)
    }

    @Test
    fun autostartCounterAndThemeRules() {
        val settings = app.settingsRepository
        // autostart stays null until the first read from storage, so the test waits for that read
        // before checking the theme.
        waitUntil("read") { settings.autostart.value != null }
        assertEquals(ThemeMode.SYSTEM, settings.themeMode.value)
        runBlocking {
            settings.setAutostart(true)
            repeat(19) { settings.incrementAutostartCount() }
        }
        waitUntil("19 starts") { settings.autostart.value == true }
        // Nineteen starts are still under the limit.
        assertFalse(settings.isAutostartLimitReached())
        runBlocking { settings.incrementAutostartCount() }
        // The twentieth start reaches the limit, and reaching it turns autostart off.
        waitUntil("20 starts") { settings.isAutostartLimitReached() && settings.autostart.value == false }
        runBlocking { settings.resetAutostartCount() }
        // Resetting the count clears the limit, and autostart reads true again.
        waitUntil("reset") { !settings.isAutostartLimitReached() && settings.autostart.value == true }
    }

    @Test
    fun dpadKeysTurnFocusModeOnAndTouchTurnsItOff() {
        val activity = launchHome()
        // The label's bounds in its root's coordinates; the code below uses them directly as
        // bitmap pixels.
        val label = Screens.node(app.getString(R.string.app_filter_desc)).boundsInRoot
        // The label's ink: the sum of its pixels' channels.
        fun labelPixel(): Long {
            val bitmap = Screens.bitmap(activity)
            var sum = 0L
            // The float bounds are truncated to whole pixels, and the right and bottom edges are
            // excluded.
            for (x in label.left.toInt() until label.right.toInt()) for (y in label.top.toInt() until label.bottom.toInt()) {
                val pixel = bitmap.getPixel(x, y)
                sum += Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)
            }
            return sum
        }
        // The unfocused baseline that both later states are compared against.
        val normal = labelPixel()

        // A D-pad user always has a focused item: the compose view takes the window's focus.
        val home = Screens.composeViews().first()
        // requestFocus returns false when the view cannot take focus, which fails the test here.
        assertTrue(home.requestFocus())
        val now = SystemClock.uptimeMillis()
        // A full press of the centre key, down and then up, both stamped with the same time.
        home.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0))
        home.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0))
        // In focus mode the rows without focus fade.
        waitUntil("faded") { labelPixel() != normal }

        // A tap at the label's centre should leave focus mode; the up event comes 50 ms after the
        // down.
        val x = label.center.x
        val y = label.center.y
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The label must come back to exactly its baseline sum.
        waitUntil("back to normal") { labelPixel() == normal }
    }
}
