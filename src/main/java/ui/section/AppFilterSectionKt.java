package ui.section;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.consent.ui.ComposableSingletons;
import app.control.AppListViewModel;
import app.dpad.DpadContainer;
import dpad.DpadKt;
import ui.selector.AppFilterSelectorKt;
import app.overlay.OverlayPermissions;

import f3.j_2;

import g3.b_2;
import g3.i_2;

import h1.g_2;

import i2.b0_2;
import i2.d0_2;
import i2.f0_2;

import app.functions.l_2;
import app.functions.q_2;

import io.peltelin.noscope.R;

import java.util.Locale;
import java.util.Objects;

import m1.e_2;
import m1.n_2;

import app.resources.f_2;

import u2.y2_2;

import w0.h0_2;
import w0.u1_2;

import w6.z_2;

import x7.g0_2;

import y.d_2;
import y.m_2;
import y.t0_2;
import y.w0_2;
import y.z0_2;

import z0.b5_2;
import z0.h2_2;
import z0.h4_2;
import z0.k0_2;
import z0.m3_2;
import z0.o5_2;
import z0.o_2;
import z0.s5_2;
import z0.y_2;

public abstract class AppFilterSectionKt {
    private static final z_2 closeDialogFromSelector(h2_2 dialogState) {
        setDialogVisible(dialogState, false);
        return z_2.a;
    }

    /**
     * Turning the filter off is always applied. Turning it on is applied only when usage-stats
     * access is already granted; otherwise the setting stays as it was and the consent prompt is
     * shown instead.
     */
    private static final z_2 onPermissionToggled(Context context, AppListViewModel appListViewModel, h2_2 promptState, boolean enabled) {
        if (!enabled || OverlayPermissions.hasUsageStatsAccess(context)) {
            appListViewModel.setOverlayEnabled(enabled);
        } else {
            setPromptVisible(promptState, true);
        }
        return z_2.a;
    }

    private static final z_2 showDialog(h2_2 dialogState) {
        setDialogVisible(dialogState, true);
        return z_2.a;
    }

    /**
     * Re-runs AppFilterSection with the same arguments and with bit 0 set in changed.
     */
    private static final z_2 renderAppFilterSection(n_2 modifier, AppListViewModel appListViewModel, int changed, int defaults, o_2 composer, int force) {
        AppFilterSection(modifier, appListViewModel, composer, m3_2.a(changed | 1), defaults);
        return z_2.a;
    }

    private static final boolean isDialogShown(h2_2 dialogState) {
        return (Boolean) dialogState.getValue_2();
    }

    private static final void setDialogVisible(h2_2 dialogState, boolean visible) {
        dialogState.setValue(visible);
    }

    private static final boolean isAccessPromptShown(h2_2 promptState) {
        return (Boolean) promptState.getValue_2();
    }

    private static final void setPromptVisible(h2_2 promptState, boolean visible) {
        promptState.setValue(visible);
    }

    private static final z_2 dismissPrompt(h2_2 promptState) {
        setPromptVisible(promptState, false);
        return z_2.a;
    }

    /**
     * The prompt is hidden only after startActivity returns, so if no activity handles the intent
     * and it throws, the prompt stays visible.
     */
    private static final z_2 openUsageAccessSettings(Context context, h2_2 promptState) {
        context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
        setPromptVisible(promptState, false);
        return z_2.a;
    }

    private static final z_2 dismissDialog(h2_2 dialogState) {
        setDialogVisible(dialogState, false);
        return z_2.a;
    }

