package app.consent.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import io.peltelin.noscope.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.IconViews;
import material.Layouts;
import material.Renderer;
import section.SliderSectionKt;
import ui.section.AppFilterSectionKt;
import ui.section.AssetSelectorSectionKt;
import ui.section.OffsetSectionKt;
import ui.section.OpacitySectionKt;
import ui.section.RotationSectionKt;
import ui.section.ServiceSection;

/**
 * Composable lambda singletons used by the home screen.
 */
public final class HomeScreenComposables {

    public static final HomeScreenComposables INSTANCE = new HomeScreenComposables();

    /**
     * Each field's first argument to composableLambdaInstance must equal the key its method passes to traceEventStart, as
     * 2084444222 does for LightMode. Keep the two in step when adding or renaming an entry. Every
     * field is built once when the class loads and shared by all callers.
     */
    private static Function2 lightModeLambda = ComposableLambdaKt.composableLambdaInstance(2084444222, false, (Function2) (composer, changed) -> LightMode((Composer) composer, (Integer) changed));
    private static Function2 darkModeLambda = ComposableLambdaKt.composableLambdaInstance(1990229799, false, (Function2) (composer, changed) -> DarkMode((Composer) composer, (Integer) changed));
    private static Function2 followSystemLambda = ComposableLambdaKt.composableLambdaInstance(-1820100666, false, (Function2) (composer, changed) -> FollowSystem((Composer) composer, (Integer) changed));
    private static Function2 moreIconLambda = ComposableLambdaKt.composableLambdaInstance(955468687, false, (Function2) (composer, changed) -> MoreIcon((Composer) composer, (Integer) changed));
    private static Function2 rateMeLambda = ComposableLambdaKt.composableLambdaInstance(-21709673, false, (Function2) (composer, changed) -> RateMe((Composer) composer, (Integer) changed));
    private static Function2 privacyOptionsLambda = ComposableLambdaKt.composableLambdaInstance(1126883122, false, (Function2) (composer, changed) -> PrivacyOptions((Composer) composer, (Integer) changed));
    private static Function2 privacyPolicyLambda = ComposableLambdaKt.composableLambdaInstance(871990286, false, (Function2) (composer, changed) -> PrivacyPolicy((Composer) composer, (Integer) changed));
    private static Function3 settingsLambda = ComposableLambdaKt.composableLambdaInstance(-2131404398, false, (Function3) (button, composer, changed) -> SettingsButton((RowScope) button, (Composer) composer, (Integer) changed));
    private static Function3 cancelLambda = ComposableLambdaKt.composableLambdaInstance(881390612, false, (Function3) (button, composer, changed) -> CancelButton((RowScope) button, (Composer) composer, (Integer) changed));
    private static Function2 usageAccessTitleLambda = ComposableLambdaKt.composableLambdaInstance(722404057, false, (Function2) (composer, changed) -> UsageAccessTitle((Composer) composer, (Integer) changed));
    private static Function2 usageAccessDescLambda = ComposableLambdaKt.composableLambdaInstance(81317914, false, (Function2) (composer, changed) -> UsageAccessDesc((Composer) composer, (Integer) changed));
    private static Function2 spacerLambda = ComposableLambdaKt.composableLambdaInstance(1584814999, false, (Function2) (composer, changed) -> Spacer((Composer) composer, (Integer) changed));
    private static Function3 settingsContentLambda = ComposableLambdaKt.composableLambdaInstance(447604908, false, (Function3) (padding, composer, changed) -> SettingsContent((PaddingValues) padding, (Composer) composer, (Integer) changed));
    /**
     * ThemeSection reads spacerLambda and settingsContentLambda when it runs, not when this field
     * is built. The order of the field declarations therefore does not matter for it.
     */
    private static Function2 themeSectionLambda = ComposableLambdaKt.composableLambdaInstance(1292294619, false, (Function2) (composer, changed) -> ThemeSection((Composer) composer, (Integer) changed));

    public final Function2 getPrivacyOptionsLambda() {
        return privacyOptionsLambda;
    }

    public final Function2 getDarkModeLambda() {
        return darkModeLambda;
    }

    public final Function2 getLightModeLambda() {
        return lightModeLambda;
    }

    public final Function2 getUsageAccessTitleLambda() {
        return usageAccessTitleLambda;
    }

    public final Function2 getUsageAccessDescLambda() {
        return usageAccessDescLambda;
    }

    public final Function2 getPrivacyPolicyLambda() {
        return privacyPolicyLambda;
    }

    public final Function3 getCancelLambda() {
        return cancelLambda;
    }

    public final Function2 getMoreIconLambda() {
        return moreIconLambda;
    }

    public final Function2 getFollowSystemLambda() {
        return followSystemLambda;
    }

