/*
 * Builds three Compose lambdas once as static fields: a preview that renders ColorSelector with
 * zero and null arguments, plus the content of a save button and a cancel button. Each button
 * shows a localized label. Getters expose the two button lambdas. Each body checks the changed
 * flags and brackets its work in trace events keyed like its lambda; otherwise it lets the
 * composer skip its group.
 */
package ui.selector;

import app.functions.BinaryFunction;
import app.functions.TernaryFunction;
import app.resources.StringResourcesKt;

import core.Unit;

import internal.ComposableLambdaKt;

import intrinsics.Checks;

import io.peltelin.noscope.R;

import layout.ButtonScope;

import material.Renderer;

import runtime.Composer;
import runtime.ComposerKt;

public final class ColorSelectorSingletons {

    public static final ColorSelectorSingletons INSTANCE = new ColorSelectorSingletons();
    /**
     * Keys given here reappear in each body's traceEventStart, linking trace output to the
     * matching lambda.
     */
    private static BinaryFunction previewLambda = ComposableLambdaKt.composableLambdaInstance(1328818881, false,
            (BinaryFunction) (composer, changed) -> previewContent((Composer) composer, (Integer) changed));

    private static TernaryFunction saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(2133817941, false,
            (TernaryFunction) (scope, composer, changed) -> saveButtonContent((ButtonScope) scope, (Composer) composer, (Integer) changed));
    private static TernaryFunction cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(348796909, false,
            (TernaryFunction) (scope, composer, changed) -> cancelButtonContent((ButtonScope) scope, (Composer) composer, (Integer) changed));

    public final TernaryFunction getSaveButtonLambda() {
        return saveButtonLambda;
    }

    public final TernaryFunction getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    private static final Unit cancelButtonContent(ButtonScope buttonScope, Composer composer, int i) {
        Checks.checkNotNullParameter(buttonScope, "$this$ElevatedButton");
        // Reports the scope as unchanged only when i & 17 is 16, for example i = 16, letting the
        // composer skip to the group end; i = 17 asks for a run.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(348796909, i, -1, "io.sampledev.noscope.ui.selector.ComposableSingletons$ColorSelectorKt.lambda$348796909.<anonymous> (ColorSelector.kt:120)");
            }
            // Renders the cancel string with zero or null for every other argument.
            Renderer.render(StringResourcesKt.stringResource(R.string.cancel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit previewContent(Composer composer, int i) {
        // Checks the two low bits: i = 2 reports no change, while i = 0 or 3 asks for a run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1328818881, i, -1, "io.sampledev.noscope.ui.selector.ComposableSingletons$ColorSelectorKt.lambda$1328818881.<anonymous> (ColorSelector.kt:178)");
            }
            // Calls ColorSelector with a zero long and null for its other object arguments.
            ColorSelectorKt.ColorSelector(0L, null, null, null, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit saveButtonContent(ButtonScope buttonScope, Composer composer, int i) {
        Checks.checkNotNullParameter(buttonScope, "$this$FilledTonalButton");
        // Uses the same i & 17 test as cancelButtonContent, so i = 16 may skip while i = 17
        // renders.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2133817941, i, -1, "io.sampledev.noscope.ui.selector.ComposableSingletons$ColorSelectorKt.lambda$2133817941.<anonymous> (ColorSelector.kt:124)");
            }
            // Same call shape as the cancel label, with the save string instead.
            Renderer.render(StringResourcesKt.stringResource(R.string.save, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
