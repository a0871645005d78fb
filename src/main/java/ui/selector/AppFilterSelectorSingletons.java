/*
 * Builds two Compose lambdas once, as static fields, so every caller reuses the same instances.
 * One draws the localized close label inside a RowScope. The other previews an AppRow for an
 * example AppInfo marked selected. Each body checks the changed flags and wraps its work in trace
 * events keyed like its lambda; otherwise it lets the composer skip its group.
 */
package ui.selector;

import android.graphics.drawable.ColorDrawable;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;


import kotlin.jvm.internal.Intrinsics;

import io.peltelin.noscope.R;


import material.Renderer;

import model.AppInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AppFilterSelectorSingletons {

    /**
     * The numeric key matches the one passed to traceEventStart in appRowPreview, tying trace
     * output to this lambda.
     */
    private static Function2 appRowPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-1550133944, false,
            (Function2) (composer, changed) -> appRowPreview((Composer) composer, (Integer) changed));

    private static Function3 closeButtonLambda = ComposableLambdaKt.composableLambdaInstance(392646134, false,
            (Function3) (scope, composer, changed) -> closeButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    public static final AppFilterSelectorSingletons INSTANCE = new AppFilterSelectorSingletons();

    public final Function3 getCloseButtonLambda() {
        return closeButtonLambda;
    }

    private static final Unit closeButtonContent(RowScope buttonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$ElevatedButton");
        // Reports the parameters as unchanged only when i & 17 is 16, for example i = 16; the
        // composer may then skip to the group end instead of rendering.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(392646134, i, -1, "io.sampledev.noscope.ui.selector.ComposableSingletons$AppFilterSelectorKt.lambda$392646134.<anonymous> (AppFilterSelector.kt:110)");
            }
            // Draws the close string resource with Renderer.text, leaving the other arguments at
            // zero or null values.
            Renderer.text(StringResources_androidKt.stringResource(R.string.close, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit appRowPreview(Composer composer, int i) {
        // Here the flag test is on the two low bits: i = 2 reports no change, while i = 0 or 3
        // asks for a run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1550133944, i, -1, "io.sampledev.noscope.ui.selector.ComposableSingletons$AppFilterSelectorKt.lambda$-1550133944.<anonymous> (AppFilterSelector.kt:153)");
            }
            AppInfo sampleApp = new AppInfo("Sample App", "com.sample.app", new ColorDrawable(), false);
            // The callback is created on first composition and stored, so recompositions pass
            // AppRow the same instance.
            Object next = composer.rememberedValue();
            if (next == Composer.Companion.getEmpty()) {
                next = (Function1) selected -> ignoreSelection((Boolean) selected);
                composer.updateRememberedValue(next);
            }
            AppFilterSelectorKt.AppRow(null, sampleApp, true, (Function1) next, composer, 3456, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // The preview does not react to selection changes.
    private static final Unit ignoreSelection(boolean selected) {
        return Unit.INSTANCE;
    }
}
