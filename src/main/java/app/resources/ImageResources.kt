/*
 * Loads a drawable resource as a Compose ImageBitmap.
 */
package app.resources

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * The cast throws if the resource is not a BitmapDrawable.
 */
fun ImageBitmap.Companion.loadImageResource(resources: Resources, id: Int): ImageBitmap {
    return resources
        .getDrawable(id, null)
        .let { it as BitmapDrawable }
        .bitmap
        .asImageBitmap()
}
