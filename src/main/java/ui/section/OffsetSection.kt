/*
 * Shows a card with the X and Y offsets held by CrosshairViewModel and lets the user nudge them
 * with four arrow buttons that repeat while held, edit the move step, and reset each axis.
 * OffsetSection collects the X, Y and step flows and routes every button press or step edit back
 * to the view model. OffsetDisplay holds no offset state of its own and only draws the values it
 * is given. LabelValueChip draws the two-tone X and Y readouts. HoldableIconButton turns a tap
 * into one call and a held press into repeated calls until release.
 */
package ui.section

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import io.peltelin.noscope.R

import app.control.CrosshairViewModel

import dpad.AppCard
import ui.component.pressEffect

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OffsetSection(
    modifier: Modifier = Modifier,
    viewModel: CrosshairViewModel,
) {
    // Each value is read from the view model's flows while the lifecycle is at least started, so
    // moves and resets show up here without any local copy to keep in sync.
    val x by viewModel.getOffsetXFlow().collectAsStateWithLifecycle()
    val y by viewModel.getOffsetYFlow().collectAsStateWithLifecycle()
    val step by viewModel.getStepFlow().collectAsStateWithLifecycle()

    OffsetDisplay(
        modifier = modifier,
        onUpClick = { viewModel.launchMoveUp() },
        onDownClick = { viewModel.launchMoveDown() },
        onValueChanged = { newValue ->
            viewModel.setStep(newValue)
        },
        onLeftClick = { viewModel.launchMoveLeft() },
        onRightClick = { viewModel.launchMoveRight() },
        onResetXClick = { viewModel.launchResetX() },
        onResetYClick = { viewModel.launchResetY() },
        x = x,
        y = y,
        step = step,
    )
}

/**
 * Has no state of its own; with the defaults it renders at 0, 0 with a step of 10, and every
 * callback does nothing.
 */
@Composable
fun OffsetDisplay(
    modifier: Modifier = Modifier,
    onUpClick: () -> Unit = {},
    onDownClick: () -> Unit = {},
    onValueChanged: (Int) -> Unit = {},
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
    onResetXClick: () -> Unit = {},
    onResetYClick: () -> Unit = {},
    x: Int = 0,
    y: Int = 0,
    step: Int = 10,
) {
    AppCard(
        modifier = modifier,
    ) {
        // Captured here so the step field's Done action can drop focus, which dismisses the
        // keyboard.
        val focusManager = LocalFocusManager.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.asset_position).uppercase(),
                style = MaterialTheme.typography.labelSmall,
            )
            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Offsets are shown as plain decimal strings, including any negative sign,
                    // with no formatting or clamping.
                    LabelValueChip("X", x.toString())
                    Spacer(modifier = Modifier.height(8.dp))
                    LabelValueChip("Y", y.toString())
                    Spacer(modifier = Modifier.height(16.dp))
                    // The field's text always comes from step, so input that does not parse as an
                    // Int is ignored and the old number stays. For example, with step 10, typing
                    // "10a", clearing the field, or entering a number too large for Int gives null
                    // from toIntOrNull, and the field keeps showing "10". Input such as "-5"
                    // parses and is passed on as -5.
                    OutlinedTextField(
                        value = step.toString(),
                        onValueChange = { newValue ->
                            newValue.toIntOrNull()?.let { onValueChanged(it.toInt()) }
                        },
                        modifier = Modifier.width(100.dp),
                        label = { Text(text = "Step") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        singleLine = true,
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each arrow passes the same callback for tap and hold, so one tap moves once
                    // and holding moves repeatedly.
                    HoldableIconButton(
                        onClick = onUpClick,
                        onHold = onUpClick,
                        icon = painterResource(R.drawable.arrow_up),
                        contentDescription = "Up",
                    )
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        HoldableIconButton(
                            onClick = onLeftClick,
                            onHold = onLeftClick,
                            icon = painterResource(R.drawable.arrow_left),
                            contentDescription = "Left",
                        )
                        // The gap equals the 48 dp button size, so Left and Right sit either side
                        // of the Up and Down column and form a cross.
                        Spacer(modifier = Modifier.width(48.dp))
                        HoldableIconButton(
                            onClick = onRightClick,
                            onHold = onRightClick,
                            icon = painterResource(R.drawable.arrow_right),
                            contentDescription = "Right",
                        )
                    }
                    HoldableIconButton(
                        onClick = onDownClick,
                        onHold = onDownClick,
                        icon = painterResource(R.drawable.arrow_down),
                        contentDescription = "Down",
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedButton(onClick = onResetXClick, modifier = Modifier.pressEffect()) {
                    Text(
                        text = "RESET X",
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                OutlinedButton(onClick = onResetYClick, modifier = Modifier.pressEffect()) {
                    Text(
                        text = "RESET Y",
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }

        }
    }
}

@Composable
fun LabelValueChip(label: String, value: String, modifier: Modifier = Modifier) {
    // RoundedCornerShape(50) is a percentage, so the clipped row becomes a pill. The two boxes use
    // 12 dp padding at the outer ends and 8 dp at the inner sides, which gives 16 dp around the
    // colour seam.
    Row(
        modifier = modifier.clip(RoundedCornerShape(50)),
    ) {
        // Label part: flat color
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(start = 12.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp
            )
        }
        // Value part: primary accent color
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primary)
                .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 13.sp
            )
        }
    }
}

