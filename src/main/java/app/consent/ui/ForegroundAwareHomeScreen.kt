/*
 * Shows the home screen and, alongside it, tells StatusViewModel whether the foreground is allowed
 * by following the host lifecycle: resuming sets it to true and pausing sets it to false.
 */
package app.consent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.control.AppListViewModel
import app.control.CrosshairViewModel
import app.control.OverlayViewModel
import app.control.StatusViewModel
import app.control.ToolboxSwitchViewModel

/**
 * Tells the runtime status while the home screen is in front, since only then may the overlay
 * service go to the foreground (API 34 and later), and shows the home screen.
 */
@Composable
fun ForegroundAwareHomeScreen(
    modifier: Modifier,
    statusViewModel: StatusViewModel,
    crosshairViewModel: CrosshairViewModel,
    appListViewModel: AppListViewModel,
    overlayViewModel: OverlayViewModel,
    toolboxSwitchViewModel: ToolboxSwitchViewModel,
) {
    // The two effects make the flag true only between ON_RESUME and ON_PAUSE, so anything that
    // pauses the screen, such as another activity on top, turns it off.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { statusViewModel.launchSetForegroundAllowed(true) }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { statusViewModel.launchSetForegroundAllowed(false) }
    HomeScreen(modifier, statusViewModel, crosshairViewModel, appListViewModel, overlayViewModel, toolboxSwitchViewModel)
}
