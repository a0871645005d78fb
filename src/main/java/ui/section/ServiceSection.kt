/*
 * Composes the service card: it reads running, toolbox, autostart and ads-ready state from two
 * view models, and turns the card's button and switch callbacks into service starts and stops,
 * permission prompts and view-model calls. Starting needs the overlay permission first, asked
 * through a saveable dialog that opens the system settings, and then goes through the
 * notification-permission request. Autostart is applied once, when its stored value first arrives,
 * and turning it on may first show an interstitial. ServiceDisplay is the stateless card that this
 * wrapper feeds.
 */
@file:JvmName("ServiceSection")

package ui.section

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ads.AdUnitsKt
import app.ads.rememberInterstitialAd
import app.control.StatusViewModel
import app.control.ToolboxSwitchViewModel
import app.overlay.CompatUtils
import app.overlay.OverlayPermissions
import dpad.AppCard
import io.peltelin.noscope.R
import io.peltelin.noscope.service.DrawerService

/**
 * The service card: starts and stops the overlay, and sets whether the toolbox shows and whether
 * the overlay starts when the app opens.
 */
@Composable
fun ServiceSection(
    modifier: Modifier = Modifier,
    statusViewModel: StatusViewModel,
    toolboxSwitchViewModel: ToolboxSwitchViewModel,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val running by statusViewModel.getRunningFlow().collectAsStateWithLifecycle()
    val toolbox by toolboxSwitchViewModel.getEnabled().collectAsStateWithLifecycle()
    // Autostart is nullable until its stored value is read; null and false both show the switch
    // off.
    val autostart by statusViewModel.getAutostartFlow().collectAsStateWithLifecycle()
    val adsReady by statusViewModel.getAdsReadyFlow().collectAsStateWithLifecycle()
    // The interstitial comes from the current ad unit and the ads-ready flag; only the autostart
    // switch uses it.
    val interstitial = rememberInterstitialAd(AdUnitsKt.getAdUnitsState().current.interstitial, adsReady)
    // Saveable, so the overlay-permission dialog stays open across a configuration change.
    var askOverlayPermission by rememberSaveable { mutableStateOf(false) }
    // The overlay runs without its notification too, so it starts whatever the answer.
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        DrawerService.start(context)
    }

    // Opening the home screen starts the overlay while autostart is on; each such start counts.
    LaunchedEffect(autostart != null) {
        // Without the overlay permission nothing starts and the count is left alone.
        if (autostart == true && OverlayPermissions.canDrawOverlays(context)) {
            DrawerService.start(context)
            statusViewModel.launchIncrementAutostartCount()
        }
    }

    if (askOverlayPermission) {
        // The dialog's texts are the lambdas ServiceSectionComposables holds.
        val singletons = ServiceSectionComposables.INSTANCE
        AlertDialog(
            onDismissRequest = { askOverlayPermission = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        askOverlayPermission = false
                        context.startActivity(
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                        )
                    },
                ) { singletons.settingsButton.invoke(this, currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = { askOverlayPermission = false }) {
                    singletons.stopButton.invoke(this, currentComposer, 0)
                }
            },
            title = { singletons.overlayTitle.invoke(currentComposer, 0) },
            text = { singletons.overlayDesc.invoke(currentComposer, 0) },
        )
    }

    ServiceDisplay(
        modifier = modifier,
        onStart = {
            if (!OverlayPermissions.canDrawOverlays(context)) {
                askOverlayPermission = true
            } else if (activity != null) {
                // The request gets the launcher, whose result starts the service, and a lambda
                // that starts it directly.
                CompatUtils.requestNotificationPermission(activity, notificationPermission) { DrawerService.start(context) }
            }
        },
        onStop = { DrawerService.stop(context) },
        onToolboxChange = { toolboxSwitchViewModel.launchSetEnabled(it) },
        onAutostartChange = { on ->
            if (!on) {
                // Turning autostart off needs no limit check.
                statusViewModel.launchSetAutostart(false)
            } else {
                // Once the free starts are used up, an interstitial re-arms the counter.
                statusViewModel.launchAutostartLimitCheck(
                    isNeeded = {
                        interstitial.show.invoke {
                            statusViewModel.launchResetAutostartCount()
                            statusViewModel.launchSetAutostart(true)
                        }
                    },
                    orElse = { statusViewModel.launchSetAutostart(true) },
                )
            }
        },
        running = running,
        toolbox = toolbox,
        autostart = autostart == true,
    )
}

/**
 * Stateless card: every default lets it be composed with no view model, and each callback is
 * passed straight to its control.
 */
@Composable
fun ServiceDisplay(
    modifier: Modifier = Modifier,
    onStart: () -> Unit = {},
    onStop: () -> Unit = {},
    onToolboxChange: (Boolean) -> Unit = {},
    onAutostartChange: (Boolean) -> Unit = {},
    running: Boolean = false,
    toolbox: Boolean = false,
    autostart: Boolean = false,
) {
    AppCard(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            // One button serves both actions: running picks onStop and the Stop label, otherwise
            // onStart and the Start label.
            Button(onClick = if (running) onStop else onStart, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(if (running) R.string.stop else R.string.start))
            }
            SwitchRow(stringResource(R.string.toolbox_select), toolbox, onToolboxChange)
            SwitchRow(stringResource(R.string.autostart_select), autostart, onAutostartChange)
        }
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label the spare width, pushing the switch to the row's end.
        Text(text = label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
