/*
 * Robolectric tests that launch HomeActivity in a tall window and work each card through the
 * Screens helpers. They cover the service button and its permission dialog, the toolbox and
 * autostart switches, the built-in and custom crosshair pickers, the colour dialog, the three
 * sliders, the offset arrows with their step field, and the footer. Each test asserts on what was
 * started or stored, reading view-model flows, the settings repository or, for the custom file, a
 * private field. Tests wait where saving is asynchronous, and Screens.closeAll runs after every
 * test.
 */
package io.peltelin.noscope

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import app.control.CrosshairViewModel
import app.control.OverlayViewModel
import app.control.ToolboxSwitchViewModel
import app.prefs.CrosshairSettings
import io.peltelin.noscope.ui.HomeActivity
import io.peltelin.noscope.Screens.app
import io.peltelin.noscope.Screens.click
import io.peltelin.noscope.Screens.launchHome
import io.peltelin.noscope.Screens.node
import io.peltelin.noscope.Screens.viewModel
import io.peltelin.noscope.Screens.waitUntil
import io.peltelin.noscope.service.DrawerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each card of the home screen, worked from HomeActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    @After
    fun close() = Screens.closeAll()

    @Test
    fun startWithoutOverlayPermissionAsksForIt() {
        launchHome()
        // No overlay permission has been granted here, so Start must open the dialog rather than
        // the service.
        click("Start")
        assertTrue(Screens.texts().contains(app.getString(R.string.perm_overlay_title)))
        click(app.getString(R.string.settings))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        assertEquals(Uri.parse("package:" + app.packageName), intent.data)
        // Only the settings screen was opened; no service start was requested.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun startAndStopTheServiceFollowingWhetherItRuns() {
        // With both permissions granted, Start goes straight to the service.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launchHome()
        click("Start")
        val started = shadowOf(app).nextStartedService
        assertEquals(DrawerService::class.java.name, started.component!!.className)
        assertEquals("Start", started.action)

        // The button follows the shared running flag, so setting it true turns it into Stop
        // without a real service.
        app.runtimeStatusHolder.runtimeStatus.setRunning(true)
        click("Stop")
        assertEquals(DrawerService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun toolboxAndAutostartSwitchesAreStored() {
        val activity = launchHome()
        click(Screens.switchBeside(app.getString(R.string.toolbox_select)))
        click(Screens.switchBeside(app.getString(R.string.autostart_select)))
        waitUntil("toolbox on") { viewModel(activity, ToolboxSwitchViewModel::class.java).getEnabled().value }
        // Autostart is stored as a nullable flag, so the check compares it with true.
        waitUntil("autostart on") { app.settingsRepository.autostart.value == true }
    }

    @Test
    fun builtInCrosshairIsChosenFromTheGrid() {
        val activity = launchHome()
        click(app.getString(R.string.asset_style))
        // Image 5 is index 4 in the grid, which is the id the view model is expected to store.
        click("Crosshair image of 5")
        waitUntil("crosshair 5 stored") { viewModel(activity, OverlayViewModel::class.java).getAssetIdFlow().value == 4 }
        // Picking closes the selector.
        assertTrue(Screens.all(app.getString(R.string.asset_selector_title)).isEmpty())
        launchHome()
        // A fresh launch still finds image 5 on screen, read back from storage.
        assertTrue(Screens.all("Crosshair image of 5").isNotEmpty())
    }

    @Test
    fun colourDialogKeepsThePickOnOkAndRevertsOnCancel() {
        val activity = launchHome()
        val color = viewModel(activity, CrosshairViewModel::class.java).getColorFlow()
        val dim = Color(0xFF3366CC)
        // Twenty rounds of idling, each with 10ms of real time, let pending drawing and saving
        // finish.
        val settle = { repeat(20) { Screens.idle(); Thread.sleep(10) } }
        // As on a screen, the dialog is drawn and settles before it is used; its brightness slider
        // takes the opening colour when drawn.
        val open = {
            click(app.getString(R.string.asset_color))
            Screens.windows().forEach(Screens::draw)
            settle()
        }
        open()
        // The hex field is found by the text it opens with, FF6060, and replaced.
        Screens.setText(node("FF6060"), "3366CC")
        click(app.getString(R.string.save))
        waitUntil("3366CC stored") { color.value.toArgb() == dim.toArgb() }

        // Reopened and confirmed untouched, a colour below full brightness stays as it was.
        open()
        assertTrue(Screens.texts().contains("3366CC"))
        click(app.getString(R.string.save))
        settle()
        // Saving an untouched dialog must not push a dim colour up to full brightness.
        assertEquals(dim.toArgb(), color.value.toArgb())

        open()
        Screens.setText(node("3366CC"), "0000FF")
        // Edits apply live, before the dialog is saved.
        waitUntil("blue shown live") { color.value.toArgb() == Color.Blue.toArgb() }
        click(app.getString(R.string.cancel))
        // Cancel puts back the colour held when the dialog opened.
        waitUntil("3366CC back") { color.value.toArgb() == dim.toArgb() }
    }

    @Test
    fun customImageIsPickedAndStored() {
        val activity = launchHome()
        val overlay = viewModel(activity, OverlayViewModel::class.java)
        click(app.getString(R.string.tab_custom_src))
        // Tab 1 is the custom-image mode.
        waitUntil("custom mode") { overlay.getTabFlow().value == 1 }

        val source = File(app.cacheDir, "pick.png")
        // An 8 by 8 PNG in the cache directory is what the fake picker returns.
        source.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        click("Choose image")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picker's result is fed back by hand with the file's URI.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)))

        val stored = File(app.externalCacheDir, "custom-overlay.png")
        // The picked image ends up copied as custom-overlay.png in the external cache, and its
        // path is what the settings hold.
        waitUntil("custom file stored") { customFile(activity) == stored.absolutePath }
        assertTrue(stored.isFile)
    }

    @Test
    fun slidersStoreOpacityRotationAndSizeAndResetToTheirDefaults() {
        val activity = launchHome()
        val crosshairViewModel = viewModel(activity, CrosshairViewModel::class.java)
        // The three sliders come in screen order: opacity, rotation, size.
        val (opacity, rotation, size) = Screens.sliders()
        Screens.slide(opacity, 3f)
        Screens.slide(rotation, 47f)
        Screens.slide(size, 55f)
        waitUntil("opacity 3") { crosshairViewModel.getOpacityFlow().value == 3f }
        // Rotation moves in steps of 5.
        waitUntil("rotation 45") { crosshairViewModel.getRotationFlow().value == 45f }
        waitUntil("size 55") { crosshairViewModel.getSizeFlow().value == 55 }

        launchHome()
        // Relaunched, the labels read the stored values back: opacity 3 shows as 0.3, rotation as
        // 45.0°, size as 55%.
        assertTrue(Screens.texts().containsAll(listOf("0.3", "45.0°", "55%")))

        Screens.all(app.getString(R.string.reset)).forEach(Screens::click)
        waitUntil("defaults") {
            // The reset buttons restore opacity 7, rotation 0 and size 20.
            crosshairViewModel.getOpacityFlow().value == 7f && crosshairViewModel.getRotationFlow().value == 0f && crosshairViewModel.getSizeFlow().value == 20
        }
    }

    @Test
    fun slidersKeepToTheirRanges() {
        val activity = launchHome()
        val crosshairViewModel = viewModel(activity, CrosshairViewModel::class.java)
        val (opacity, rotation, size) = Screens.sliders()
        // Past either end, each slider settles at its bound: 25 becomes 10, 720 becomes 360 and 0
        // becomes 1.
        Screens.slide(opacity, 25f)
        Screens.slide(rotation, 720f)
        Screens.slide(size, 0f)
        waitUntil("bounds") {
            crosshairViewModel.getOpacityFlow().value == 10f && crosshairViewModel.getRotationFlow().value == 360f && crosshairViewModel.getSizeFlow().value == 1
        }
    }

    @Test
    fun arrowsMoveByTheStepAndResetsZeroEachAxis() {
        val activity = launchHome()
        val crosshairViewModel = viewModel(activity, CrosshairViewModel::class.java)
        // Two quick taps on a busy device, saved before the settings read the first back: both count.
        val busy = CountDownLatch(1)
        // One blocked coroutine per processor, at least two, holds Dispatchers.Default until
        // countDown.
        repeat(Runtime.getRuntime().availableProcessors().coerceAtLeast(2)) {
            CoroutineScope(Dispatchers.Default).launch { busy.await() }
        }
        // The click action is invoked directly twice, with no idling between the taps.
        val right = Screens.action(node("Right"), SemanticsActions.OnClick)
        right.invoke()
        right.invoke()
        repeat(30) { Screens.idle(); Thread.sleep(10) }
        busy.countDown()
        click("Down")
        // With the default step of 10, two Rights give x 20 and one Down gives y 10.
        waitUntil("20, 10") { crosshairViewModel.getOffsetXFlow().value == 20 && crosshairViewModel.getOffsetYFlow().value == 10 }

        Screens.setText(node("Step"), "3")
        // A step of 0 is refused and 3 stays.
        Screens.setText(node("Step"), "0")
        assertEquals(3, crosshairViewModel.getStepFlow().value)
        click("Left")
        click("Up")
        // Each axis moves back by the new step: 20 - 3 = 17 and 10 - 3 = 7.
        waitUntil("17, 7") { crosshairViewModel.getOffsetXFlow().value == 17 && crosshairViewModel.getOffsetYFlow().value == 7 }

        click("RESET X")
        // Reset X leaves y untouched.
        waitUntil("x reset") { crosshairViewModel.getOffsetXFlow().value == 0 && crosshairViewModel.getOffsetYFlow().value == 7 }
        click("RESET Y")
        waitUntil("y reset") { crosshairViewModel.getOffsetYFlow().value == 0 }
    }

    @Test
    fun holdingAnArrowRepeatsTheMove() {
        val activity = launchHome()
        val crosshairViewModel = viewModel(activity, CrosshairViewModel::class.java)
        Screens.action(node("Right"), SemanticsActions.OnLongClick).invoke()
        // Advances the main looper by 600ms of virtual time so the held arrow repeats; at least 30
        // means three or more steps of 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitUntil("several steps") { crosshairViewModel.getOffsetXFlow().value >= 30 }
    }

    @Test
    fun footerShowsNameAndVersion() {
        launchHome()
        assertTrue(Screens.texts().contains("NoScope · Version 1.0"))
    }

    /** What the crosshair settings hold as the custom image. */
    private fun customFile(activity: HomeActivity): String {
        val overlay = viewModel(activity, OverlayViewModel::class.java)
        // The repository field is private, so reflection reads it.
        val settings = OverlayViewModel::class.java.getDeclaredField("repository").apply { isAccessible = true }.get(overlay)
        return (settings as CrosshairSettings).customFileFlow.value
    }
}
