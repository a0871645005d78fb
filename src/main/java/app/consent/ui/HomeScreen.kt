@file:JvmName("ComposableSingletons")

package app.consent.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.control.AppListViewModel
import app.control.ConsentPolicy
import app.control.CounterViewModel
import app.control.OverlayViewModel
import app.control.StatusViewModel
import io.peltelin.noscope.R
import section.SliderSection
import ui.section.AssetSelectorSection
import ui.section.OffsetSection
import ui.section.OpacitySectionKt
import ui.section.RotationSectionKt
import ui.section.ServiceSection

/**
 * The home screen: the top bar, and below it the cards, in the order of the preview in
 * HomeScreenComposables.
 */
@Composable
fun HomeScreen(
    modifier: Modifier,
    statusViewModel: StatusViewModel,
    counterViewModel: CounterViewModel,
    appListViewModel: AppListViewModel,
    overlayViewModel: OverlayViewModel,
    consentPolicy: ConsentPolicy,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { showConsentForm() },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        LazyColumn(Modifier.padding(innerPadding).fillMaxSize()) {
            // Every row shares this padding; the order of the rows is the order on screen.
            val row = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            item { ServiceSection(row, statusViewModel, consentPolicy) }
            item { AssetSelectorSection(row, overlayViewModel, counterViewModel) }
            item { OpacitySectionKt.opacitySection(row, counterViewModel, currentComposer, 0, 0) }
            item { RotationSectionKt.RotationSection(row, counterViewModel, currentComposer, 0, 0) }
            item { SliderSection(row, counterViewModel) }
            item { OffsetSection(row, counterViewModel) }
            item { SettingsText(row) }
        }
    }
}

/**
 * The footer: the app's name and version.
 */
@Composable
fun SettingsText(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.app_name) + " · " +
            stringResource(R.string.app_version_display, stringResource(R.string.app_version)),
        modifier = modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConsentForm(modifier: Modifier = Modifier) {
    TopAppBar(
        title = { Text(stringResource(R.string.app_name)) },
        modifier = modifier,
    )
}
