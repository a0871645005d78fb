/*
 * Maps a zero-based crosshair index to a built-in drawable resource and loads it for a given
 * context.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import io.peltelin.noscope.R

/**
 * The built-in crosshairs: index i is chr_(i + 1).
 */
object ImageResourceLoader {
    /**
     * There are 44 entries, so valid indexes are 0 to 43; for example, index 0 gives chr_1 and 43
     * gives chr_44.
     */
    private val drawables = intArrayOf(
        R.drawable.chr_1, R.drawable.chr_2, R.drawable.chr_3, R.drawable.chr_4, R.drawable.chr_5,
        R.drawable.chr_6, R.drawable.chr_7, R.drawable.chr_8, R.drawable.chr_9, R.drawable.chr_10,
        R.drawable.chr_11, R.drawable.chr_12, R.drawable.chr_13, R.drawable.chr_14, R.drawable.chr_15,
        R.drawable.chr_16, R.drawable.chr_17, R.drawable.chr_18, R.drawable.chr_19, R.drawable.chr_20,
        R.drawable.chr_21, R.drawable.chr_22, R.drawable.chr_23, R.drawable.chr_24, R.drawable.chr_25,
        R.drawable.chr_26, R.drawable.chr_27, R.drawable.chr_28, R.drawable.chr_29, R.drawable.chr_30,
        R.drawable.chr_31, R.drawable.chr_32, R.drawable.chr_33, R.drawable.chr_34, R.drawable.chr_35,
        R.drawable.chr_36, R.drawable.chr_37, R.drawable.chr_38, R.drawable.chr_39, R.drawable.chr_40,
        R.drawable.chr_41, R.drawable.chr_42, R.drawable.chr_43, R.drawable.chr_44,
    )

    /**
     * An index outside 0 to 43 throws ArrayIndexOutOfBoundsException.
     */
    fun drawableFor(index: Int): Int = drawables[index]

    /**
     * ContextCompat.getDrawable resolves the resource against the given context, so themed
     * attributes follow that context; the result is nullable.
     */
    fun load(context: Context, index: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableFor(index))
}
