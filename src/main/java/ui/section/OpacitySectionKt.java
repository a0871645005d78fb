/*
 * Renders an opacity slider and connects it to a view model's opacity stream. opacitySection reads
 * the current opacity from the view model's flow, builds callbacks that save or restore the value,
 * and hands everything to opacityDisplay. opacityDisplay fills in defaults for any omitted
 * argument, then draws a ValueSlider over 0..10 with a label of the value divided by ten. Each
 * composable records change flags per parameter, skips its body when nothing changed, and
 * registers a restart lambda so it can be recomposed on its own with the same arguments.
 */
package ui.section;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import io.peltelin.noscope.R;
import app.control.CrosshairViewModel;
import widgets.ValueSliderKt;

public abstract class OpacitySectionKt {
   /**
    * Bits 1, 2, 4 and 8 of $default mark modifier, onValueChange, onReset and currentOpacity as
    * omitted; each such argument is replaced by a default inside the execute branch.
    */
   public static final void opacityDisplay(Modifier modifier, Function1 onValueChange, Function0 onReset, float currentOpacity, Composer $composer, int $changed, int $default) {
      $composer = $composer.startRestartGroup(819423594);
      int $dirty = $changed;
      // Each parameter owns a three-bit slot in $dirty (6, 48, 384, 3072); an omitted argument is
      // marked static, otherwise the composer compares it with the value from the last composition
      // and records 4/32/256/2048 for changed or 2/16/128/1024 for the same.
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.changed(modifier) ? 4 : 2);
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.changedInstance(onValueChange) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer.changedInstance(onReset) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.changed(currentOpacity) ? 2048 : 1024;
      }

      // If every slot reports "same" (2+16+128+1024 = 1170) and the force bit is clear, the masked
      // value equals 1170 and the body may be skipped.
      if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
         if (($default & 1) != 0) {
            modifier = Modifier.Companion;
         }

         if (($default & 2) != 0) {
            // The no-op callback is stored in a remembered slot so the default keeps the same
            // instance across recompositions and does not look like a changed argument to
            // ValueSlider.
            Object remembered = $composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function1) (value) -> {
                  return noopValueChange((Float) value);
               };
               $composer.updateRememberedValue(remembered);
            }

            onValueChange = (Function1) remembered;
         }

         if (($default & 4) != 0) {
            Object remembered = $composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (Function0) () -> {
                  return noopReset();
               };
               $composer.updateRememberedValue(remembered);
            }

            onReset = (Function0) remembered;
         }

         if (($default & 8) != 0) {
            // With the default 5.0 on the 0..10 scale, the label becomes String.valueOf(5.0 /
            // 10.0), which is "0.5".
            currentOpacity = 5.0F;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(819423594, $dirty, -1, "io.peltelin.noscope.ui.section.OpacityDisplay (OpacitySection.kt:36)");
         }

         // Slider works on a 0..10 scale; the label shows the value as a fraction of 1.
         ValueSliderKt.ValueSlider(modifier, onValueChange, onReset, 1.0F, currentOpacity, String.valueOf(currentOpacity / 10.0F), StringResources_androidKt.stringResource(R.string.asset_opacity, $composer, 0), RangesKt.rangeTo(0.0F, 10.0F), $composer, $dirty & 14 | 3072 | $dirty & 112 | $dirty & 896 | $dirty << 3 & 57344, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipped, the UI emitted by the previous composition is kept unchanged.
         $composer.skipToGroupEnd();
      }

      // The restart scope is null when the body read no observable state; otherwise the lambda
      // captures the final argument values, defaults included, so a later recomposition redraws
      // only this function.
      ScopeUpdateScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         final Modifier finalModifier = modifier;
         final Function1 finalOnValueChange = onValueChange;
         final Function0 finalOnReset = onReset;
         final float finalOpacity = currentOpacity;
         restartScope.updateScope((composer, force) -> restartOpacityDisplay(finalModifier, finalOnValueChange, finalOnReset, finalOpacity, $changed, $default, composer, force));
      }

   }

   /**
    * No-op callbacks used when the caller omits onValueChange or onReset.
    */
   private static final Unit noopValueChange(float it) {
      return Unit.INSTANCE;
   }

   private static final Unit noopReset() {
      return Unit.INSTANCE;
   }

   private static final Unit restartOpacityDisplay(Modifier $modifier, Function1 $onValueChange, Function0 $onReset, float $currentOpacity, int $$changed, int $$default, Composer $composer, int $force) {
      // OR-ing 1 into the saved flags sets the force bit, so the restarted call runs its body
      // instead of skipping.
      OpacitySectionKt.opacityDisplay($modifier, $onValueChange, $onReset, $currentOpacity, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   /**
    * viewModel has no default, so only the modifier can be omitted, via bit 1 of $default.
    */
   public static final void opacitySection(Modifier modifier, final CrosshairViewModel viewModel, Composer $composer, int $changed, int $default) {
      // Fails before any group is started if viewModel is null.
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      $composer = $composer.startRestartGroup(446637700);
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.changed(modifier) ? 4 : 2);
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.changedInstance(viewModel) ? 32 : 16;
      }

      // 18 is the "same" pattern for both slots (2 + 16); the body is skipped only when neither
      // argument changed and no force bit is set.
      if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         if (($default & 1) != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(446637700, $dirty, -1, "io.peltelin.noscope.ui.section.OpacitySection (OpacitySection.kt:17)");
         }

         // The flow is collected as lifecycle-aware state; the trailing 7 leaves the lifecycle
         // owner and the other optional arguments at their defaults, and reading the state here
         // makes this scope recompose whenever the flow emits.
         float opacity = opacityValue(FlowExtKt.collectAsStateWithLifecycle(viewModel.getOpacityFlow(), (LifecycleOwner) null, null, null, $composer, 0, 7));

         // Callbacks are recreated only when the view model instance changes.
         boolean valueChangeInvalid = $composer.changedInstance(viewModel);
         // The two remember blocks read consecutive slots, so their order must stay fixed;
         // swapping them would hand the reset callback to onValueChange on the next composition.
         Object rememberedValueChange = $composer.rememberedValue();
         if (valueChangeInvalid || rememberedValueChange == Composer.Companion.getEmpty()) {
            rememberedValueChange = (Function1) (value) -> {
               return applyOpacity(viewModel, (Float) value);
            };
            $composer.updateRememberedValue(rememberedValueChange);
         }

         Function1 onValueChange = (Function1) rememberedValueChange;
         boolean resetInvalid = $composer.changedInstance(viewModel);
         Object rememberedReset = $composer.rememberedValue();
         if (resetInvalid || rememberedReset == Composer.Companion.getEmpty()) {
            rememberedReset = (Function0) () -> {
               return resetOpacity(viewModel);
            };
            $composer.updateRememberedValue(rememberedReset);
         }

         Function0 onReset = (Function0) rememberedReset;
         // Only the modifier's flags are forwarded (mask 14); the other slots are passed as zero,
         // so opacityDisplay compares the callbacks and opacity itself.
         opacityDisplay(modifier, onValueChange, onReset, opacity, $composer, $dirty & 14, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = $composer.endRestartGroup();
      if (restartScope != null) {
         final Modifier finalModifier = modifier;
         // Only the modifier and view model are captured; the opacity is read again from the flow
         // when this scope restarts.
         restartScope.updateScope((composer, force) -> restartOpacitySection(finalModifier, viewModel, $changed, $default, composer, force));
      }

   }

   private static final float opacityValue(State opacityState) {
      // The state holds a boxed number; it is unboxed to a float, and a value that is not a Number
      // would throw ClassCastException.
      return ((Number) opacityState.getValue()).floatValue();
   }

   /**
    * Forwards each slider value unchanged to the view model; the 0..10 scale is whatever the
    * slider reports.
    */
   private static final Unit applyOpacity(CrosshairViewModel $viewModel, float it) {
      $viewModel.saveOpacity(it);
      return Unit.INSTANCE;
   }

   /**
    * Reset delegates entirely to the view model; the new value then reaches the slider through the
    * opacity flow.
    */
   private static final Unit resetOpacity(CrosshairViewModel $viewModel) {
      $viewModel.restoreOpacity();
      return Unit.INSTANCE;
   }

   private static final Unit restartOpacitySection(Modifier $modifier, CrosshairViewModel $viewModel, int $$changed, int $$default, Composer $composer, int $force) {
      // Setting the force bit makes the restarted call rerun its body even when the arguments are
      // equal.
      OpacitySectionKt.opacitySection($modifier, $viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
      return Unit.INSTANCE;
   }
}
