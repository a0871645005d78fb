/*
 * Composable helpers that read Resources from the composition through composer.consume and return
 * a plain or formatted string for a resource id. Each lookup is wrapped in trace events when
 * tracing is active.
 */
package app.resources;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.q0_2;

import java.util.Arrays;

public abstract class StringResourcesKt {
    public static final String stringResource(int id, Composer composer, int changed) {
        // Start and end use the same check, so a trace section is opened only when it is also
        // closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1223887937, changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:33)");
        }
        Resources resources = (Resources) composer.consume(q0_2.j());
        String string = resources.getString(id);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }

    public static final String stringResourceFormat(int id, Object[] formatArgs, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2071230100, changed, -1, "androidx.compose.ui.res.stringResource (StringResources.android.kt:46)");
        }
        Resources resources = (Resources) composer.consume(q0_2.j());
        // formatArgs is copied before being passed as varargs; an empty array formats with no
        // arguments, and a null array throws at formatArgs.length.
        String string = resources.getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return string;
    }
}