    /**
     * Each parameter owns two bits of changed and one bit of defaults: modifier 0x6/1,
     * onFilterChanged 0x30/2, onOpenDialog 0x180/4, enabled 0xc00/8.
     */
    public static final void AppFilterDisplay(n_2 modifier, l_2 onFilterChanged, i7.a_2 onOpenDialog, boolean enabled, o_2 composer, int changed, int defaults) {
        int dirty = changed;
        o_2 composerQ = composer.q(1223699038);
        int modifierDefault = defaults & 1;
        n_2 modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (composerQ.U(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        int filterDefault = defaults & 2;
        l_2 onFilterChanged2;
        if (filterDefault != 0) {
            dirty |= 0x30;
            onFilterChanged2 = onFilterChanged;
        } else if ((changed & 0x30) == 0) {
            onFilterChanged2 = onFilterChanged;
            dirty |= composerQ.m(onFilterChanged) ? 32 : 16;
        } else {
            onFilterChanged2 = onFilterChanged;
        }
        int openDefault = defaults & 4;
        i7.a_2 onOpenDialog2;
        if (openDefault != 0) {
            dirty |= 0x180;
            onOpenDialog2 = onOpenDialog;
        } else if ((changed & 0x180) == 0) {
            onOpenDialog2 = onOpenDialog;
            dirty |= composerQ.m(onOpenDialog) ? 256 : 128;
        } else {
            onOpenDialog2 = onOpenDialog;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerQ.c(enabled) ? 2048 : 1024;
        }
        // The first argument is false only when every parameter's bits read 2, 16, 128 and 1024
        // (summing to 1170) and bit 0 is clear. In that case the body is skipped and z() runs
        // instead.
        if (composerQ.B((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = n_2.a_5;
            }
            // Omitted callbacks fall back to no-op lambdas. Each is built only when the slot read
            // back holds the empty marker.
            if (filterDefault != 0) {
                Object objH = composerQ.h();
                if (objH == o_2.a.a()) {
                    objH = (l_2) value -> ignoreFilterChange((Boolean) value);
                    composerQ.K(objH);
                }
                onFilterChanged2 = (l_2) objH;
            }
            if (openDefault != 0) {
                Object objH2 = composerQ.h();
                if (objH2 == o_2.a.a()) {
                    objH2 = (i7.a_2) () -> ignoreOpenDialog();
                    composerQ.K(objH2);
                }
                onOpenDialog2 = (i7.a_2) objH2;
            }
            // An omitted enabled means the switch shows off.
            if (enabledDefault != 0) {
                enabled = false;
            }
            if (y_2.L()) {
                y_2.U(1223699038, dirty, -1, "io.example.noscope.ui.section.AppFilterDisplay (AppFilterSection.kt:113)");
            }
            // Lambdas can capture only effectively final locals, and these parameters may have
            // been reassigned above, so they are copied first.
            i7.a_2 cardOnOpenDialog = onOpenDialog2;
            boolean cardEnabled = enabled;
            l_2 cardOnFilterChanged = onFilterChanged2;
            DpadContainer.AppCard(modifier2, g_2.d(84209161, true,
                    (q_2) (cardScope, cardComposer, cardChanged) -> AppFilterCardContent(cardOnOpenDialog, cardEnabled, cardOnFilterChanged,
                    (y.l_2) cardScope, (o_2) cardComposer, (Integer) cardChanged), composerQ, 54), composerQ, dirty & 0xe | 0x30, 0);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composerQ.z();
        }
        // enabled may have been reset to its default above, so the captured copy holds the value
        // actually used.
        boolean enabledFinal = enabled;
        h4_2 rootNodeX = composerQ.x();
        if (rootNodeX != null) {
            n_2 modifier3 = modifier2;
            l_2 onFilterChanged3 = onFilterChanged2;
            i7.a_2 onOpenDialog3 = onOpenDialog2;
            // Re-runs AppFilterDisplay with the original changed and defaults, not the updated
            // dirty bits.
            rootNodeX.a((updatedComposer, force) -> renderAppFilterDisplay(modifier3, onFilterChanged3, onOpenDialog3, enabledFinal, changed, defaults, (o_2) updatedComposer, (Integer) force));
        }
    }

    private static final z_2 ignoreFilterChange(boolean enabled) {
        return z_2.a;
    }

    private static final z_2 ignoreOpenDialog() {
        return z_2.a;
    }

    private static final z_2 AppFilterCardContent(i7.a_2 onOpenDialog, boolean enabled, l_2 onFilterChanged, y.l_2 AppCard, o_2 composer, int changed) {
        j7.p_2.f(AppCard, "$this$AppCard");
        if (composer.B((changed & 0x11) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(84209161, changed, -1, "io.example.noscope.ui.section.AppFilterDisplay.<anonymous> (AppFilterSection.kt:115)");
            }
            n_2.a_2 companion = n_2.a_5;
            n_2 padded = PaddingKt.n(SizeKt.h(companion, 0.0F, 1, null), i_2.i(16));
            d_2 arrangement = d_2.a;
            d_2.m_2 verticalArrangement = arrangement.h();
            e_2.a_2 alignment = e_2.a;
            d0_2 layoutPolicy = y.i_2.a(verticalArrangement, alignment.k(), composer, 0);
            int hashCode = Long.hashCode(z0.i_2.b(composer, 0));
            k0_2 layoutInfo = composer.F();
            n_2 materialized = m1.k_2.e(composer, padded);
            k2.g_2.a_2 valueHolder = k2.g_2.l;
            i7.a_2 constructor = valueHolder.a();
            if (!Objects.nonNull(composer.v())) {
                z0.i_2.d();
            }
            composer.t();
            if (composer.n()) {
                composer.r(constructor);
            } else {
                composer.H();
            }
            o_2 composerr = s5_2.a(composer);
            s5_2.b(composerr, layoutPolicy, valueHolder.c());
            s5_2.b(composerr, layoutInfo, valueHolder.e());
            i7.p_2 binaryFunction = valueHolder.b();
            if (composerr.n() || !j7.p_2.b(composerr.h(), hashCode)) {
                composerr.K(hashCode);
                composerr.g(hashCode, binaryFunction);
            }
            s5_2.b(composerr, materialized, valueHolder.d());
            y.l_2 columnScope = m_2.a;
            // Locale.ROOT keeps the upper-casing independent of the device language, avoiding
            // rules such as the Turkish dotted i.
            String upperCase = f_2.a(R.string.app_filter_title, composer, 0).toUpperCase(Locale.ROOT);
            j7.p_2.e(upperCase, "toUpperCase(...)");
            y2_2 textStyle = h0_2.a.c(composer, h0_2.b).k();
            int textAlign = j_2.b.f();
            u1_2.b(upperCase, SizeKt.h(companion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, j_2.h(textAlign), 0L, 0, false, 0, 0,
                    null, textStyle, composer, 48, 0, 65020);
            n_2 fullWidth = SizeKt.h(companion, 0.0F, 1, null);
            float spacing = 8;
            // The switch row and the dialog button are made D-pad focusable separately, so each
            // can be reached with a remote.
            n_2 focusable = DpadKt.dpadFocusable(PaddingKt.r(fullWidth, 0.0F, i_2.i(spacing), 0.0F, 0.0F, 13, null), false, false, false, null, composer, 6, 15);
            e_2.c_2 verticalAlignment = alignment.i();
            d0_2 layoutPolicy2 = t0_2.b(arrangement.g(), verticalAlignment, composer, 48);
            int hashCode2 = Long.hashCode(z0.i_2.b(composer, 0));
            k0_2 layoutInfo2 = composer.F();
            n_2 materialized2 = m1.k_2.e(composer, focusable);
            i7.a_2 constructor2 = valueHolder.a();
            if (!Objects.nonNull(composer.v())) {
                z0.i_2.d();
            }
            composer.t();
            if (composer.n()) {
                composer.r(constructor2);
            } else {
                composer.H();
            }
            o_2 composerr2 = s5_2.a(composer);
            s5_2.b(composerr2, layoutPolicy2, valueHolder.c());
            s5_2.b(composerr2, layoutInfo2, valueHolder.e());
            i7.p_2 binaryFunction2 = valueHolder.b();
            if (composerr2.n() || !j7.p_2.b(composerr2.h(), hashCode2)) {
                composerr2.K(hashCode2);
                composerr2.g(hashCode2, binaryFunction2);
            }
            s5_2.b(composerr2, materialized2, valueHolder.d());
            y.y0_2 rowScopeInstance = y.y0_2.a;
            u1_2.b(f_2.a(R.string.app_filter_desc, composer, 0), w0_2.a(rowScopeInstance, companion, 1.0F, false, 2, null), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            // The switch only shows enabled. Flipping it calls onFilterChanged, and the displayed
            // state changes only if the caller updates enabled.
            SwitchKt.a(enabled, onFilterChanged, null, null, false, null, null, composer, 0, 124);
            io.peltelin.noscope.R();
            z0_2.a(SizeKt.i(companion, i_2.i(spacing)), composer, 6);
            w0.j_2.b(onOpenDialog, DpadKt.dpadFocusable(columnScope.b(companion, alignment.j()), false, false, false, null, composer, 0, 15), false, null, null, null,
                    null, null, null, AppFilterSectionSingletons.instance.getButtonContent(), composer, 805306368, 508);
            io.peltelin.noscope.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    private static final z_2 renderAppFilterDisplay(n_2 modifier, l_2 onFilterChanged, i7.a_2 onOpenDialog, boolean enabled, int changed, int defaults, o_2 composer, int force) {
        AppFilterDisplay(modifier, onFilterChanged, onOpenDialog, enabled, composer, m3_2.a(changed | 1), defaults);
        return z_2.a;
    }

    public static final void AppFilterSection(n_2 modifier, AppListViewModel viewModel, o_2 composer, int changed, int defaults) {
        int dirty = changed;
        j7.p_2.f(viewModel, "viewModel");
        o_2 composerQ = composer.q(-1054700343);
        int modifierDefault = defaults & 1;
        n_2 modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (composerQ.U(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // viewModel has no defaults bit and must be non-null, as checked above. Only its change
        // bits (0x30) are computed here.
        int dirty2 = (changed & 0x30) == 0 ? dirty | (composerQ.m(viewModel) ? 32 : 16) : dirty;
        // 18 is 2 + 16, the "unchanged" values for modifier and viewModel. The body is skipped
        // only when both read that way and bit 0 is clear.
        if (composerQ.B((dirty2 & 0x13) != 18, dirty2 & 1)) {
            modifier2 = modifierDefault != 0 ? n_2.a_5 : modifier2;
            if (y_2.L()) {
                y_2.U(-1054700343, dirty2, -1, "io.example.noscope.ui.section.AppFilterSection (AppFilterSection.kt:55)");
            }
            Context context = (Context) composerQ.e(AndroidCompositionLocals_androidKt.g());
            Configuration configuration = (Configuration) composerQ.e(AndroidCompositionLocals_androidKt.f());
            g0_2 overlayEnabledFlow = viewModel.getOverlayEnabled();
            o5_2 overlayEnabledState = k4.a_2.b(overlayEnabledFlow, null, null, null, composerQ, 0, 7);
            Object objH = composerQ.h();
            o_2.a_2 empty = o_2.a;
            if (objH == empty.a()) {
                // The dialog and the consent prompt each start hidden. They are built only when
                // their slot is empty, so their values persist across recompositions.
                objH = b5_2.f(Boolean.FALSE, null, 2, null);
                composerQ.K(objH);
            }
            h2_2 dialogState = (h2_2) objH;
            Object objH2 = composerQ.h();
            if (objH2 == empty.a()) {
                objH2 = b5_2.f(Boolean.FALSE, null, 2, null);
                composerQ.K(objH2);
            }
            h2_2 promptState = (h2_2) objH2;
            // Every branch calls V with a key and J follows both branches, so each if/else pair
            // stays balanced whichever way it goes.
            if (isAccessPromptShown(promptState)) {
                composerQ.V(1403216118);
                Object objH3 = composerQ.h();
                if (objH3 == empty.a()) {
                    objH3 = (i7.a_2) () -> dismissPrompt(promptState);
                    composerQ.K(objH3);
                }
                i7.a_2 onDismissPrompt = (i7.a_2) objH3;
                boolean contextChanged = composerQ.m(context);
                Object objH4 = composerQ.h();
                // This callback captures context, so it is rebuilt whenever context changes.
                // promptState comes from the slot above, so it needs no check.
                if (contextChanged || objH4 == empty.a()) {
                    objH4 = (i7.a_2) () -> openUsageAccessSettings(context, promptState);
                    composerQ.K(objH4);
                }
                ComposableSingletons.ConsentSheet(onDismissPrompt, (i7.a_2) objH4, composerQ, 6, 0);
            } else {
                composerQ.V(1400524729);
            }
            composerQ.J();
            if (isDialogShown(dialogState)) {
                composerQ.V(1403483555);
                Object objH5 = composerQ.h();
                if (objH5 == empty.a()) {
                    objH5 = (i7.a_2) () -> dismissDialog(dialogState);
                    composerQ.K(objH5);
                }
                i7.a_2 onDismissDialog = (i7.a_2) objH5;
                // All three flags are passed as false. The dialog's size is then bounded by
                // measureDialogContent.
                DialogProperties dialogProperties = new DialogProperties(false, false, false, 3, null);
                h1.b_2 dialogContent = g_2.d(774495666, true,
                        (i7.p_2) (dialogComposer, dialogChanged) -> AppFilterDialogContent(configuration, viewModel, dialogState, (o_2) dialogComposer,
                        (Integer) dialogChanged), composerQ, 54);
                AndroidDialog_androidKt.a(onDismissDialog, dialogProperties, dialogContent, composerQ, 438, 0);
            } else {
                composerQ.V(1400524729);
            }
            composerQ.J();
            boolean overlayEnabled = isOverlayEnabled(overlayEnabledState);
            // The toggle callback captures both context and viewModel, so a change in either
            // rebuilds it. promptState is never replaced and is not checked.
            boolean inputsChanged = composerQ.m(context) | composerQ.m(viewModel);
            Object objH6 = composerQ.h();
            if (inputsChanged || objH6 == empty.a()) {
                objH6 = (l_2) value -> onPermissionToggled(context, viewModel, promptState, (Boolean) value);
                composerQ.K(objH6);
            }
            l_2 onFilterChanged = (l_2) objH6;
            Object objH7 = composerQ.h();
            if (objH7 == empty.a()) {
                // The dialog-open callback captures only dialogState and is built once.
                objH7 = (i7.a_2) () -> showDialog(dialogState);
                composerQ.K(objH7);
            }
            // 0x180 marks onOpenDialog as already settled, so AppFilterDisplay does not compare
            // it. defaults 0 means all four arguments are supplied.
            AppFilterDisplay(modifier2, onFilterChanged, (i7.a_2) objH7, overlayEnabled, composerQ, dirty2 & 0xe | 0x180, 0);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composerQ.z();
        }
        h4_2 rootNodeX = composerQ.x();
        if (rootNodeX != null) {
            n_2 modifier3 = modifier2;
            rootNodeX.a((updatedComposer, force) -> renderAppFilterSection(modifier3, viewModel, changed, defaults, (o_2) updatedComposer, (Integer) force));
        }
    }

    private static final boolean isOverlayEnabled(o5_2 overlayEnabledState) {
        return (Boolean) overlayEnabledState.getValue_2();
    }

    private static final z_2 AppFilterDialogContent(Configuration configuration, AppListViewModel appListViewModel, h2_2 dialogState, o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(774495666, changed, -1, "io.example.noscope.ui.section.AppFilterSection.<anonymous> (AppFilterSection.kt:73)");
            }
            n_2.a_2 companion = n_2.a_5;
            // The measure lambda captures configuration, so a rotation rebuilds it with the new
            // orientation.
            boolean configurationChanged = composer.m(configuration);
            Object objH = composer.h();
            if (configurationChanged || objH == o_2.a.a()) {
                objH = (q_2) (layout, measurable, constraints) -> measureDialogContent(configuration,
                        (androidx.compose.ui.layout.l_2) layout, (b0_2) measurable, (b_2) constraints);
                composer.K(objH);
            }
            w0.i1_2.a(androidx.compose.ui.layout.i_2.a(companion, (q_2) objH), null, 0L, 0L, 0.0F, 0.0F, null,
                    g_2.d(-1802258227, true,
                    (i7.p_2) (bodyComposer, bodyChanged) -> AppFilterSectionBody(appListViewModel, dialogState, (o_2) bodyComposer, (Integer) bodyChanged), composer, 54), composer,
                    12582912, 126);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }

    // Limits the dialog to 80% of the max width, and to 80% of the max height unless in landscape.
    private static final f0_2 measureDialogContent(Configuration configuration, androidx.compose.ui.layout.l_2 layout,
            b0_2 measurable, b_2 constraints) {
        j7.p_2.f(layout, "$this$layout");
        j7.p_2.f(measurable, "measurable");
        // Orientation 2 is landscape. There the height may use the full maximum, since the 0.8 cap
        // would leave too little room.
        float heightFraction = configuration.orientation == 2 ? 1.0F : 0.8F;
        // The minimum width and height are 0, and the maxima are scaled, then converted to int.
        // For example, with a max of 1000 by 2000 px in portrait, the content is limited to 800 by
        // 1600 px; in landscape the height limit stays 2000.
        Placeable placeable = measurable.R(b_2.d(constraints.q(), 0, l7.a_2.d(b_2.l(constraints.q()) * 0.8F), 0, l7.a_2.d(b_2.k(constraints.q()) * heightFraction), 5, null));
        // The layout takes exactly the measured placeable's size, so nothing is centred or padded
        // here.
        return i2.g0_2.b(layout, placeable.z0(), placeable.t0(), null, scope -> placeDialogLayout(placeable, (Placeable.PlacementScope) scope), 4, null);
    }

    private static final z_2 placeDialogLayout(Placeable placeable, Placeable.PlacementScope layout) {
        j7.p_2.f(layout, "$this$layout");
        Placeable.PlacementScope.B(layout, placeable, 0, 0, 0.0F, 4, null);
        return z_2.a;
    }

    private static final z_2 AppFilterSectionBody(AppListViewModel appListViewModel, h2_2 dialogState, o_2 composer, int changed) {
        if (composer.B((changed & 3) != 2, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-1802258227, changed, -1,
                        "io.example.noscope.ui.section.AppFilterSection.<anonymous>.<anonymous> (AppFilterSection.kt:85)");
            }
            Object objH = composer.h();
            if (objH == o_2.a.a()) {
                // Closing from the selector hides the dialog the same way dismissal does. The
                // callback is built once because dialogState never changes.
                objH = (i7.a_2) () -> closeDialogFromSelector(dialogState);
                composer.K(objH);
            }
            AppFilterSelectorKt.AppFilterSelector(appListViewModel, (i7.a_2) objH, composer, 48, 0);
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return z_2.a;
    }
}
