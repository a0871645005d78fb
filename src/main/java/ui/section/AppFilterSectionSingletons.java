/*
 * Holds three composable content blocks for the app filter section. Each is built once as a static
 * field by wrapping a body method in composableLambdaInstance, so the same instance is reused
 * across compositions. Each field's lambda casts its untyped arguments and calls a public
 * forwarding method, which calls a private body. The bodies share one pattern: check the change
 * flags, then either emit content between optional trace markers or skip the group. Only the reset
 * button content has a getter here; it draws a refresh icon, a spacer and a label inside a button
 * row. The other two render a section header and an app filter display with their defaults.
 */
package ui.section;


import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import components.SectionHeaderKt;

import androidx.compose.material.icons.filled.RefreshKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material.icons.Icons;

import io.peltelin.noscope.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.MaterialTheme;
import material.IconViews;
import material.Layouts;
import material.Renderer;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;


import androidx.compose.ui.graphics.vector.ImageVector;

public final class AppFilterSectionSingletons {
    public static final AppFilterSectionSingletons instance = new AppFilterSectionSingletons();
    /**
     * Invoked with the RowScope of an elevated button's content; the cast to Integer unboxes the
     * change flags, so a null there would throw before the body runs.
     */
    private static Function3 resetButtonContent = ComposableLambdaKt.composableLambdaInstance(1737515321, false,
            (Function3) (scope, composer, changed) -> resetButtonLambda((RowScope) scope, (Composer) composer, (Integer) changed));
    private static Function2 headerContent = ComposableLambdaKt.composableLambdaInstance(-914443591, false,
            (Function2) (composer, changed) -> headerLambda((Composer) composer, (Integer) changed));
    private static Function2 placeholderContent = ComposableLambdaKt.composableLambdaInstance(-1108480164, false,
            (Function2) (composer, changed) -> placeholderLambda((Composer) composer, (Integer) changed));

    public static Unit headerLambda(Composer composer, int changed) {
        return headerBody(composer, changed);
    }

    public static Unit placeholderLambda(Composer composer, int changed) {
        return placeholderBody(composer, changed);
    }

    public static Unit resetButtonLambda(RowScope scope, Composer composer, int changed) {
        return resetButtonBody(scope, composer, changed);
    }

    private static final Unit resetButtonBody(RowScope $this$ElevatedButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$ElevatedButton, "$this$ElevatedButton");
        // Skips the content when nothing it reads has changed.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Trace markers are only written while a trace is running, and the traceEventEnd below
            // must stay paired with this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1737515321, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$AppFilterSectionKt.lambda$1737515321.<anonymous> (AppFilterSection.kt:151)");
            }
            ImageVector icon = RefreshKt.getRefresh(Icons.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            // The button row holds an icon of size 16, a gap of width 8, then the label in the
            // theme's labelLarge style.
            Modifier iconModifier = Layouts.size(companion, 16);
            // The reset string serves only as the icon's content description, while the visible
            // label below reads select_apps.
            IconViews.VectorIcon(icon, StringResources_androidKt.stringResource(R.string.reset, composer, 0), iconModifier, 0L, composer, 384, 8);
            SpacerKt.Spacer(Layouts.width(companion, 8), composer, 6);
            Renderer.text(StringResources_androidKt.stringResource(R.string.select_apps, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // skipToGroupEnd keeps the content emitted on the last pass in place, rather than
            // leaving the group empty.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit placeholderBody(Composer composer, int changed) {
        // With no parameters, only the two low flag bits matter: a value of 2 there means nothing
        // changed and no run is forced, so the composer may skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1108480164, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$AppFilterSectionKt.lambda$-1108480164.<anonymous> (AppFilterSection.kt:178)");
            }
            // The final 15 sets four default bits, one for each placeholder argument, so the
            // display is shown with its own defaults.
            AppFilterSectionKt.AppFilterDisplay(null, null, null, false, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit headerBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-914443591, changed, -1,
                        "io.example.noscope.ui.section.ComposableSingletons$AppFilterSectionKt.lambda$-914443591.<anonymous> (AppFilterSection.kt:170)");
            }
            // Both arguments are null and the default mask 3 covers both of them, so the header
            // falls back to its defaults.
            SectionHeaderKt.SectionHeader(null, null, composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static instance, so every caller that passes it as button content gets
     * the same lambda.
     */
    public final Function3 getResetButtonContent() {
        return resetButtonContent;
    }
}
