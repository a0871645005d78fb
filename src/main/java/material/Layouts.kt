/*
 * Plain wrappers around Compose modifiers, Constraints and small composables, reached from Java
 * through the Layouts class. Size arguments come in as Float and are turned into dp. Constraints
 * arrive typed as Any and are cast back, which throws ClassCastException for any other type.
 */
@file:JvmName("Layouts")

package material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/*
 * Compose calls whose JVM names are mangled (they take Dp or Constraints), or that are inline,
 * under names the decompiled Java sections can call. Sizes are in dp.
 */

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    // Updater.set runs block on the node when it is first inserted, or when value differs from the
    // one remembered at the last composition.
    Updater<T>(composer).set(value, block)
}

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/**
 * The arguments follow Modifier.padding's order: start, top, end, bottom.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** The background of a surface at this elevation in the colour scheme. */
fun surfaceBackground(modifier: Modifier, colorScheme: ColorScheme, elevation: Float): Modifier =
    modifier.background(colorScheme.surfaceColorAtElevation(elevation.dp))

/**
 * The value arrives boxed as Any, so the cast unboxes it before maxWidth is read.
 */
fun maxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth

fun maxHeight(constraints: Any): Int = (constraints as Constraints).maxHeight

/** Measures with the constraints, their maxima replaced. */
fun measure(measurable: Measurable, constraints: Any, maxWidth: Int, maxHeight: Int): Placeable =
    measurable.measure((constraints as Constraints).copy(maxWidth = maxWidth, maxHeight = maxHeight))

@Composable
fun surface(modifier: Modifier, content: @Composable () -> Unit) {
    // The surface keeps material3's default colour, shape and elevation.
    Surface(modifier = modifier, content = content)
}

@Composable
fun linearProgress() {
    // Indeterminate, since no progress value is passed.
    LinearProgressIndicator()
}
