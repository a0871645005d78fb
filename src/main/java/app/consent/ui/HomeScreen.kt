/*
 * Lays out the home screen as a Scaffold. Its top bar has an overflow menu, and its body is a
 * LazyColumn of setting sections fed by the view models passed in. The menu changes the theme
 * through StatusViewModel and opens the store listing. It shows the privacy options form only when
 * consent information and an activity are both present and the consent requires it. Both link
 * helpers may start activities from a non-activity Context, so both add FLAG_ACTIVITY_NEW_TASK.
 */
package app.consent.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ads.AdsKt
import app.control.AppListViewModel
import app.control.CrosshairViewModel
import app.control.OverlayViewModel
import app.control.StatusViewModel
import app.control.ToolboxSwitchViewModel
import app.theme.ThemeMode
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import io.peltelin.noscope.R
import ui.section.AppFilterSectionKt
import ui.section.AssetSelectorSection
import ui.section.OffsetSection
import ui.section.OpacitySectionKt
import ui.section.RotationSectionKt
import ui.section.ServiceSection
import ui.section.SizeSection

/**
 * The home screen: the top bar, and below it the cards, in the order of the preview in
 * HomeScreenComposables.
 */
@Composable
fun HomeScreen(
    modifier: Modifier,
    statusViewModel: StatusViewModel,
    crosshairViewModel: CrosshairViewModel,
    appListViewModel: AppListViewModel,
    overlayViewModel: OverlayViewModel,
    toolboxSwitchViewModel: ToolboxSwitchViewModel,
) {
    // The consent information is looked up from UserMessagingPlatform again each time the topBar
    // lambda recomposes.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { HomeTopBar(Modifier, statusViewModel, UserMessagingPlatform.getConsentInformation(LocalContext.current)) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        LazyColumn(Modifier.padding(innerPadding).fillMaxSize()) {
            // Every row shares this padding; the order of the rows is the order on screen.
            val row = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            // The items have no keys, so the list identifies them by position; reordering these
            // lines changes which saved per-item state each section receives.
            item { ServiceSection(row, statusViewModel, toolboxSwitchViewModel) }
            item { AssetSelectorSection(row, overlayViewModel, crosshairViewModel) }
            item { OpacitySectionKt.opacitySection(row, crosshairViewModel, currentComposer, 0, 0) }
            item { RotationSectionKt.RotationSection(row, crosshairViewModel, currentComposer, 0, 0) }
            item { SizeSection(row, crosshairViewModel) }
            item { AppFilterSectionKt.AppFilterSection(row, appListViewModel, currentComposer, 0, 0) }
            item { OffsetSection(row, crosshairViewModel) }
            item { AppFooter(row) }
        }
    }
}

/**
 * The footer: the app's name and version.
 */
@Composable
fun AppFooter(modifier: Modifier = Modifier) {
    // app_version is passed as the format argument of app_version_display, and the formatted
    // result follows the app name after a middle dot.
    Text(
        text = stringResource(R.string.app_name) + " · " +
            stringResource(R.string.app_version_display, stringResource(R.string.app_version)),
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * The top bar and its More menu: the theme, rating the app, the privacy options when the consent
 * requires them, and the privacy policy.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeTopBar(
    modifier: Modifier = Modifier,
    statusViewModel: StatusViewModel? = null,
    consentInformation: ConsentInformation? = null,
) {
    val context = LocalContext.current
    // LocalActivity.current is null when the composition is not hosted in an activity; the Privacy
    // Options item below needs it and is hidden in that case.
    val activity = LocalActivity.current
    var expanded by remember { mutableStateOf(false) }

    // Every item goes through this helper, which closes the menu before running the item's action,
    // so no item can leave the menu open.
    @Composable
    fun MenuItem(label: String, onClick: () -> Unit) {
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                expanded = false
                onClick()
            },
        )
    }

    TopAppBar(
        title = { Text(stringResource(R.string.app_name)) },
        modifier = modifier,
        actions = {
            IconButton(onClick = { expanded = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // statusViewModel defaults to null; without it, the three theme items only close
                // the menu.
                MenuItem("Light Mode") { statusViewModel?.launchSetThemeMode(ThemeMode.LIGHT) }
                MenuItem("Dark Mode") { statusViewModel?.launchSetThemeMode(ThemeMode.DARK) }
                MenuItem("Follow System") { statusViewModel?.launchSetThemeMode(ThemeMode.SYSTEM) }
                // The market URI goes through openExternalLink, which tries the store package
                // first and falls back to any app that handles the URI.
                MenuItem(stringResource(R.string.menu_rate_me)) {
                    openExternalLink(context, "market://details?id=" + context.packageName)
                }
                // All three conditions are checked while composing the menu, so the item appears
                // or disappears only when the menu recomposes.
                if (consentInformation != null && activity != null && AdsKt.isPrivacyOptionsRequired(consentInformation)) {
                    // The completion callback is empty, so nothing runs here after the form
                    // closes.
                    MenuItem("Privacy Options") { UserMessagingPlatform.showPrivacyOptionsForm(activity) { } }
                }
                // Opens the app's store page in the browser.
                MenuItem(stringResource(R.string.menu_privacy_policy)) {
                    openUrlInBrowser(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
                }
            }
        },
    )
}

/**
 * Asks for usage access, which the app filter needs to see the app in front.
 */
@Composable
fun UsageAccessDialog(onDismiss: () -> Unit = {}, onConfirm: () -> Unit) {
    // Whether the dialog shows is up to the caller; with the default onDismiss, Cancel and tapping
    // outside do nothing unless the caller removes the dialog itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.settings)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(stringResource(R.string.usage_access_title)) },
        text = { Text(stringResource(R.string.usage_access_desc)) },
    )
}

/**
 * Opens a link in the app that handles it, in the store app first for a store link.
 */
fun openExternalLink(context: Context, url: String) {
    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity, and starting an
    // activity from any other kind of context requires a new task.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Intent(intent) copies the action, data and flags before setPackage, so the fallback intent
    // stays unrestricted. If resolveActivity finds no matching activity in the store package, the
    // unrestricted intent is started instead.
    val store = Intent(intent).setPackage(STORE_PACKAGE)
    context.startActivity(if (store.resolveActivity(context.packageManager) != null) store else intent)
}

/**
 * Starts a view intent with CATEGORY_BROWSABLE, so only activities that accept browsable links can
 * take it; unlike openExternalLink, it prefers no package.
 */
fun openUrlInBrowser(context: Context, url: String) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * The package that openExternalLink pins its first intent to.
 */
private const val STORE_PACKAGE = "com.android.vending"
