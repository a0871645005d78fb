/*
 * Draws a horizontal slider inside a rounded rectangle and lets the user set its value by dragging
 * or tapping. Each size change renders a background bitmap holding the caller's content and a
 * stroked rounded border. Each draw then paints that bitmap, overlays a left-to-right gradient
 * from getGradientColors and places an indicator at the fraction given by getValue. The caller's
 * lambdas decide which controller property the bar reads, writes and converts from initialValue.
 */
package ui.colorpicker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun DrawProgressBorder(
    modifier: Modifier = Modifier,
    controller: ColorPickerController,
    borderWidth: Dp = 6.dp,
    progressWidth: Dp = 5.dp,
    backgroundColor: Color = Color.e(),
    image: ImageBitmap? = null,
    indicatorGap: Dp = 12.dp,
    progressColor: Color = Color.j(),
    alpha: Float = 1f,
    indicatorPaint: Paint = Paint().apply {
        // These defaults read the earlier progressColor and alpha parameters, so they apply only
        // when the caller supplies no paint of its own.
        color = progressColor
        this.alpha = alpha
    },
    initialValue: Color? = null,
    drawContent: Canvas.(IntSize) -> Unit = {},
    getValue: ColorPickerController.() -> Float,
    setValue: ColorPickerController.(Float, Boolean) -> Unit,
    computeInitial: (Color) -> Float,
    getGradientColors: ColorPickerController.() -> List<Color>
) {
    val density = LocalDensity.current
    /* Rendered again on every size change and drawn under the gradient */
    var background: ImageBitmap? = null
    val borderPaint = Paint().apply {
        style = PaintingStyle.b()
        strokeWidth = with(density) { progressWidth.toPx() }
        color = backgroundColor
    }
    // Only the colour is set here, because the shader is replaced with a fresh gradient on every
    // draw.
    val colorPaint = Paint().apply { color = controller.colorPicker().value }
    // The gap in pixels becomes the radius of the circular indicator.
    val gap = with(density) { indicatorGap.toPx() }
    // Kept with remember, so the one-time initial value survives recomposition.
    var isInitialized by remember { mutableStateOf(false) }

    /* Maps a horizontal position to a progress in [0, 1] */
    fun setProgressFromOffset(x: Float) {
        val bitmap = background
        // The x position is divided by the bitmap width and clamped, so on a 300 px bar x=150
        // gives 0.5, x=-20 gives 0 and x=400 gives 1. Until the first bitmap exists the value is
        // 0. User input passes true, unlike the initial value set at the end of the draw.
        controller.setValue((if (bitmap != null) x / bitmap.width else 0f).coerceIn(0f, 1f), true)
    }

    var modifiedModifier =
        modifier.fillMaxSize().clip(RoundedCornerShape(borderWidth))

    modifiedModifier = modifiedModifier.onSizeChanged { size ->
        if (size.width != 0 && size.height != 0) {
            background = ImageBitmap.fromDrawing(size) {
                drawContent(size)
                drawRoundRect(size, borderWidth, borderPaint)
            }
        }
    }

    // Drags and taps are detected in separate pointerInput blocks, so both detectors run. The Unit
    // key means neither block restarts on recomposition.
    modifiedModifier =
        modifiedModifier.pointerInput(Unit) {
            detectHorizontalDragGestures { change, _ -> setProgressFromOffset(change.position.x) }
        }
    modifiedModifier =
        modifiedModifier.pointerInput(Unit) {
            detectTapGestures { offset -> setProgressFromOffset(offset.x) }
        }

    Canvas(modifier = modifiedModifier) {
        val canvas = drawContext.canvas
        val bitmap = background
        if (bitmap != null) {
            // Layout comes from the bitmap rather than the canvas, so the gradient and indicator
            // match the last measured size.
            val bitmapSize = bitmap.intSize()
            val width = bitmapSize.width
            val height = bitmapSize.height
            canvas.drawBitmap(bitmap)
            val centerY = height * 0.5f
            val colors = controller.getGradientColors()
            // The gradient runs along the vertical centre from x=0 to the full width, spreading
            // the colours evenly across the bar.
            colorPaint.shader = LinearGradientShader(
                from = Offset(0f, centerY),
                to = Offset(width.toFloat(), centerY),
                colors = colors,
                tileMode = TileMode.a()
            )
            canvas.drawRoundRect(bitmap.intSize(), borderWidth, colorPaint)
            // The indicator is drawn last, so it sits on top of the gradient.
            canvas.drawProgressIndicator(
                progressValue = controller.getValue(),
                width = width,
                height = height,
                image = image,
                radius = gap,
                color = progressColor,
                alpha = alpha,
                paint = indicatorPaint,
            )
        }

        /* Applies the initial colour only once */
        if (initialValue != null && !isInitialized) {
            isInitialized = true
            // The initial colour is converted to a progress and written with false, unlike user
            // input.
            controller.setValue(computeInitial(initialValue), false)
        }
    }
}

private fun Canvas.drawProgressIndicator(
    progressValue: Float,
    width: Int,
    height: Int,
    image: ImageBitmap?,
    radius: Float,
    color: Color,
    alpha: Float,
    paint: Paint,
) {
    // The progress is clamped and scaled, so 0.25 on a 200x40 bar centres the indicator at (50,
    // 20).
    val progressCenter = Offset(progressValue.coerceIn(0f, 1f) * width, height * 0.5f)

    // With no image, a circle of the gap radius is drawn with the indicator paint instead.
    if (image == null) {
        drawCircle(progressCenter, radius, paint)
        return
    }
    drawBitmapCentered(image, progressCenter)
}
