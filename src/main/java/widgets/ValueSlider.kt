/*
 * A reusable card that shows a title in capitals, the caller's value label and a reset button
 * above a stepped slider. It holds no state, so the caller must pass each new value back in.
 */
package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dpad.AppCard
import io.peltelin.noscope.R
import kotlin.math.roundToInt

/**
 * A card with a title, the value's label, a slider over range in steps of step, and a reset button.
 */
@Composable
fun ValueSlider(
    modifier: Modifier = Modifier,
    onValueChange: (Float) -> Unit,
    onReset: () -> Unit,
    step: Float,
    value: Float,
    valueLabel: String,
    title: String,
    range: ClosedFloatingPointRange<Float>,
) {
    AppCard(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the spare width, keeping the value label and reset button
            // at the right end.
            Text(text = title.uppercase(), style = MaterialTheme.typography.labelSmall, modifier = Modifier.weight(1f))
            Text(text = valueLabel, style = MaterialTheme.typography.labelLarge)
            IconButton(onClick = onReset) {
                Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.reset))
            }
        }
        // Worked example for steps: range 1 to 100 with step 1 gives 99 / 1 = 99, minus 1 is 98
        // stops, so 100 positions. roundToInt keeps a float quotient such as 98.99999 from
        // dropping a stop.
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = range,
            // The stops between the two ends, one every step.
            steps = ((range.endInclusive - range.start) / step).roundToInt() - 1,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}
