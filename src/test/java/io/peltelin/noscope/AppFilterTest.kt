/*
 * Robolectric tests that drive the home screen for the app filter. Helpers set the usage-stats
 * app-op, install fake packages and push resume events with rising timestamps. startFiltered
 * stores a filter, starts DrawerService by hand and leaves the home screen; after that, the
 * crosshair is found as an ImageView among the open windows. The tests check the switch's prompt,
 * the picker's saved set and when the crosshair is hidden.
 */
package io.peltelin.noscope

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.control.AppListViewModel
import io.peltelin.noscope.Screens.app
import io.peltelin.noscope.Screens.click
import io.peltelin.noscope.Screens.idle
import io.peltelin.noscope.Screens.launchHome
import io.peltelin.noscope.Screens.viewModel
import io.peltelin.noscope.Screens.waitUntil
import io.peltelin.noscope.service.DrawerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager

/**
 * The app filter: its card, the app picker, and the monitor in the running service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class AppFilterTest {
    @After
    fun close() = Screens.closeAll()

    /**
     * Sets the usage-stats app-op for this app's own uid and package; the tests vary this mode to
     * make the switch work or prompt.
     */
    private fun usageAccess(mode: Int) {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    private fun grantUsageAccess() = usageAccess(AppOpsManager.MODE_ALLOWED)

    private fun install(packageName: String, label: String, system: Boolean = false) {
        val info = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
            // FLAG_SYSTEM marks the package as a system app, which the picker hides until Show
            // System is on.
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = info })
    }

    /**
     * The switch is found through the text of the filter's description beside it.
     */
    private fun filterSwitch() = Screens.switchBeside(app.getString(R.string.app_filter_desc))

    @Test
    fun switchWithUsageAccessTurnsTheFilterOn() {
        grantUsageAccess()
        val activity = launchHome()
        click(filterSwitch())
        // Saving is asynchronous, so the test waits for the view model's flow rather than
        // asserting at once.
        waitUntil("filter on") { viewModel(activity, AppListViewModel::class.java).getOverlayEnabled().value }
        click(filterSwitch())
        waitUntil("filter off") { !viewModel(activity, AppListViewModel::class.java).getOverlayEnabled().value }
    }

    @Test
    fun switchWithoutUsageAccessAsksForIt() {
        // MODE_DEFAULT is not a grant, so the tap must prompt instead of switching on.
        usageAccess(AppOpsManager.MODE_DEFAULT)
        val activity = launchHome()
        click(filterSwitch())
        assertTrue(Screens.texts().contains(app.getString(R.string.usage_access_title)))
        click(app.getString(R.string.settings))
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        click(filterSwitch())
        click(app.getString(android.R.string.cancel))
        assertFalse(Screens.texts().contains(app.getString(R.string.usage_access_title)))
        // Idle first, so any pending save would have landed before the test checks that the filter
        // stayed off.
        idle()
        assertFalse(viewModel(activity, AppListViewModel::class.java).getOverlayEnabled().value)

        // A device with no usage-access screen: the prompt closes, the app carries on.
        shadowOf(app).checkActivities(true)
        click(filterSwitch())
        click(app.getString(R.string.settings))
        assertFalse(Screens.texts().contains(app.getString(R.string.usage_access_title)))
    }

    @Test
    fun pickerListsAppsAndSavesTheCheckedOnes() {
        install("com.example.alpha", "Alpha")
        install("com.example.beta", "Beta")
        install("com.example.system", "Systemic", system = true)
        val activity = launchHome()
        click(app.getString(R.string.select_apps))
        waitUntil("apps listed") { Screens.texts().containsAll(listOf("Alpha", "Beta")) }
        assertFalse(Screens.texts().contains("Systemic"))
        // System apps appear only after the Show System switch is turned on.
        click(Screens.switchBeside("Show System"))
        waitUntil("system apps listed") { Screens.texts().contains("Systemic") }

        val chosen = viewModel(activity, AppListViewModel::class.java).getApps()
        val packages = mapOf("Alpha" to "com.example.alpha", "Beta" to "com.example.beta", "Systemic" to "com.example.system")
        // Bottom row first, then upwards: each tap saves its own row's app, and every switch shows what is saved.
        for ((label, saved) in listOf("Systemic" to setOf("Systemic"), "Beta" to setOf("Systemic", "Beta"),
                "Alpha" to setOf("Systemic", "Beta", "Alpha"), "Systemic" to setOf("Beta", "Alpha"))) {
            click(Screens.switchBeside(label))
            assertEquals("$label tapped", saved.map(packages::getValue).toSet(), chosen.value.toSet())
            for ((row, packageName) in packages) {
                // Reads the switch's toggleable semantics, so each row's shown state is checked
                // against the saved list.
                val on = Screens.switchBeside(row).config[SemanticsProperties.ToggleableState] == ToggleableState.On
                assertEquals("$row after $label", packageName in chosen.value, on)
            }
        }
        click(app.getString(R.string.close))
        assertFalse(Screens.texts().contains("Alpha"))
    }

    /** The service runs with the filter on for these apps, and the home screen is left. */
    private fun startFiltered(vararg chosen: String): AppListViewModel {
        // Grants overlay, notification and usage access, so Start leads straight to a service
        // start and the filter can run.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        grantUsageAccess()
        val activity = launchHome()
        val filter = viewModel(activity, AppListViewModel::class.java)
        // Saved straight through the view model; the wait below needs both the flag and the exact
        // list back.
        filter.saveSelectedApps(chosen.toList())
        filter.setOverlayEnabled(true)
        waitUntil("filter stored") { filter.getOverlayEnabled().value && filter.getApps().value == chosen.toList() }
        click("Start")
        // The start intent is only recorded, so the service is built from it and its create and
        // startCommand are run by hand.
        Robolectric.buildService(DrawerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        idle()
        // Pausing and stopping the home activity takes this app out of the foreground before the
        // events are pushed.
        Screens.home.pause().stop()
        return filter
    }

    @Test
    fun crosshairShowsOnlyOverAChosenApp() {
        val filter = startFiltered("com.example.game")
        foreground("com.example.other")
        waitUntil("hidden over another app") { crosshair() == null }
        foreground("com.example.game")
        waitUntil("shown over the chosen app") { crosshair() != null }
        foreground("com.example.other")
        waitUntil("hidden again") { crosshair() == null }

        filter.setOverlayEnabled(false)
        waitUntil("filter off shows it") { crosshair() != null }
    }

    @Test
    fun thisAppCountsAsChosenAndTheSystemIsPassedOver() {
        startFiltered("com.example.game")
        foreground("com.example.other")
        waitUntil("hidden") { crosshair() == null }
        foreground(app.packageName)
        waitUntil("shown over this app") { crosshair() != null }
        // The system's own events do not count as an app in front.
        foreground("android")
        idle()
        // Real time passes between the idles, so the monitor has a chance to react to the android
        // event before the check.
        Thread.sleep(700)
        idle()
        assertTrue(crosshair() != null)
    }

    private var clock = 0L

    private fun foreground(packageName: String) {
        // Each event lies at least one second after the previous one and never behind the wall
        // clock. From clock 0, the first call takes the current time; a call within the next
        // second takes that time plus 1000.
        clock = maxOf(clock + 1000, System.currentTimeMillis())
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(packageName)
                .setTimeStamp(clock)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED)
                .build()
        )
    }

    /**
     * null means no crosshair is on screen.
     */
    private fun crosshair(): ImageView? = Screens.windows().filterIsInstance<ImageView>().firstOrNull()
}
