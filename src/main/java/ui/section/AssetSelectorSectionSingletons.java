/*
 * Provides content blocks for the asset selector section: a button label for choosing a custom
 * source, and a preview that renders the selector with inert callbacks. Both are static composable
 * lambda instances whose untyped lambdas cast their arguments and delegate through public
 * forwarding methods to private bodies. On first composition, the preview body remembers four
 * no-op callbacks. It then passes them, with the default crosshair color, into
 * AssetSelectorContent. The ignore methods discard their input and return Unit.
 */
package ui.section;

import android.net.Uri;

import base.Unit;

import composable.ComposableLambdaKt;

import app.functions.BinaryFunction;
import app.functions.TernaryFunction;
import app.functions.UnaryFunction;

import io.peltelin.noscope.R;

import jvm.Intrinsics;

import layout.RowScope;

import material.TextViews;

import app.prefs.CrosshairSettings;

import app.resources.StringResourcesKt;

import runtime.Composer;
import runtime.ComposerKt;

public final class AssetSelectorSectionSingletons {
    public static final AssetSelectorSectionSingletons instance = new AssetSelectorSectionSingletons();
    /**
     * Built when the class initializes; only this field is handed out, through
     * getCustomSourceButtonContent.
     */
    private static TernaryFunction customSourceButtonContent = ComposableLambdaKt.composableLambdaInstance(-1225882499, false,
            (TernaryFunction) (scope, composer, changed) -> customSourceButtonLambda((RowScope) scope, (Composer) composer, (Integer) changed));
    private static BinaryFunction selectorContent = ComposableLambdaKt.composableLambdaInstance(-1126086584, false,
            (BinaryFunction) (composer, changed) -> selectorPreviewLambda((Composer) composer, (Integer) changed));

    public static Unit ignoreUriLambda(Uri uri) {
        return ignoreUri(uri);
    }

    public static Unit selectorPreviewLambda(Composer composer, int changed) {
        return selectorPreviewBody(composer, changed);
    }

    /**
     * Receives an Integer already unboxed by the calling lambda, so a null value fails in that
     * lambda before reaching here.
     */
    public static Unit ignoreFirstValueLambda(int value) {
        return ignoreFirstValue(value);
    }

    public static Unit customSourceButtonLambda(RowScope scope, Composer composer, int changed) {
        return customSourceButtonBody(scope, composer, changed);
    }

    public static Unit ignoreSecondValueLambda(int value) {
        return ignoreSecondValue(value);
    }

    /**
     * Renders AssetSelectorContent with the default crosshair color and callbacks that ignore
     * their input.
     */
    private static final Unit selectorPreviewBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1126086584, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$AssetSelectorSectionKt.lambda$-1126086584.<anonymous> (AssetSelectorSection.kt:317)");
            }
            long color = CrosshairSettings.Companion.getDefaultColor();
            // The callbacks are remembered once and do nothing.
            Object rememberedFirst = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // An empty slot means first composition. The lambda is stored then, and the same
            // instance is returned on every later pass, which keeps the callback stable for
            // AssetSelectorContent.
            if (rememberedFirst == companion.getEmpty()) {
                rememberedFirst = (UnaryFunction) value -> ignoreFirstValueLambda((Integer) value);
                composer.updateRememberedValue(rememberedFirst);
            }
            UnaryFunction onFirstValue = (UnaryFunction) rememberedFirst;
            Object rememberedSecond = composer.rememberedValue();
            if (rememberedSecond == companion.getEmpty()) {
                rememberedSecond = (UnaryFunction) value -> ignoreSecondValueLambda((Integer) value);
                composer.updateRememberedValue(rememberedSecond);
            }
            UnaryFunction onSecondValue = (UnaryFunction) rememberedSecond;
            Object rememberedColor = composer.rememberedValue();
            if (rememberedColor == companion.getEmpty()) {
                // The color callback reuses the single NoOpLongListener instance instead of
                // allocating a lambda.
                rememberedColor = NoOpLongListener.INSTANCE;
                composer.updateRememberedValue(rememberedColor);
            }
            UnaryFunction onColor = (UnaryFunction) rememberedColor;
            Object rememberedUri = composer.rememberedValue();
            if (rememberedUri == companion.getEmpty()) {
                rememberedUri = (UnaryFunction) value -> ignoreUriLambda((Uri) value);
                composer.updateRememberedValue(rememberedUri);
            }
            // The default mask 1 marks only the first, null argument as defaulted. The four
            // callbacks, the 0 and 2 values and the color are all passed explicitly.
            AssetSelectorContentKt.AssetSelectorContent(null, onFirstValue, onSecondValue, onColor, (UnaryFunction) rememberedUri, 0, 2, color, composer, 14380464, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ignoreFirstValue(int value) {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreSecondValue(int value) {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreUri(Uri it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit customSourceButtonBody(RowScope $this$ElevatedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$ElevatedButton");
        // Bit 0 forces a run. Otherwise the body runs unless the flags under 0x11 equal 16, the
        // unchanged pattern for this scope-receiving lambda.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1225882499, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$AssetSelectorSectionKt.lambda$-1225882499.<anonymous> (AssetSelectorSection.kt:260)");
            }
            // The label is the btn_custom_src string, with every other text parameter left at its
            // default.
            TextViews.Text(StringResourcesKt.stringResource(R.string.btn_custom_src, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands out the lambda created at class load instead of building a new one on each call.
     */
    public final TernaryFunction getCustomSourceButtonContent() {
        return customSourceButtonContent;
    }
}
