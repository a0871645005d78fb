/*
 * Exposes material3's Icon to Java: JvmName places the function on a class named IconViews and
 * fixes its JVM name as VectorIcon.
 */
@file:JvmName("IconViews")

package material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3's Icon under a name Java can call (its own JVM name is mangled).
 */
@JvmName("VectorIcon")
@Composable
fun VectorIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // Passes every argument through unchanged; the default tint is read from LocalContentColor
    // where the call is composed.
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
