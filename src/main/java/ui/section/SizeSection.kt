/*
 * The size card: the stored integer size feeds a 1 to 100 slider with a percent label, and each
 * move is rounded and saved through the view model.
 */
package ui.section

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.control.CrosshairViewModel
import io.peltelin.noscope.R
import kotlin.math.roundToInt
import widgets.ValueSlider

/**
 * The crosshair's size, in percent of the shorter side of the screen.
 */
@Composable
fun SizeSection(modifier: Modifier = Modifier, viewModel: CrosshairViewModel) {
    val size by viewModel.getSizeFlow().collectAsStateWithLifecycle()
    sizeDisplay(
        modifier = modifier,
        onValueChange = { viewModel.saveSize(it.roundToInt()) },
        onReset = { viewModel.restoreSize() },
        value = size.toFloat(),
    )
}

@Composable
fun sizeDisplay(
    modifier: Modifier = Modifier,
    onValueChange: (Float) -> Unit = {},
    onReset: () -> Unit = {},
    value: Float = 20f,
) {
    // A step of 1 over 1 to 100 lets the slider stop on each whole percent.
    ValueSlider(modifier, onValueChange, onReset, 1f, value, "${value.roundToInt()}%", stringResource(R.string.asset_size), 1f..100f)
}
