/*
 * Shows and edits the crosshair asset's rotation. RotationSection collects the rotation from the
 * view model's flow, builds change and reset callbacks, and calls RotationDisplay, which renders a
 * ValueSlider labelled in degrees over 0 to 360. Slider changes go to the view model through
 * saveRotation and resets through restoreRotation. Both composables open a restart group, compute
 * per-parameter change flags and run or skip their body. They then register a restart lambda that
 * calls them again with the same arguments and the force bit set. RotationDisplay also works
 * alone, defaulting to a no-op change handler, a no-op reset and 180 degrees.
 */
package ui.section;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.peltelin.noscope.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.ranges.RangesKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import androidx.compose.ui.Modifier;

import app.control.CrosshairViewModel;

import widgets.ValueSliderKt;

public abstract class RotationSectionKt {
    /**
     * Called from the restart lambda with the arguments captured at the end of the last
     * composition.
     */
    public static Unit rotationSectionRestartLambda(Modifier modifier, CrosshairViewModel viewModel, int changed, int defaults, Composer composer, int scopeChanged) {
        return restartRotationSection(modifier, viewModel, changed, defaults, composer, scopeChanged);
    }

    public static Unit ignoreFloatLambda(float value) {
        return ignoreFloat(value);
    }

    public static Unit rotationChangeLambda(CrosshairViewModel viewModel, float rotation) {
        return onRotationChange(viewModel, rotation);
    }

    public static Unit rotationDisplayRestartLambda(Modifier modifier, Function1 onValueChange, Function0 onReset, float rotation, int changed, int defaults, Composer composer, int scopeChanged) {
        return restartRotationDisplay(modifier, onValueChange, onReset, rotation, changed, defaults, composer, scopeChanged);
    }