/**
 * Calls onClick for a tap. After a long press, it waits initialDelay and then calls onHold every
 * interval until the button is released. With the defaults, the first onHold comes 300 ms after
 * the long press registers and then every 50 ms, so holding one more second after that gives about
 * 15 calls.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HoldableIconButton(
    onClick: () -> Unit,
    onHold: () -> Unit,
    initialDelay: Long = 300L, // Delay before repeat starts
    interval: Long = 50L,       // Repeat interval
    icon: Painter,
    contentDescription: String,
) {
    val coroutineScope = rememberCoroutineScope()
    // Keeps the repeat loop running; clearing it ends the loop at its next check.
    var isRepeating by remember { mutableStateOf(false) }
    // Becomes true only once repeating has actually begun, and is used to suppress the tap
    // callback after a repeat.
    var isPressed by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // Press state comes from the same interaction source given to combinedClickable, which is how
    // a release after a long click is noticed.
    val currentlyPressed by interactionSource.collectIsPressedAsState()

    // Releasing the button stops any running repeat
    LaunchedEffect(currentlyPressed) {
        // Clearing both flags on release lets a running loop exit after its current delay, and
        // re-arms the button for a plain tap.
        if (!currentlyPressed) {
            isPressed = false
            isRepeating = false
        }
    }

    // Clipping before combinedClickable keeps the press ripple inside the circle.
    Surface(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .combinedClickable(
                interactionSource = interactionSource,
                onLongClick = {
                    isRepeating = true
                    isPressed = false
                    coroutineScope.launch {
                        // A release during this wait clears isRepeating, so a long press that ends
                        // within initialDelay triggers no onHold at all.
                        delay(initialDelay)
                        // If still held after the delay, start repeat
                        if (!isRepeating) return@launch
                        // Set only after the wait, so a long press released early still leaves a
                        // later tap able to fire onClick.
                        isPressed = true
                        // onHold runs before each delay, so the first repeat fires right after
                        // initialDelay. The coroutine lives in this composable's scope and is
                        // cancelled if the button leaves composition.
                        while (isRepeating) {
                            onHold()
                            delay(interval)
                        }
                    }
                },
                onClick = {
                    // No single click once the repeat has started
                    if (!isPressed) onClick()
                    isRepeating = false
                },
            ),
        shape = CircleShape,
    ) {
        // The 8 dp padding inside the 48 dp circle leaves the icon a 32 dp area.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.padding(8.dp),
        )
    }
}
