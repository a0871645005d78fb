/*
 * Holds the home screen's content blocks as static lambdas. Each is built once by g_2.b with an
 * integer key and a body that calls one private method of this class. ThemeSection joins them: it
 * passes spacerLambda, whose body draws HomeScreenKt.HomeTopBar, and settingsContentLambda to
 * w0.x0_2.a. SettingsContent then hands HomeList to c_2.b, and HomeList adds eight section items
 * that share one modifier. Eleven of the lambdas have getters for callers outside the class. Every
 * body uses composer.B to choose between drawing and calling composer.z, and brackets the drawing
 * with y_2.U and y_2.T only when y_2.L() returns true.
 */
package app.consent.ui;

import a0.c_2;
import a0.d_2;
import a0.m0_2;
import a0.n0_2;

import androidx.compose.foundation.layout.a0_2;
import androidx.compose.foundation.layout.v_2;

import g3.i_2;

import h1.g_2;

import app.functions.l_2;
import app.functions.p_2;
import app.functions.q_2;

import io.peltelin.noscope.R;

import m1.n_2;

import app.resources.f_2;

import ui.section.AppFilterSectionKt;
import ui.section.AssetSelectorSectionKt;
import ui.section.OffsetSectionKt;
import ui.section.OpacitySectionKt;
import ui.section.RotationSectionKt;
import ui.section.ServiceSection;
import ui.section.SizeSectionKt;

import t0.a_2;

import u0.e_2;

import w0.f0_2;
import w0.h0_2;
import w0.u1_2;

import w6.z_2;

import y.k0_2;
import y.x0_2;

import z0.o_2;
import z0.y_2;

/**
 * Composable lambda singletons used by the home screen.
 */
public final class HomeScreenComposables {

    /**
     * Single shared instance; every field is static, so the getters return the same lambdas
     * whichever instance calls them.
     */
    public static final HomeScreenComposables INSTANCE = new HomeScreenComposables();

    /**
     * Each field pairs a g_2.b call with a body method, and the key given to g_2.b is the one that
     * method passes first to y_2.U, for example 2084444222 here and in LightMode. Every field
     * passes false as the second argument, while the item lambdas built in HomeList pass true.
     */
    private static p_2 lightModeLambda = g_2.b(2084444222, false, (p_2) (composer, changed) -> LightMode((o_2) composer, (Integer) changed));
    private static p_2 darkModeLambda = g_2.b(1990229799, false, (p_2) (composer, changed) -> DarkMode((o_2) composer, (Integer) changed));
    private static p_2 followSystemLambda = g_2.b(-1820100666, false, (p_2) (composer, changed) -> FollowSystem((o_2) composer, (Integer) changed));
    private static p_2 moreIconLambda = g_2.b(955468687, false, (p_2) (composer, changed) -> MoreIcon((o_2) composer, (Integer) changed));
    private static p_2 rateMeLambda = g_2.b(-21709673, false, (p_2) (composer, changed) -> RateMe((o_2) composer, (Integer) changed));
    private static p_2 privacyOptionsLambda = g_2.b(1126883122, false, (p_2) (composer, changed) -> PrivacyOptions((o_2) composer, (Integer) changed));
    private static p_2 privacyPolicyLambda = g_2.b(871990286, false, (p_2) (composer, changed) -> PrivacyPolicy((o_2) composer, (Integer) changed));
    /**
     * settingsLambda and cancelLambda are three-argument q_2 lambdas; their first argument is cast
     * to x0_2 and handed to SettingsButton or CancelButton as the TextButton receiver.
     */
    private static q_2 settingsLambda = g_2.b(-2131404398, false, (q_2) (button, composer, changed) -> SettingsButton((x0_2) button, (o_2) composer, (Integer) changed));
    private static q_2 cancelLambda = g_2.b(881390612, false, (q_2) (button, composer, changed) -> CancelButton((x0_2) button, (o_2) composer, (Integer) changed));
    private static p_2 usageAccessTitleLambda = g_2.b(722404057, false, (p_2) (composer, changed) -> UsageAccessTitle((o_2) composer, (Integer) changed));
    private static p_2 usageAccessDescLambda = g_2.b(81317914, false, (p_2) (composer, changed) -> UsageAccessDesc((o_2) composer, (Integer) changed));
    /**
     * Used within this class only by ThemeSection, as the second argument to w0.x0_2.a.
     */
    private static p_2 spacerLambda = g_2.b(1584814999, false, (p_2) (composer, changed) -> Spacer((o_2) composer, (Integer) changed));
    /**
     * ThemeSection passes this to w0.x0_2.a as its tenth argument; the first lambda parameter is
     * cast to k0_2 and arrives in SettingsContent as innerPadding.
     */
    private static q_2 settingsContentLambda = g_2.b(447604908, false, (q_2) (padding, composer, changed) -> SettingsContent((k0_2) padding, (o_2) composer, (Integer) changed));
    private static p_2 themeSectionLambda = g_2.b(1292294619, false, (p_2) (composer, changed) -> ThemeSection((o_2) composer, (Integer) changed));

