/*
 * Builds HomeActivity from the package's launch intent, expects it to be resumed, to share the
 * application's runtime status object and to show the app name, and then saves its screen. It
 * builds the activity directly rather than through Screens.launchHome, so freshCompose does not
 * run first and closeAll has no controller from this test to close.
 */
package io.peltelin.noscope

import androidx.lifecycle.Lifecycle
import io.peltelin.noscope.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: the application builds its graph, and HomeActivity, launched from the
 * launcher intent, shows the home screen. Also the README's start command (writes
 * target/screens/home.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1800dp")
class StartTest {
    @After
    fun close() = Screens.closeAll()

    @Test
    fun launcherIntentShowsHomeScreen() {
        val app = RuntimeEnvironment.getApplication() as NoScopeApp
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // assertSame: the activity must hand out the application's own instance, not an equal
        // copy.
        assertSame(app.runtimeStatusHolder.runtimeStatus, activity.getRuntimeStatus())
        assertTrue(Screens.texts().contains(app.getString(R.string.app_name)))
        Screens.png(activity, "home")
    }
}