    public final Function3 getSettingsLambda() {
        return settingsLambda;
    }

    public final Function2 getRateMeLambda() {
        return rateMeLambda;
    }

    private static final Unit PrivacyOptions(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 & 3 = 2, so false, while changed = 1 gives 1, so true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This y_2.U call and the y_2.T call at the end of the branch sit under the same
                // ComposerKt.isTraceInProgress() check. Keep any new rendering code between the two.
                ComposerKt.traceEventStart(1126883122, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$1126883122.<anonymous> (HomeScreen.kt:293)");
            }

            // The label is a literal, so it reads the same in every locale. Entries that take text
            // from R.string go through f_2.a instead.
            Renderer.text("Privacy Options", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                // Returning here gives the same Unit.INSTANCE as falling through to the end.
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

    }

    private static final Unit PrivacyPolicy(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(871990286, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$871990286.<anonymous> (HomeScreen.kt:301)");
            }

            Renderer.text(StringResources_androidKt.stringResource(R.string.menu_privacy_policy, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;

    }

    /**
     * Builds the screen frame by passing spacerLambda and settingsContentLambda, with a full-size
     * modifier and a color read from MaterialTheme, into Layouts.scaffold.
     */
    private static final Unit ThemeSection(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1292294619, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$1292294619.<anonymous> (HomeScreen.kt:385)");
            }
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long color = Layouts.background(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            Layouts.scaffold(modifier, spacerLambda, color, settingsContentLambda, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Spacer(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1584814999, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$1584814999.<anonymous> (HomeScreen.kt:386)");
            }
            // This entry renders ComposableSingletons.showConsentForm with its three leading
            // arguments left null, not a spacing element.
            ComposableSingletons.showConsentForm(null, null, null, composer, 0, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit DarkMode(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1990229799, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$1990229799.<anonymous> (HomeScreen.kt:272)");
            }
            // The label is a literal and does not change with locale.
            Renderer.text("Dark Mode", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit LightMode(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2084444222, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$2084444222.<anonymous> (HomeScreen.kt:268)");
            }
            // The label is a literal and does not change with locale.
            Renderer.text("Light Mode", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Holds the list that fills the frame built in ThemeSection, offset by innerPadding.
     */
    private static final Unit SettingsContent(PaddingValues innerPadding, Composer composer, int changed) {
        int flags;
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Bits 1 and 2 (mask 6) are filled in here only when the caller left them at zero. They
        // get 4 when composer.changed(innerPadding) is true, else 2. For example, changed = 0 gives
        // flags = 4 or 2, and changed = 4 keeps 4.
        if ((changed & 6) == 0) {
            flags = (composer.changed(innerPadding) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // 19 is binary 10011 and 18 is binary 10010. The argument is false only when bit 4 and bit
        // 1 are set while bits 0 and 2 are clear. For example, flags = 18 gives false and flags =
        // 20 gives true.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(447604908, flags, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous> (HomeScreen.kt:390)");
            }
            Modifier modifier = SizeKt.fillMaxSize(PaddingKt.padding(Modifier.Companion, innerPadding), 1.0F);
            // The list content lambda is remembered in the composer so it is created only once.
            Object content = composer.rememberedValue();
            // The slot is replaced only while it still holds Composer.Companion.getEmpty(). The lambda captures
            // nothing, so the first stored instance serves every later pass.
            if (content == Composer.Companion.getEmpty()) {
                content = (Function1) lazyScope -> HomeList((LazyListScope) lazyScope);

                composer.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, null, (Function1) content, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds eight rows in fixed order, and the order of these calls is the order on screen. Moving
     * a call moves its row.
     */
    private static final Unit HomeList(LazyListScope lazyColumn) {
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        // All eight rows share this one modifier built from 16 and 8, so a change
        // here shifts every row alike.
        Modifier modifier = Layouts.padding(Modifier.Companion, 16, 8);

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1438355073, true, (Function3) (item, composer, changed) -> SwitchPreference(modifier, (LazyItemScope) item, (Composer) composer, (Integer) changed)));

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1287296952, true, (Function3) (item, composer, changed) -> TextPreference(modifier, (LazyItemScope) item, (Composer) composer, (Integer) changed)));

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1059939911, true, (Function3) (item, composer, changed) -> OpacityPreference(modifier, (LazyItemScope) item, (Composer) composer, (Integer) changed)));

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(887790522, true, (Function3) (item, composer, changed) -> ChipPreference(modifier, (LazyItemScope) item, (Composer) composer, (Integer) changed)));

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1459446341, true, (Function3) (item, composer, changed) -> RadioPreference(modifier, (LazyItemScope) item, (Composer) composer, (Integer) changed)));

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(488284092, true, (Function3) (item, composer, changed) -> ToggleRow(modifier, (LazyItemScope) item, (Composer) composer, (Integer) changed)));

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1858952771, true, (Function3) (item, composer, changed) -> DropdownPreference(modifier, (LazyItemScope) item, (Composer) composer, (Integer) changed)));

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(88777662, true, (Function3) (item, composer, changed) -> InfoPreference(modifier, (LazyItemScope) item, (Composer) composer, (Integer) changed)));
        return Unit.INSTANCE;
    }

    /**
     * Renders ServiceSection.ServiceDisplay. The item receiver is only checked, never read, so the
     * row depends on modifier alone.
     */
    private static final Unit SwitchPreference(Modifier modifier, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // 17 is binary 10001 and 16 is binary 10000. The argument is false only when bit 4 is set
        // and bit 0 is clear. For example, changed = 16 gives false and changed = 17 gives true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1438355073, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:397)");
            }
            ServiceSection.ServiceDisplay(modifier, null, null, null, null, false, false, false, composer, 6, 254);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders AssetSelectorSectionKt.AssetSelectorDisplay with every optional argument left at its
     * null or zero value.
     */
    private static final Unit TextPreference(Modifier modifier, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1287296952, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:400)");
            }
            AssetSelectorSectionKt.AssetSelectorDisplay(modifier, null, null, null, null, 0, 0, 0L, composer, 6, 254);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders OpacitySectionKt.opacityDisplay with the float argument at 0.0F.
     */
    private static final Unit OpacityPreference(Modifier modifier, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1059939911, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:403)");
            }
            OpacitySectionKt.opacityDisplay(modifier, null, null, 0.0F, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders RotationSectionKt.RotationDisplay rather than a chip.
     */
    private static final Unit ChipPreference(Modifier modifier, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(887790522, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:406)");
            }
            RotationSectionKt.RotationDisplay(modifier, null, null, 0.0F, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders SliderSectionKt.sliderDisplay rather than radio buttons.
     */
    private static final Unit RadioPreference(Modifier modifier, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1459446341, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:409)");
            }
            SliderSectionKt.sliderDisplay(modifier, null, null, 0.0F, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders AppFilterSectionKt.AppFilterDisplay with its boolean argument false.
     */
    private static final Unit ToggleRow(Modifier modifier, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(488284092, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:412)");
            }
            AppFilterSectionKt.AppFilterDisplay(modifier, null, null, false, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders OffsetSectionKt.OffsetDisplay rather than a dropdown.
     */
    private static final Unit DropdownPreference(Modifier modifier, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1858952771, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:415)");
            }
            OffsetSectionKt.OffsetDisplay(modifier, null, null, null, null, null, null, null, 0, 0, 0, composer, 6, 0, 2046);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders ComposableSingletons.SettingsText as the last row of the list.
     */
    private static final Unit InfoPreference(Modifier modifier, LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(88777662, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:418)");
            }
            ComposableSingletons.SettingsText(modifier, composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UsageAccessTitle(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(722404057, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$722404057.<anonymous> (HomeScreen.kt:352)");
            }

            Renderer.text(StringResources_androidKt.stringResource(R.string.usage_access_title, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UsageAccessDesc(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(81317914, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$81317914.<anonymous> (HomeScreen.kt:353)");
            }

            Renderer.text(StringResources_androidKt.stringResource(R.string.usage_access_desc, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    /**
     * Button text that takes its label from the platform string android.R.string.cancel, so it
     * follows the system locale without an app resource. The button receiver is only checked,
     * never read.
     */
    private static final Unit CancelButton(RowScope button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(button, "$this$TextButton");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(881390612, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$881390612.<anonymous> (HomeScreen.kt:365)");
            }

            Renderer.text(StringResources_androidKt.stringResource(android.R.string.cancel, composer, 6), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit MoreIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(955468687, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$955468687.<anonymous> (HomeScreen.kt:284)");
            }

            // The content description "More" is a literal and does not change with locale.
            IconViews.VectorIcon(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), "More", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    private static final Unit FollowSystem(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1820100666, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$-1820100666.<anonymous> (HomeScreen.kt:276)");
            }

            // The label is a literal and does not change with locale.
            Renderer.text("Follow System", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button text read from R.string.settings. The button receiver is only checked, never read.
     */
    private static final Unit SettingsButton(RowScope button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(button, "$this$TextButton");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2131404398, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$-2131404398.<anonymous> (HomeScreen.kt:360)");
            }

            Renderer.text(StringResources_androidKt.stringResource(R.string.settings, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit RateMe(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-21709673, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$-21709673.<anonymous> (HomeScreen.kt:288)");
            }

            Renderer.text(StringResources_androidKt.stringResource(R.string.menu_rate_me, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
