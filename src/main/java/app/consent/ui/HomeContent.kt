/*
 * Builds the root of the home UI. It reads the theme mode from StatusViewModel, wraps everything
 * in AppTheme, and keeps a DpadMode in composition state that touch input turns off and d-pad keys
 * turn on. That DpadMode is provided through the d-pad composition local. The input-listening
 * modifier and the five view models are passed down to ForegroundAwareHomeScreen.
 */
package app.consent.ui

import android.content.res.Configuration
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.control.AppListViewModel
import app.control.CrosshairViewModel
import app.control.OverlayViewModel
import app.control.StatusViewModel
import app.control.ToolboxSwitchViewModel
import app.theme.AppTheme
import app.theme.ThemeMode

/**
 * The d-pad state is provided to everything below, with each view model resolved once here.
 */
val homeContent: @Composable () -> Unit = {
    val configuration: Configuration = LocalConfiguration.current
    val viewModel = hiltViewModel<StatusViewModel>()
    val themeMode by viewModel.getThemeModeFlow().collectAsStateWithLifecycle()

    val useDarkTheme = when (themeMode) {
        // The when has no else branch, so adding a ThemeMode value fails to compile until it is
        // handled here.
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        // SYSTEM follows the platform dark-mode setting.
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }

    var uiState by remember { mutableStateOf(DpadMode(DpadUtilsKt.isTelevision(configuration), 1.02f, 1f, 1f, 0.75f)) }

    AppTheme(darkTheme = useDarkTheme) {
        // uiState starts enabled only when DpadUtilsKt.isTelevision returns true for the current
        // configuration. It is read here during composition, so each change recomposes this
        // provider with the new value. pointerInput(Unit) never restarts, but it reads uiState
        // through its state holder and so always sees the latest value.
        CompositionLocalProvider(DpadUtilsKt.getDpadState().provides(uiState)) {
            // touch input leaves d-pad mode, d-pad keys enter it
            val modifier = Modifier
                .pointerInput(Unit) {
                    // Only the first down of each gesture matters. State is written only when it
                    // changes.
                    awaitEachGesture { awaitFirstDown(); if (uiState.enabled) uiState = uiState.copy(false, uiState.zoomIn, uiState.zoomOut, uiState.alphaIn, uiState.alphaOut) }
                }
                .onKeyEvent { event ->
                    if (event.nativeKeyEvent.keyCode in DpadUtilsKt.getDpadKeyCodes()) if (!uiState.enabled) uiState = uiState.copy(true, uiState.zoomIn, uiState.zoomOut, uiState.alphaIn, uiState.alphaOut)
                    // Returning false leaves key events unconsumed, so focus navigation still
                    // receives them.
                    false
                }
            // Same owner and class as viewModel above, so hiltViewModel returns the same instance.
            val appSettingsViewModel = hiltViewModel<StatusViewModel>()
            // hiltViewModel returns instances scoped to the current ViewModelStoreOwner, so
            // recomposition reuses the same view models instead of creating new ones.
            val crosshairViewModel = hiltViewModel<CrosshairViewModel>()
            val appListViewModel = hiltViewModel<AppListViewModel>()
            val overlayViewModel = hiltViewModel<OverlayViewModel>()
            val toolboxSwitchViewModel = hiltViewModel<ToolboxSwitchViewModel>()
            ForegroundAwareHomeScreen(
                modifier,
                appSettingsViewModel,
                crosshairViewModel,
                appListViewModel,
                overlayViewModel,
                toolboxSwitchViewModel,
            )
        }
    }
}