    public final p_2 getPrivacyOptionsLambda() {
        return privacyOptionsLambda;
    }

    public final p_2 getDarkModeLambda() {
        return darkModeLambda;
    }

    public final p_2 getLightModeLambda() {
        return lightModeLambda;
    }

    public final p_2 getUsageAccessTitleLambda() {
        return usageAccessTitleLambda;
    }

    public final p_2 getUsageAccessDescLambda() {
        return usageAccessDescLambda;
    }

    public final p_2 getPrivacyPolicyLambda() {
        return privacyPolicyLambda;
    }

    public final q_2 getCancelLambda() {
        return cancelLambda;
    }

    public final p_2 getMoreIconLambda() {
        return moreIconLambda;
    }

    public final p_2 getFollowSystemLambda() {
        return followSystemLambda;
    }

    /**
     * Returns a q_2 lambda, so a caller must supply an x0_2 receiver before the composer and the
     * changed flags.
     */
    public final q_2 getSettingsLambda() {
        return settingsLambda;
    }

    public final p_2 getRateMeLambda() {
        return rateMeLambda;
    }

    private static final z_2 PrivacyOptions(o_2 composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2: changed = 2
        // gives false, while 0, 1 or 3 give true. The no-argument bodies below all use this same
        // test.
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(1126883122, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$1126883122.<anonymous> (HomeScreen.kt:293)");
            }

            // Literal label rather than a string resource, and it passes 6 where the
            // resource-backed labels pass 0.
            u1_2.b("Privacy Options", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);

            // The early return yields the same z_2.a as the final return, so both paths end alike;
            // y_2.T closes the y_2.U call made under the same y_2.L() check.
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            // Reached only when composer.B returns false; nothing is drawn, and the method still
            // returns z_2.a.
            composer.z();
        }
        return z_2.a;

    }

    private static final z_2 PrivacyPolicy(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(871990286, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$871990286.<anonymous> (HomeScreen.kt:301)");
            }

            // The label comes from R.string.menu_privacy_policy through f_2.a, which is called
            // inside the body, so the text is obtained on every run instead of being fixed when
            // the lambda is built.
            u1_2.b(f_2.a(R.string.menu_privacy_policy, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);

            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }

        return z_2.a;

    }

    /**
     * Sets up the screen frame: the top-bar lambda and the list-content lambda both reach the
     * screen only through the w0.x0_2.a call in this body.
     */
    private static final z_2 ThemeSection(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(1292294619, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$1292294619.<anonymous> (HomeScreen.kt:385)");
            }
            // Computed on every run and passed as the first argument to w0.x0_2.a; SettingsContent
            // applies the same a0_2.f call, with 0.0F and 1, after adding the padding.
            n_2 modifier = a0_2.f(n_2.a_5, 0.0F, 1, null);
            // The color is read through h0_2.a.a with the current composer and then .a(), so it is
            // obtained anew each time this body runs.
            long color = h0_2.a.a(composer, h0_2.b).a();
            w0.x0_2.a(modifier, spacerLambda, null, null, null, 0, color, 0L, null, settingsContentLambda, composer, 805306422, 444);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 Spacer(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(1584814999, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$1584814999.<anonymous> (HomeScreen.kt:386)");
            }
            // This entry renders HomeScreenKt.HomeTopBar with its three leading
            // arguments left null, not a spacing element.
            HomeScreenKt.HomeTopBar(null, null, null, composer, 0, 7);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 DarkMode(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(1990229799, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$1990229799.<anonymous> (HomeScreen.kt:272)");
            }
            // Like LightMode and FollowSystem, this theme caption differs from the others only in
            // its literal text and its key.
            u1_2.b("Dark Mode", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 LightMode(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(2084444222, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$2084444222.<anonymous> (HomeScreen.kt:268)");
            }
            u1_2.b("Light Mode", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 SettingsContent(k0_2 innerPadding, o_2 composer, int changed) {
        int flags;
        j7.p_2.f(innerPadding, "innerPadding");
        // When the bits under mask 6 of changed are clear, the padding's state is folded in:
        // composer.U(innerPadding) true adds 4 and false adds 2; otherwise changed is used as
        // given. Example: changed = 16 with U false gives flags = 18.
        if ((changed & 6) == 0) {
            flags = (composer.U(innerPadding) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Drawing is skipped only when flags & 19 equals 18. In the example, 18 & 19 = 18, so
        // composer.z runs. With changed = 16 and U true, flags = 20 and 20 & 19 = 16, so the list
        // is drawn.
        if (composer.B((flags & 19) != 18, flags & 1)) {
            if (y_2.L()) {
                y_2.U(447604908, flags, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous> (HomeScreen.kt:390)");
            }
            // innerPadding goes through v_2.l first, and that result goes through a0_2.f, so the
            // padding is part of the modifier handed to c_2.b.
            n_2 modifier = a0_2.f(v_2.l(n_2.a_5, innerPadding), 0.0F, 1, null);
            // The list content lambda is remembered in the composer so it is created only once.
            Object content = composer.h();
            // o_2.a.a() is what composer.h() is compared with to detect that nothing has been
            // stored yet; on later runs the stored object is returned and cast back to l_2 at the
            // c_2.b call.
            if (content == o_2.a.a()) {
                // The lambda captures nothing from this run, not even innerPadding, so the one
                // stored instance fits every later run.
                content = (l_2) lazyScope -> HomeList((n0_2) lazyScope);

                composer.K(content);
            }
            // Only the modifier and the content lambda are set; the other eight value arguments
            // are null or false.
            c_2.b(modifier, null, null, false, null, null, null, false, null, (l_2) content, composer, 805306368, 510);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }


    /**
     * Receives the n0_2 scope each time the stored content lambda runs and calls m0_2.a eight
     * times, in this sequence: service, asset selector, opacity, rotation, size, app filter,
     * offset, footer.
     */
    private static final z_2 HomeList(n0_2 lazyColumn) {
        j7.p_2.f(lazyColumn, "$this$LazyColumn");
        // Built once per run from i_2.i(16) and i_2.i(8) and captured by all eight item lambdas,
        // so a change here reaches every section at once.
        n_2 modifier = v_2.o(n_2.a_5, i_2.i(16), i_2.i(8));

        // Unlike the static fields, each g_2.b here gets true and a new lambda on every run of
        // HomeList; the 3 and the two nulls are the same in all eight calls.
        m0_2.a(lazyColumn, null, null, g_2.b(1438355073, true, (q_2) (item, composer, changed) -> SwitchPreference(modifier, (d_2) item, (o_2) composer, (Integer) changed)), 3, null);

        m0_2.a(lazyColumn, null, null, g_2.b(1287296952, true, (q_2) (item, composer, changed) -> TextPreference(modifier, (d_2) item, (o_2) composer, (Integer) changed)), 3, null);

        m0_2.a(lazyColumn, null, null, g_2.b(-1059939911, true, (q_2) (item, composer, changed) -> OpacityPreference(modifier, (d_2) item, (o_2) composer, (Integer) changed)), 3, null);

        m0_2.a(lazyColumn, null, null, g_2.b(887790522, true, (q_2) (item, composer, changed) -> ChipPreference(modifier, (d_2) item, (o_2) composer, (Integer) changed)), 3, null);

        m0_2.a(lazyColumn, null, null, g_2.b(-1459446341, true, (q_2) (item, composer, changed) -> RadioPreference(modifier, (d_2) item, (o_2) composer, (Integer) changed)), 3, null);

        m0_2.a(lazyColumn, null, null, g_2.b(488284092, true, (q_2) (item, composer, changed) -> ToggleRow(modifier, (d_2) item, (o_2) composer, (Integer) changed)), 3, null);

        m0_2.a(lazyColumn, null, null, g_2.b(-1858952771, true, (q_2) (item, composer, changed) -> DropdownPreference(modifier, (d_2) item, (o_2) composer, (Integer) changed)), 3, null);

        m0_2.a(lazyColumn, null, null, g_2.b(88777662, true, (q_2) (item, composer, changed) -> InfoPreference(modifier, (d_2) item, (o_2) composer, (Integer) changed)), 3, null);
        return z_2.a;
    }

    private static final z_2 SwitchPreference(n_2 modifier, d_2 item, o_2 composer, int changed) {
        j7.p_2.f(item, "$this$item");
        // Item bodies test changed & 17 against 16 instead of changed & 3 against 2: changed = 16
        // gives false and skips drawing, while 0 or 17 give true and draw.
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(1438355073, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:397)");
            }
            // Despite the method name, this draws ServiceSection.ServiceDisplay, passing the
            // shared modifier with the other seven value arguments null or false.
            ServiceSection.ServiceDisplay(modifier, null, null, null, null, false, false, false, composer, 6, 254);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 TextPreference(n_2 modifier, d_2 item, o_2 composer, int changed) {
        j7.p_2.f(item, "$this$item");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(1287296952, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:400)");
            }
            // Draws the asset selector with the shared modifier, and every other value argument
            // null or zero.
            AssetSelectorSectionKt.AssetSelectorDisplay(modifier, null, null, null, null, 0, 0, 0L, composer, 6, 254);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 OpacityPreference(n_2 modifier, d_2 item, o_2 composer, int changed) {
        j7.p_2.f(item, "$this$item");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-1059939911, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:403)");
            }
            // Draws the opacity section with the shared modifier, two nulls and 0.0F.
            OpacitySectionKt.opacityDisplay(modifier, null, null, 0.0F, composer, 6, 14);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 ChipPreference(n_2 modifier, d_2 item, o_2 composer, int changed) {
        j7.p_2.f(item, "$this$item");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(887790522, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:406)");
            }
            // Despite the method name, this draws the rotation section. Its arguments match
            // OpacityPreference, with RotationSectionKt.rotationDisplay in place of
            // opacityDisplay.
            RotationSectionKt.rotationDisplay(modifier, null, null, 0.0F, composer, 6, 14);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    /**
     * Renders SizeSectionKt.sizeDisplay rather than radio buttons.
     */
    private static final z_2 RadioPreference(n_2 modifier, d_2 item, o_2 composer, int changed) {
        j7.p_2.f(item, "$this$item");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-1459446341, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:409)");
            }
            SizeSectionKt.sizeDisplay(modifier, null, null, 0.0F, composer, 6, 14);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 ToggleRow(n_2 modifier, d_2 item, o_2 composer, int changed) {
        j7.p_2.f(item, "$this$item");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(488284092, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:412)");
            }
            // Draws the app filter section with the shared modifier, two nulls and false.
            AppFilterSectionKt.AppFilterDisplay(modifier, null, null, false, composer, 6, 14);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }


    private static final z_2 DropdownPreference(n_2 modifier, d_2 item, o_2 composer, int changed) {
        j7.p_2.f(item, "$this$item");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-1858952771, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:415)");
            }
            // Draws OffsetSectionKt.OffsetDisplay with eleven value arguments, all null or zero
            // apart from the modifier, followed by three trailing ints instead of the two the
            // other sections take.
            OffsetSectionKt.OffsetDisplay(modifier, null, null, null, null, null, null, null, 0, 0, 0, composer, 6, 0, 2046);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    /**
     * Renders HomeScreenKt.AppFooter as the last row of the list.
     */
    private static final z_2 InfoPreference(n_2 modifier, d_2 item, o_2 composer, int changed) {
        j7.p_2.f(item, "$this$item");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(88777662, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$447604908.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:418)");
            }
            // Among the eight item bodies, this is the only one that calls back into HomeScreenKt.
            HomeScreenKt.AppFooter(modifier, composer, 6, 0);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 UsageAccessTitle(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(722404057, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$722404057.<anonymous> (HomeScreen.kt:352)");
            }

            // The title and description are two separate lambdas, built from
            // R.string.usage_access_title and R.string.usage_access_desc, and each has its own
            // getter.
            u1_2.b(f_2.a(R.string.usage_access_title, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 UsageAccessDesc(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(81317914, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$81317914.<anonymous> (HomeScreen.kt:353)");
            }

            u1_2.b(f_2.a(R.string.usage_access_desc, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }
    private static final z_2 CancelButton(x0_2 button, o_2 composer, int changed) {
        // button is used only in this j7.p_2.f call; the body uses the same 17/16 skip test as the
        // list items because it takes a receiver.
        j7.p_2.f(button, "$this$TextButton");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(881390612, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$881390612.<anonymous> (HomeScreen.kt:365)");
            }

            // The caption comes from the platform's android.R.string.cancel, not from the app's R
            // class, and f_2.a gets 6 here where app resources get 0.
            u1_2.b(f_2.a(android.R.string.cancel, composer, 6), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);

            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 MoreIcon(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(955468687, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$955468687.<anonymous> (HomeScreen.kt:284)");
            }

            // Draws through f0_2.b instead of u1_2.b; the first argument is built by e_2.a from
            // a_2.a.a(), and the literal "More" follows it.
            f0_2.b(e_2.a(a_2.a.a()), "More", null, 0L, composer, 48, 12);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }
    private static final z_2 FollowSystem(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-1820100666, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$-1820100666.<anonymous> (HomeScreen.kt:276)");
            }

            // Third literal theme label, passed with 6 like "Dark Mode" and "Light Mode".
            u1_2.b("Follow System", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }



    private static final z_2 SettingsButton(x0_2 button, o_2 composer, int changed) {
        j7.p_2.f(button, "$this$TextButton");
        if (composer.B((changed & 17) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-2131404398, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$-2131404398.<anonymous> (HomeScreen.kt:360)");
            }

            // Caption from R.string.settings; apart from the resource, the f_2.a flag and the key,
            // this body matches CancelButton.
            u1_2.b(f_2.a(R.string.settings, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);

            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }


    private static final z_2 RateMe(o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-21709673, changed, -1, "io.exampledev.noscope.ui.ComposableSingletons$HomeScreenKt.lambda$-21709673.<anonymous> (HomeScreen.kt:288)");
            }

            // Caption from R.string.menu_rate_me, obtained on each run like the other
            // resource-backed labels.
            u1_2.b(f_2.a(R.string.menu_rate_me, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null,
                    composer, 0, 0, 131070);
            if (y_2.L()) {
                y_2.T();
                return z_2.a;
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }
}
