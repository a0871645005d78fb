/*
 * Supplies four composable content blocks for the offset section: an increase-position label,
 * reset-X and reset-Y button contents, and a preview of OffsetContent with all defaults. Each is
 * created once at class initialization with composableLambdaInstance; its untyped lambda casts the
 * arguments and forwards through a public method to a private body. The reset bodies receive the
 * button's RowScope and draw a refresh icon, a gap and a label, while the others take only the
 * composer and flags. Every body either runs its content or skips the group based on the change
 * flags, and writes trace markers only while tracing is on. Three of the blocks are exposed
 * through getters.
 */
package ui.section;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.painter.Painter;

import base.Unit;

import composable.ComposableLambdaKt;

import app.functions.BinaryFunction;
import app.functions.TernaryFunction;

import io.peltelin.noscope.R;

import jvm.Intrinsics;

import layout.RowScope;
import layout.SpacerKt;

import material.IconViews;
import material.TextViews;

import resources.PainterResourcesKt;
import app.resources.StringResourcesKt;

import runtime.Composer;
import runtime.ComposerKt;

import ui.Modifier;

import unit.DpUnits;

public final class OffsetSectionSingletons {
    public static final OffsetSectionSingletons instance = new OffsetSectionSingletons();
    /**
     * Takes only the composer and flags, unlike the two reset contents, which also receive the
     * RowScope of the button they fill.
     */
    private static BinaryFunction increaseButtonContent = ComposableLambdaKt.composableLambdaInstance(2045215878, false,
            (BinaryFunction) (composer, changed) -> increaseButtonLambda((Composer) composer, (Integer) changed));
    private static TernaryFunction resetXButtonContent = ComposableLambdaKt.composableLambdaInstance(-507208537, false,
            (TernaryFunction) (scope, composer, changed) -> resetXButtonLambda((RowScope) scope, (Composer) composer, (Integer) changed));
    private static TernaryFunction resetYButtonContent = ComposableLambdaKt.composableLambdaInstance(-850692450, false,
            (TernaryFunction) (scope, composer, changed) -> resetYButtonLambda((RowScope) scope, (Composer) composer, (Integer) changed));
    private static BinaryFunction previewContent = ComposableLambdaKt.composableLambdaInstance(488730414, false,
            (BinaryFunction) (composer, changed) -> previewLambda((Composer) composer, (Integer) changed));

    public static Unit previewLambda(Composer composer, int changed) {
        return previewBody(composer, changed);
    }

    public static Unit resetYButtonLambda(RowScope scope, Composer composer, int changed) {
        return resetYButtonBody(scope, composer, changed);
    }

    public static Unit increaseButtonLambda(Composer composer, int changed) {
        return increaseButtonBody(composer, changed);
    }

    public static Unit resetXButtonLambda(RowScope scope, Composer composer, int changed) {
        return resetXButtonBody(scope, composer, changed);
    }

    private static final Unit increaseButtonBody(Composer composer, int changed) {
        // With no parameters, the skip test looks at the two low bits: 2 there means nothing
        // changed and no run is forced, so the composer may skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2045215878, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$OffsetSectionKt.lambda$2045215878.<anonymous> (OffsetSection.kt:124)");
            }
            // Renders the asset_position_inc string, with all other text parameters left at their
            // defaults.
            TextViews.Text(StringResourcesKt.stringResource(R.string.asset_position_inc, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit previewBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(488730414, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$OffsetSectionKt.lambda$488730414.<anonymous> (OffsetSection.kt:304)");
            }
            // Eleven placeholder arguments and the mask 2047, whose eleven low bits are all set,
            // leave every OffsetContent parameter at its default.
            OffsetContentKt.OffsetContent(null, null, null, null, null, null, null, null, 0, 0, 0, composer, 0, 0, 2047);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit resetXButtonBody(RowScope $this$ElevatedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$ElevatedButton");
        // Bit 0 forces a run. Otherwise the body is skipped only when the bits under 0x11 equal
        // 16, the unchanged pattern for this scope-receiving lambda.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-507208537, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$OffsetSectionKt.lambda$-507208537.<anonymous> (OffsetSection.kt:182)");
            }
            // The icon is loaded as a drawable painter here, whereas the app filter section draws
            // its refresh icon from a vector.
            Painter painter = PainterResourcesKt.painterResource(R.drawable.ic_refresh_24, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            // The icon gets 16 dp through SizeKt.o and the spacer gets 8 dp through SizeKt.t, each
            // applied to a fresh Modifier.Companion.
            Modifier iconModifier = SizeKt.o(companion, DpUnits.dp(16));
            // Both reset buttons use the reset string as the icon's content description; only the
            // visible label tells X from Y.
            IconViews.PainterIcon(painter, StringResourcesKt.stringResource(R.string.reset, composer, 0), iconModifier, 0L, composer, 384, 8);
            SpacerKt.Spacer(SizeKt.t(companion, DpUnits.dp(8)), composer, 6);
            TextViews.Text(StringResourcesKt.stringResource(R.string.reset_x, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit resetYButtonBody(RowScope $this$ElevatedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$ElevatedButton");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-850692450, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$OffsetSectionKt.lambda$-850692450.<anonymous> (OffsetSection.kt:195)");
            }
            // Repeats the reset-X steps; only the label string differs, so any layout change must
            // be made in both bodies.
            Painter painter = PainterResourcesKt.painterResource(R.drawable.ic_refresh_24, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            Modifier iconModifier = SizeKt.o(companion, DpUnits.dp(16));
            IconViews.PainterIcon(painter, StringResourcesKt.stringResource(R.string.reset, composer, 0), iconModifier, 0L, composer, 384, 8);
            SpacerKt.Spacer(SizeKt.t(companion, DpUnits.dp(8)), composer, 6);
            // reset_y is the only resource that sets this button apart from the reset-X one.
            TextViews.Text(StringResourcesKt.stringResource(R.string.reset_y, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the static instance, so repeated calls yield the same lambda.
     */
    public final TernaryFunction getResetXButtonContent() {
        return resetXButtonContent;
    }

    public final TernaryFunction getResetYButtonContent() {
        return resetYButtonContent;
    }

    /**
     * The increase content has no RowScope receiver, which is why its type is BinaryFunction.
     */
    public final BinaryFunction getIncreaseButtonContent() {
        return increaseButtonContent;
    }
}