    /**
     * Flag layout: modifier in bits 1-2, onValueChange in 4-5, onReset in 7-8 and rotation in
     * 10-11. Each parameter gets the higher bit when changed and the lower bit when unchanged, and
     * bit 0 forces a run.
     */
    public static final void RotationDisplay(Modifier modifier, Function1 onValueChange, Function0 onReset, float rotation, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-2113625294);
        // Each bit of defaults marks a parameter that takes its default value.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter gets both bits, and the skip test below reads that as
            // unchanged because its mask keeps only the lower bit.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int onValueChangeDefault = defaults & 2;
        if (onValueChangeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // Lambdas are compared by instance, so a caller that builds a new lambda on every pass
            // marks this parameter changed every time.
            dirty |= restartComposer.changedInstance(onValueChange) ? 32 : 16;
        }
        int onResetDefault = defaults & 4;
        Function0 currentOnReset;
        if (onResetDefault != 0) {
            dirty |= 0x180;
            currentOnReset = onReset;
        } else if ((changed & 0x180) == 0) {
            currentOnReset = onReset;
            dirty |= restartComposer.changedInstance(onReset) ? 256 : 128;
        } else {
            currentOnReset = onReset;
        }
        int rotationDefault = defaults & 8;
        if (rotationDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(rotation) ? 2048 : 1024;
        }
        Function1 currentOnValueChange;
        // 0x493 keeps the force bit and the lower bit of each pair. 1170 is 2+16+128+1024, meaning
        // all four unchanged and no force. For example, flags 1170 skip the body, while flags 1172
        // (modifier changed) mask to 1168 and run it.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                // Defaults are only filled in on the executing branch; the skipped branch keeps
                // whatever was passed.
                currentModifier = Modifier.Companion;
            }
            if (onValueChangeDefault != 0) {
                // The default no-op handlers are remembered once, so recompositions pass the same
                // instances to ValueSlider and do not mark it changed.
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function1) value -> ignoreFloatLambda((Float) value);
                    restartComposer.updateRememberedValue(remembered);
                }
                currentOnValueChange = (Function1) remembered;
            } else {
                currentOnValueChange = onValueChange;
            }
            if (onResetDefault != 0) {
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> ignoreClick();
                    restartComposer.updateRememberedValue(remembered);
                }
                currentOnReset = (Function0) remembered;
            }
            if (rotationDefault != 0) {
                rotation = 180.0F;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2113625294, dirty, -1, "io.example.noscope.ui.section.RotationDisplay (RotationSection.kt:36)");
            }
            // The label is the rotation followed by a degree sign, so 45.5 shows as 45.5°. The
            // forwarded flags keep the first three parameters' bits, mark the fixed fourth
            // argument with 0xc00, and shift rotation's bits left by three into the fifth slot at
            // 0xe000.
            ValueSliderKt.ValueSlider(currentModifier, currentOnValueChange, currentOnReset, 5.0F, rotation, rotation + "\u00b0", StringResources_androidKt.stringResource(R.string.asset_rotation, restartComposer, 0), RangesKt.rangeTo(0.0F, 360.0F),
                    restartComposer, dirty & 0xe | 0xc00 | dirty & 0x70 | dirty & 0x380 | dirty << 3 & 0xe000, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
            currentOnValueChange = onValueChange;
        }
        Function0 resetForRestart = currentOnReset;
        float rotationForRestart = rotation;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierForRestart = currentModifier;
            Function1 valueChangeForRestart = currentOnValueChange;
            // The restart lambda captures the original changed and defaults, not dirty, so a
            // restart recomputes every flag from scratch.
            scope.updateScope((nextComposer, nextChanged) -> rotationDisplayRestartLambda(modifierForRestart, valueChangeForRestart, resetForRestart, rotationForRestart, changed, defaults, nextComposer, nextChanged));
        }
    }

    private static final Unit ignoreFloat(float value) {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreClick() {
        return Unit.INSTANCE;
    }

    private static final Unit restartRotationDisplay(Modifier modifier, Function1 onValueChange, Function0 onReset, float rotation, int changed, int defaults, Composer composer, int scopeChanged) {
        // OR-ing in 1 sets the force bit, so a restart always runs the body instead of skipping
        // it.
        RotationDisplay(modifier, onValueChange, onReset, rotation, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void RotationSection(Modifier modifier, CrosshairViewModel viewModel, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(935439322);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The view model uses bits 4-5, so the skip test needs both modifier and view model
        // unchanged (2 + 16 = 18) with no forced run.
        int dirtyWithViewModel = (changed & 0x30) == 0 ? dirty | (restartComposer.changedInstance(viewModel) ? 32 : 16) : dirty;
        if (restartComposer.shouldExecute((dirtyWithViewModel & 0x13) != 18, dirtyWithViewModel & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(935439322, dirtyWithViewModel, -1, "io.example.noscope.ui.section.RotationSection (RotationSection.kt:17)");
            }
            // Reading the collected state here ties this scope to the flow, so each new rotation
            // value recomposes the section; rotationValue unboxes it through Number.
            float rotation = rotationValue(FlowExtKt.collectAsStateWithLifecycle(viewModel.getRotationFlow(), (LifecycleOwner) null, null, null, restartComposer, 0, 7));
            boolean viewModelChanged = restartComposer.changedInstance(viewModel);
            Object rememberedChange = restartComposer.rememberedValue();
            // The callbacks are rebuilt when the view model instance changes, so they never keep
            // calling an old one; otherwise the remembered ones are reused.
            if (viewModelChanged || rememberedChange == Composer.Companion.getEmpty()) {
                rememberedChange = (Function1) value -> rotationChangeLambda(viewModel, (Float) value);
                restartComposer.updateRememberedValue(rememberedChange);
            }
            Function1 onValueChange = (Function1) rememberedChange;
            boolean viewModelChangedForReset = restartComposer.changedInstance(viewModel);
            Object rememberedReset = restartComposer.rememberedValue();
            if (viewModelChangedForReset || rememberedReset == Composer.Companion.getEmpty()) {
                rememberedReset = (Function0) () -> onRotationReset(viewModel);
                restartComposer.updateRememberedValue(rememberedReset);
            }
            Function0 onReset = (Function0) rememberedReset;
            Modifier currentModifier = modifier;
            // Only the modifier's flags (dirty & 0xe) are forwarded and the defaults mask is 0.
            // RotationDisplay therefore compares its other arguments itself and uses none of its
            // defaults.
            RotationDisplay(currentModifier, onValueChange, onReset, rotation, restartComposer, dirtyWithViewModel & 0xe, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = currentModifier;
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierForRestart = modifier;
            scope.updateScope((nextComposer, nextChanged) -> rotationSectionRestartLambda(modifierForRestart, viewModel, changed, defaults, nextComposer, nextChanged));
        }
    }

    private static final float rotationValue(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final Unit onRotationChange(CrosshairViewModel viewModel, float rotation) {
        // Every slider change goes straight to saveRotation.
        viewModel.saveRotation(rotation);
        return Unit.INSTANCE;
    }

    private static final Unit onRotationReset(CrosshairViewModel viewModel) {
        viewModel.restoreRotation();
        return Unit.INSTANCE;
    }

    private static final Unit restartRotationSection(Modifier modifier, CrosshairViewModel viewModel, int changed, int defaults, Composer composer, int scopeChanged) {
        RotationSection(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
