/*
 * Builds an ImageVector from an XML resource parser and wraps it with config flags for the cache,
 * rethrowing any failure unchanged.
 */
package app.resources;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ImageVectorLoaderKt {
    public static final ImageVectorCache.ImageVectorEntry loadImageVectorEntry(Resources.Theme theme, Resources resources, XmlResourceParser xmlResourceParser, int configFlags) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(xmlResourceParser);
            y1.a_2 vectorParser = new y1.a_2(xmlResourceParser, 0, 2, null);
            ImageVector.Builder builder = y1.c_2.a(vectorParser, resources, theme, attrs);
            int eventType = 0;
            // Each pass feeds the previous call's result back in as eventType, starting from 0,
            // and advances the parser, until y1.c_2.d returns true.
            while (!y1.c_2.d(xmlResourceParser)) {
                eventType = y1.c_2.g(vectorParser, resources, attrs, theme, builder, eventType);
                xmlResourceParser.next();
            }
            // The stored flags are the caller's flags OR the value from vectorParser.a(); for
            // example, 0x1 and 0x4 give 0x5.
            return new ImageVectorCache.ImageVectorEntry(builder.build(), configFlags | vectorParser.a());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original Throwable propagates as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
