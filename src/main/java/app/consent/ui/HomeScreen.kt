@file:JvmName("ComposableSingletons")

package app.consent.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.control.AppListViewModel
import app.control.ConsentPolicy
import app.control.CounterViewModel
import app.control.OverlayViewModel
import app.control.StatusViewModel
import io.peltelin.noscope.R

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
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConsentForm(modifier: Modifier = Modifier) {
    TopAppBar(
        title = { Text(stringResource(R.string.app_name)) },
        modifier = modifier,
    )
}
