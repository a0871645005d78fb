/*
 * Holds single, reusable composable lambdas for the service section: the text of the stop and
 * settings buttons, the overlay permission title and description, and a preview of the service
 * display. Each lambda is built once during class initialization around a private method, and each
 * method skips its body when the composer reports no change. Four of the lambdas draw one
 * localized string through Renderer.text. The other draws ServiceSection.ServiceDisplay with only
 * its sixth argument set. Callers reach the four string lambdas through instance getters on
 * INSTANCE.
 */
package ui.section;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import io.peltelin.noscope.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Renderer;

// Shared composable lambda instances used by the service section.
public final class ServiceSectionComposables {
   /**
    * Shared instance through which the getters below are called; the lambdas themselves live in
    * static fields.
    */
   public static final ServiceSectionComposables INSTANCE = new ServiceSectionComposables();
   /**
    * Each field gets its own integer key, and its lambda simply casts the generic Function
    * arguments and delegates to the matching private method; the button lambdas take a RowScope
    * receiver as their extra first argument.
    */
   private static Function3 stopButton = ComposableLambdaKt.composableLambdaInstance(2090822468, false, (Function3) (scope, composer, changed) -> stopButtonText((RowScope) scope, (Composer) composer, (Integer) changed));
   private static Function3 settingsButton = ComposableLambdaKt.composableLambdaInstance(-8915962, false, (Function3) (scope, composer, changed) -> settingsButtonText((RowScope) scope, (Composer) composer, (Integer) changed));
   private static Function2 overlayTitle = ComposableLambdaKt.composableLambdaInstance(-2003830561, false, (Function2) (composer, changed) -> overlayTitleText((Composer) composer, (Integer) changed));
   private static Function2 overlayDesc = ComposableLambdaKt.composableLambdaInstance(-953961346, false, (Function2) (composer, changed) -> overlayDescText((Composer) composer, (Integer) changed));
   private static Function2 servicePreview = ComposableLambdaKt.composableLambdaInstance(1713972116, false, (Function2) (composer, changed) -> servicePreviewContent((Composer) composer, (Integer) changed));

   private static final Unit servicePreviewContent(Composer $composer, int $changed) {
      // These bodies have no parameters other than the composer, so they run only when forced or
      // when the composer does not allow skipping.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1713972116, $changed, -1, "io.peltelin.noscope.ui.section.ComposableSingletons$ServiceSectionKt.lambda$1713972116.<anonymous> (ServiceSection.kt:285)");
         }

         // Default mask 223 is binary 11011111, so every parameter except the sixth takes its
         // default; only the explicit true is applied, and the 196608 flag marks that constant as
         // static so it is never compared.
         ServiceSection.ServiceDisplay(null, null, null, null, null, true, false, false, $composer, 196608, 223);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit stopButtonText(RowScope $this$TextButton, Composer $composer, int $changed) {
      // The row scope receiver must be non-null even though the body never uses it.
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2090822468, $changed, -1, "io.peltelin.noscope.ui.section.ComposableSingletons$ServiceSectionKt.lambda$2090822468.<anonymous> (ServiceSection.kt:112)");
         }

         // Mask 131070 has bits 1 to 16 set and bit 0 clear, so only the string is supplied and
         // all sixteen styling parameters take their defaults.
         Renderer.text(StringResources_androidKt.stringResource(R.string.stop, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same pattern as the stop button, rendering the settings string inside a row-scoped button.
    */
   private static final Unit settingsButtonText(RowScope $this$TextButton, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-8915962, $changed, -1, "io.peltelin.noscope.ui.section.ComposableSingletons$ServiceSectionKt.lambda$-8915962.<anonymous> (ServiceSection.kt:104)");
         }

         Renderer.text(StringResources_androidKt.stringResource(R.string.settings, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Renders the overlay permission title with default text styling.
    */
   private static final Unit overlayTitleText(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2003830561, $changed, -1, "io.peltelin.noscope.ui.section.ComposableSingletons$ServiceSectionKt.lambda$-2003830561.<anonymous> (ServiceSection.kt:97)");
         }

         Renderer.text(StringResources_androidKt.stringResource(R.string.perm_overlay_title, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Renders the overlay permission description with default text styling.
    */
   private static final Unit overlayDescText(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-953961346, $changed, -1, "io.peltelin.noscope.ui.section.ComposableSingletons$ServiceSectionKt.lambda$-953961346.<anonymous> (ServiceSection.kt:98)");
         }

         Renderer.text(StringResources_androidKt.stringResource(R.string.perm_overlay_desc, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Each getter returns the one instance created at class initialization, so the lambda's
    * identity is stable across recompositions and does not count as a changed argument.
    */
   public final Function2 getOverlayTitle() {
      return overlayTitle;
   }

   public final Function3 getSettingsButton() {
      return settingsButton;
   }

   public final Function2 getOverlayDesc() {
      return overlayDesc;
   }

   public final Function3 getStopButton() {
      return stopButton;
   }
}
