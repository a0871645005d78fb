/*
 * Provides a colour-editing panel. An HSV wheel and a brightness slider share one picker
 * controller, and their picks land in colorState. A debounced copy of colorState is reported
 * through onColorChange, shown in a swatch and echoed as hex text. HexColorTextField reports any
 * valid six-digit edit straight through the same callback, without going through colorState. The
 * starting colour is frozen on first composition so it can be shown and handed back.
 */
package ui.selector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.github.skydoves.colorpicker.compose.BrightnessSlider
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import io.peltelin.noscope.R
import app.prefs.CrosshairSettings
import app.ads.rememberDebouncedValue

@Composable
fun ColorSelector(
    color: Color = CrosshairSettings.defaultColor,
    onColorChange: (Color) -> Unit = {},
    onCancel: () -> Unit = {},
    onSave: (Color) -> Unit = {}
) {
    val controller = rememberColorPickerController()
    // Remembered without keys, so it keeps the first composition's colour even if the caller later
    // passes a new one; the left swatch and the outlined button both use it.
    val initialColor = remember { color }
    var colorState by remember { mutableStateOf(color) }
    val debouncedColor = rememberDebouncedValue(colorState, 5L)
    // The effect restarts on each new debounced value, including the first, so the caller hears
    // the starting colour once and then each settled pick.
    LaunchedEffect(debouncedColor) { onColorChange(debouncedColor) }
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HsvColorPicker(
            modifier = Modifier
                .size(280.dp)
                .padding(vertical = 8.dp),
            controller = controller,
            onColorChanged = { colorState = it.color },
            initialColor = color
        )
        // It shares the wheel's controller, so moving the slider changes the colour the wheel
        // reports through onColorChanged.
        BrightnessSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(8.dp),
            controller = controller,
            initialColor = color
        )
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left swatch holds the frozen starting colour and the right one the debounced current
            // colour, with an arrow between them.
            Box(
                modifier = Modifier
                    .size(32.dp, 24.dp)
                    .background(initialColor)
            )
            Image(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            Box(
                modifier = Modifier
                    .size(32.dp, 24.dp)
                    .background(debouncedColor)
            )
            Spacer(modifier = Modifier.width(8.dp))
            HexColorTextField(
                color = debouncedColor,
                onColorChange = { onColorChange(it) }
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The outlined button, labelled with the cancel string, passes the starting colour to
            // onSave so the caller can restore it.
            OutlinedButton(onClick = { onSave(initialColor) }) {
                Text(text = stringResource(R.string.cancel))
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Picks already went out live through onColorChange, so OK only closes.
            Button(onClick = onCancel) {
                Text(text = stringResource(R.string.save))
            }
        }
    }
}

@Composable
fun HexColorTextField(
    color: Color = Color(0xFFFFFF00),
    onColorChange: (Color) -> Unit = {}
) {
    // Masking drops the alpha byte and %06X pads to six uppercase digits, so ARGB 0x80123456
    // becomes "123456" and 0xFF0000FF becomes "0000FF".
    val hex = String.format("%06X", 0xFFFFFF and color.toArgb())
    // Keyed on hex, so any half-typed text is replaced whenever the incoming colour changes.
    var hexText by remember(hex) { mutableStateOf(hex) }
    val interactionSource = remember { MutableInteractionSource() }
    // Runs at first composition and after each edit. Since the starting text is already six
    // digits, the shown colour is reported back once on entry.
    LaunchedEffect(hexText) {
        if (hexText.length != 6) return@LaunchedEffect
        try {
            // parseColor on #RRGGBB yields an opaque colour. Non-hex characters throw
            // IllegalArgumentException, which is caught, so nothing is reported.
            onColorChange(Color(android.graphics.Color.parseColor("#$hexText")))
        } catch (e: IllegalArgumentException) {
            // Invalid hex input is ignored
        }
    }
    BasicTextField(
        value = hexText,
        onValueChange = {
            if (it.length <= 6) hexText = it.uppercase()
        },
        modifier = Modifier
            .width(116.dp)
            .padding(horizontal = 8.dp),
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        ),
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = @Composable { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = hexText,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                contentPadding = OutlinedTextFieldDefaults.contentPadding(top = 8.dp, bottom = 8.dp)
            )
        }
    )
}
