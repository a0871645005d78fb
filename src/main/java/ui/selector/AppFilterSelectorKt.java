package ui.selector;

import a0.d_2;
import a0.m0_2;
import a0.n0_2;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.a0_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.ui.graphics.painter.Painter;

import com.google.accompanist.drawablepainter.DrawablePainterKt;

import g3.i_2;

import app.functions.l_2;
import app.functions.q_2;

import io.peltelin.noscope.R;

import j7.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k2.g_2;

import m1.e_2;
import m1.k_2;
import m1.n_2;

import model.AppInfo;
import model.AppListState;

import app.resources.f_2;

import s.p0_2;

import app.control.AppListViewModel;

import w0.r0_2;
import w0.u1_2;

import y.k1_2;
import y.m_2;
import y.t0_2;
import y.w0_2;
import y.y0_2;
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

/**
 * Composables for the app filter screen. Each public function takes, after its own parameters, a
 * composer, a `changed` bitmask and a `defaults` bitmask.
 */
public abstract class AppFilterSelectorKt {

    /**
     * Shows a loading column while the status is Loading and a lazy list when it is Loaded. In
     * `dirty`, viewModel owns bits 1–2 (4 or 2) and onClick owns bits 4–5 (32 or 16). Bit 0 comes
     * from `changed`.
     */
    public static final void AppFilterSelector(AppListViewModel viewModel, i7.a_2 onClick, o_2 composer, int changed, int defaults) {
        int dirty = changed;
        p_2.f(viewModel, "viewModel");
        o_2 restartComposer = composer.q(-1338996510);
        // viewModel is checked with m() only when the caller left its two bits at zero. Then 4
        // records a true result and 2 a false one.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.m(viewModel) ? 4 : 2) | changed;
        }
        int defaultOnClick = defaults & 2;
        i7.a_2 onClickValue;
        // When bit 2 of `defaults` is set, 0x30 is forced into `dirty` and the passed onClick is
        // not checked with m().
        if (defaultOnClick != 0) {
            dirty |= 0x30;
            onClickValue = onClick;
        } else if ((changed & 0x30) == 0) {
            onClickValue = onClick;
            dirty |= restartComposer.m(onClick) ? 32 : 16;
        } else {
            onClickValue = onClick;
        }
        // 0x13 masks bit 0 and the low bit of each parameter's pair. The first argument is false
        // only when the result is 18 (16 | 2), with bit 0 clear.
        if (restartComposer.B((dirty & 0x13) != 18, dirty & 1)) {
            if (defaultOnClick != 0) {
                // The default no-op is built only when h() returns o_2.a.a(). Otherwise the stored
                // instance is reused.
                Object cachedOnClick = restartComposer.h();
                if (cachedOnClick == o_2.a.a()) {
                    cachedOnClick = (i7.a_2) () -> AppFilterSelector$lambda$0();
                    restartComposer.K(cachedOnClick);
                }
                onClickValue = (i7.a_2) cachedOnClick;
            }
            if (y_2.L()) {
                y_2.U(-1338996510, dirty, -1,
                        "io.example.noscope.ui.selector.AppFilterSelector (AppFilterSelector.kt:41)");
            }
            o5_2 statusState = k4.a_2.b(viewModel.getStatus(), null, null, null, restartComposer, 0, 7);
            o5_2 selectedState = k4.a_2.b(viewModel.getApps(), null, null, null, restartComposer, 0, 7);
            Object[] inputs = new Object[0];
            Object cachedFactory = restartComposer.h();
            o_2.a_2 composerCompanion = o_2.a;
            if (cachedFactory == composerCompanion.a()) {
                // showSystem starts as false, so system apps are hidden until the switch is turned
                // on.
                cachedFactory = (i7.a_2) () -> createShowSystemState();
                restartComposer.K(cachedFactory);
            }
            h2_2 showSystem = (h2_2) i1.d_2.f(inputs, (i7.a_2) cachedFactory, restartComposer, 48);
            // Rows come from the status; selectedState is read only for the check marks.
            AppListState state = unwrapState(statusState);
            if (state instanceof AppListState.Loading) {
                restartComposer.V(1611583159);
                n_2.a_2 modifierCompanion = n_2.a_5;
                n_2 columnModifier = v_2.n(k1_2.b(a0_2.h(modifierCompanion, 0.0F, 1, null)), i_2.i(32));
                e_2.b_2 horizontalAlignment = e_2.a.g();
                i2.d0_2 measurePolicy = y.i_2.a(y.d_2.a.h(), horizontalAlignment, restartComposer, 48);
                int compositeKey = Long.hashCode(z0.i_2.b(restartComposer, 0));
                k0_2 localMap = restartComposer.F();
                n_2 materializedModifier = k_2.e(restartComposer, columnModifier);
                g_2.a_2 nodeCompanion = g_2.l;
                i7.a_2 nodeFactory = nodeCompanion.a();
                if (!Objects.nonNull(restartComposer.v())) {
                    z0.i_2.d();
                }
                // Emit the layout node, then apply measure policy, locals and modifier
                restartComposer.t();
                if (restartComposer.n()) {
                    restartComposer.r(nodeFactory);
                } else {
                    restartComposer.H();
                }
                o_2 updater = s5_2.a(restartComposer);
                s5_2.b(updater, measurePolicy, nodeCompanion.c());
                s5_2.b(updater, localMap, nodeCompanion.e());
                i7.p_2 setCompositeKey = nodeCompanion.b();
                // The key is written only for a new node or when it differs from the value h()
                // returns.
                if (updater.n() || !p_2.b(updater.h(), compositeKey)) {
                    updater.K(compositeKey);
                    updater.g(compositeKey, setCompositeKey);
                }
                s5_2.b(updater, materializedModifier, nodeCompanion.d());
                m_2 columnScope = m_2.a;
                u1_2.b(f_2.a(R.string.app_filter_loading, restartComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, restartComposer, 0, 0, 131070);
                z0_2.a(a0_2.i(modifierCompanion, i_2.i(8)), restartComposer, 6);
                r0_2.a(null, 0L, 0L, 0, 0.0F, restartComposer, 0, 31);
                io.peltelin.noscope.R();
                restartComposer.J();
            } else {
                // Any state other than Loading or Loaded throws w6.l_2. The V/J pair is closed
                // first, as in the other branches.
                if (!(state instanceof AppListState.Loaded)) {
                    restartComposer.V(1714555088);
                    restartComposer.J();
                    throw new w6.l_2();
                }
                restartComposer.V(1612095868);
                n_2 listModifier = k1_2.b(a0_2.h(n_2.a_5, 0.0F, 1, null));
                // The non-short-circuit `|` runs every check on each pass. `(dirty & 0x70) == 32`
                // means onClick's pair was recorded as 32. A new list lambda is built only when
                // some part is true or nothing is stored; otherwise the old lambda and its
                // captures are reused.
                boolean invalid = restartComposer.U(showSystem) | restartComposer.U(statusState) | restartComposer.U(selectedState)
                        | restartComposer.m(viewModel) | (dirty & 0x70) == 32;
                Object content = restartComposer.h();
                if (invalid || content == composerCompanion.a()) {
                    i7.a_2 finalOnClick = onClickValue;
                    l_2 listContent = scope -> buildAppList(showSystem, statusState, selectedState, viewModel, finalOnClick,
                            (n0_2) scope);
                    restartComposer.K(listContent);
                    content = listContent;
                }
                a0.c_2.b(listModifier, null, null, false, null, null, null, false, null, (l_2) content, restartComposer, 0, 510);
                restartComposer.J();
            }
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            restartComposer.z();
        }
        // Registers a restart that calls AppFilterSelector with the same defaults, the resolved
        // onClick and `changed | 1` passed through m3_2.a.
        h4_2 recomposeScope = restartComposer.x();
        if (recomposeScope != null) {
            i7.a_2 finalOnClick = onClickValue;
            recomposeScope.a((nextComposer, force) -> AppFilterSelector$lambda$1(viewModel, finalOnClick, changed, defaults,
                    (o_2) nextComposer, (Integer) force));
        }
    }

    private static final w6.z_2 AppFilterSelector$lambda$0() {
        return w6.z_2.a;
    }

    private static final AppListState unwrapState(o5_2 state) {
        return (AppListState) state.getValue_2();
    }

    private static final List unwrapApps(o5_2 state) {
        return (List) state.getValue_2();
    }

    private static final h2_2 createShowSystemState() {
        return b5_2.f(Boolean.FALSE, null, 2, null);
    }

    private static final boolean readShowSystem(h2_2 showSystem) {
        return (Boolean) showSystem.getValue_2();
    }

    private static final void writeShowSystem(h2_2 showSystem, boolean value) {
        showSystem.setValue(value);
    }

    /**
     * Emits, in order: a sticky header with the system-app switch, one row per filtered app, and a
     * trailing item with a button.
     */
    private static final w6.z_2 buildAppList(h2_2 showSystem, o5_2 statusState, o5_2 selectedState, AppListViewModel viewModel,
            i7.a_2 onClick, n0_2 lazyListScope) {
        p_2.f(lazyListScope, "$this$LazyColumn");
        m0_2.b(lazyListScope, null, null,
                h1.g_2.b(-337736092, true,
                (i7.r_2) (scope, index, composer, changed) -> buildAppList$lambda$0(showSystem, (d_2) scope, (Integer) index,
                (o_2) composer, (Integer) changed)), 3, null);
        // Filtering runs once per build of the list. An empty result still emits the header and
        // the button.
        Iterable apps = unwrapState(statusState).getApps();
        ArrayList list = new ArrayList<>();
        // Hide system apps unless the toggle is on
        for (Object item : apps) {
            AppInfo info = (AppInfo) item;
            if (readShowSystem(showSystem) || !info.isSystem()) {
                list.add(item);
            }
        }
        // Keys are package names, so two entries with the same package name share a key.
        l_2 keyFn = entry -> buildAppList$lambda$1((AppInfo) entry);
        NoOpCallback contentTypeFn = NoOpCallback.INSTANCE;
        // Keys, content types and rows all index the same filtered list, so index i names the same
        // app in all three.
        lazyListScope.a(list.size(), new KeyLambda(keyFn, list), new ContentTypeLambda(contentTypeFn, list),
                h1.g_2.b(802480018, true, new ItemContentLambda(list, selectedState, viewModel)));
        m0_2.a(lazyListScope, null, null,
                h1.g_2.b(-816626344, true,
                (q_2) (scope, composer, changed) -> buildAppList$lambda$3(onClick, (d_2) scope, (o_2) composer,
                (Integer) changed)), 3,
                null);
        return w6.z_2.a;
    }

    /**
     * Sticky header holding the "Show System" label and a switch bound to showSystem.
     */
    private static final w6.z_2 buildAppList$lambda$0(h2_2 showSystem, d_2 stickyHeader, int index, o_2 composer, int changed) {
        p_2.f(stickyHeader, "$this$stickyHeader");
        if (composer.B((changed & 0x81) != 128, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-337736092, changed, -1,
                        "io.example.noscope.ui.selector.AppFilterSelector.<anonymous>.<anonymous>.<anonymous> (AppFilterSelector.kt:69)");
            }
            n_2.a_2 modifierCompanion = n_2.a_5;
            n_2 fillWidth = a0_2.h(modifierCompanion, 0.0F, 1, null);
            w0.p_2 colorScheme = w0.h0_2.a.a(composer, w0.h0_2.b);
            // The same 8 sets the background tone and the vertical padding. Horizontal padding is
            // 16.
            float elevation = 8;
            n_2 background = b_2.b(fillWidth, w0.q_2.k(colorScheme, i_2.i(elevation)), null, 2, null);
            float verticalPadding = i_2.i(elevation);
            n_2 rowModifier = v_2.o(background, i_2.i(16), verticalPadding);
            e_2.c_2 verticalAlignment = e_2.a.i();
            i2.d0_2 measurePolicy = t0_2.b(y.d_2.a.g(), verticalAlignment, composer, 48);
            int compositeKey = Long.hashCode(z0.i_2.b(composer, 0));
            k0_2 localMap = composer.F();
            n_2 materializedModifier = k_2.e(composer, rowModifier);
            g_2.a_2 nodeCompanion = g_2.l;
            i7.a_2 nodeFactory = nodeCompanion.a();
            if (!Objects.nonNull(composer.v())) {
                z0.i_2.d();
            }
            // Emit the layout node, then apply measure policy, locals and modifier
            composer.t();
            if (composer.n()) {
                composer.r(nodeFactory);
            } else {
                composer.H();
            }
            o_2 updater = s5_2.a(composer);
            s5_2.b(updater, measurePolicy, nodeCompanion.c());
            s5_2.b(updater, localMap, nodeCompanion.e());
            i7.p_2 setCompositeKey = nodeCompanion.b();
            if (updater.n() || !p_2.b(updater.h(), compositeKey)) {
                updater.K(compositeKey);
                updater.g(compositeKey, setCompositeKey);
            }
            s5_2.b(updater, materializedModifier, nodeCompanion.d());
            // The label gets weight 1.0, so it takes the free width and the switch is pushed to
            // the row's end.
            u1_2.b("Show System", w0_2.a(y0_2.a, modifierCompanion, 1.0F, false, 2, null), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
            boolean checked = readShowSystem(showSystem);
            boolean invalid = composer.U(showSystem);
            Object onCheckedChange = composer.h();
            // The switch callback is rebuilt only when the check on showSystem is true or nothing
            // is stored.
            if (invalid || onCheckedChange == o_2.a.a()) {
                onCheckedChange = (l_2) value -> buildAppList$lambda$0$lambda$0(showSystem, (Boolean) value);
                composer.K(onCheckedChange);
            }
            androidx.compose.material3.a_2.a(checked, (l_2) onCheckedChange, null, null, false, null, null, composer, 0, 124);
            io.peltelin.noscope.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return w6.z_2.a;
    }

    private static final w6.z_2 buildAppList$lambda$0$lambda$0(h2_2 showSystem, boolean value) {
        writeShowSystem(showSystem, value);
        return w6.z_2.a;
    }

    private static final Object buildAppList$lambda$1(AppInfo it) {
        p_2.f(it, "it");
        return it.packageName();
    }

    /**
     * Trailing item: a full-width button that calls onClick, with content from
     * AppFilterSelectorSingletons.
     */
    private static final w6.z_2 buildAppList$lambda$3(i7.a_2 onClick, d_2 item, o_2 composer, int changed) {
        p_2.f(item, "$this$item");
        if (composer.B((changed & 0x11) != 16, changed & 1)) {
            if (y_2.L()) {
                y_2.U(-816626344, changed, -1,
                        "io.example.noscope.ui.selector.AppFilterSelector.<anonymous>.<anonymous>.<anonymous> (AppFilterSelector.kt:101)");
            }
            n_2.a_2 modifierCompanion = n_2.a_5;
            n_2 fillWidth = a0_2.h(modifierCompanion, 0.0F, 1, null);
            float verticalPadding = i_2.i(8);
            n_2 rowModifier = v_2.o(fillWidth, i_2.i(16), verticalPadding);
            i2.d0_2 measurePolicy = t0_2.b(y.d_2.a.g(), e_2.a.l(), composer, 0);
            int compositeKey = Long.hashCode(z0.i_2.b(composer, 0));
            k0_2 localMap = composer.F();
            n_2 materializedModifier = k_2.e(composer, rowModifier);
            g_2.a_2 nodeCompanion = g_2.l;
            i7.a_2 nodeFactory = nodeCompanion.a();
            if (!Objects.nonNull(composer.v())) {
                z0.i_2.d();
            }
            // Emit the layout node, then apply measure policy, locals and modifier
            composer.t();
            if (composer.n()) {
                composer.r(nodeFactory);
            } else {
                composer.H();
            }
            o_2 updater = s5_2.a(composer);
            s5_2.b(updater, measurePolicy, nodeCompanion.c());
            s5_2.b(updater, localMap, nodeCompanion.e());
            i7.p_2 setCompositeKey = nodeCompanion.b();
            if (updater.n() || !p_2.b(updater.h(), compositeKey)) {
                updater.K(compositeKey);
                updater.g(compositeKey, setCompositeKey);
            }
            s5_2.b(updater, materializedModifier, nodeCompanion.d());
            y0_2 rowScope = y0_2.a;
            w0.j_2.b(onClick, a0_2.h(modifierCompanion, 0.0F, 1, null), false, null, null, null, null, null, null,
                    AppFilterSelectorSingletons.INSTANCE.buttonContent(), composer,
                    805306416, 508);
            io.peltelin.noscope.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            composer.z();
        }
        return w6.z_2.a;
    }

    /**
     * Restart entry: it re-enters AppFilterSelector with bit 0 set in `changed`.
     */
    private static final w6.z_2 AppFilterSelector$lambda$1(AppListViewModel viewModel, i7.a_2 onClick, int changed, int defaults,
            o_2 composer, int force) {
        AppFilterSelector(viewModel, onClick, composer, m3_2.a(changed | 1), defaults);
        return w6.z_2.a;
    }

    /**
     * One app row: icon, label and switch. In `dirty`, modifier owns bits 1–2, app bits 4–5,
     * checked bits 7–8 (256/128) and onCheckedChange bits 10–11 (2048/1024).
     */
    public static final void AppRow(n_2 modifier, AppInfo app, boolean checked, l_2 onCheckedChange, o_2 composer, int changed,
            int defaults) {
        int dirty = changed;
        p_2.f(app, "app");
        p_2.f(onCheckedChange, "onCheckedChange");
        o_2 restartComposer = composer.q(114123315);
        int defaultModifier = defaults & 1;
        n_2 rowModifier;
        // A defaulted modifier forces bits 6 and is replaced by n_2.a_5 only inside the body. The
        // restart therefore captures the resolved modifier and passes the same defaults again.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 6) == 0) {
            rowModifier = modifier;
            dirty = (restartComposer.U(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.m(app) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.m(onCheckedChange) ? 2048 : 1024;
        }
        // 0x493 is 1171 (1024 + 128 + 16 + 2 + 1). The result equals 1170 only when every
        // parameter's low bit is set and bit 0 is clear.
        if (restartComposer.B((dirty & 0x493) != 1170, dirty & 1)) {
            if (defaultModifier != 0) {
                rowModifier = n_2.a_5;
            }
            if (y_2.L()) {
                y_2.U(114123315, dirty, -1, "io.example.noscope.ui.selector.AppRow (AppFilterSelector.kt:125)");
            }
            n_2 fillWidth = a0_2.h(rowModifier, 0.0F, 1, null);
            float verticalPadding = i_2.i(8);
            n_2 paddedModifier = v_2.o(fillWidth, i_2.i(4), verticalPadding);
            e_2.c_2 verticalAlignment = e_2.a.i();
            i2.d0_2 measurePolicy = t0_2.b(y.d_2.a.g(), verticalAlignment, restartComposer, 48);
            int compositeKey = Long.hashCode(z0.i_2.b(restartComposer, 0));
            k0_2 localMap = restartComposer.F();
            n_2 materializedModifier = k_2.e(restartComposer, paddedModifier);
            g_2.a_2 nodeCompanion = g_2.l;
            i7.a_2 nodeFactory = nodeCompanion.a();
            if (!Objects.nonNull(restartComposer.v())) {
                z0.i_2.d();
            }
            // Emit the layout node, then apply measure policy, locals and modifier
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.r(nodeFactory);
            } else {
                restartComposer.H();
            }
            o_2 updater = s5_2.a(restartComposer);
            s5_2.b(updater, measurePolicy, nodeCompanion.c());
            s5_2.b(updater, localMap, nodeCompanion.e());
            i7.p_2 setCompositeKey = nodeCompanion.b();
            if (updater.n() || !p_2.b(updater.h(), compositeKey)) {
                updater.K(compositeKey);
                updater.g(compositeKey, setCompositeKey);
            }
            s5_2.b(updater, materializedModifier, nodeCompanion.d());
            y0_2 rowScope = y0_2.a;
            Painter icon = DrawablePainterKt.rememberDrawablePainter(app.icon(), restartComposer, 0);
            String label = app.label();
            n_2.a_2 modifierCompanion = n_2.a_5;
            // The icon takes the label as its description, so the label appears twice in each row.
            p0_2.c(icon, label, a0_2.o(modifierCompanion, i_2.i(32)), null, null, 0.0F, null, restartComposer, 384, 120);
            z0_2.a(a0_2.t(modifierCompanion, i_2.i(12)), restartComposer, 6);
            u1_2.b(app.label(), w0_2.a(rowScope, modifierCompanion, 1.0F, false, 2, null), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, restartComposer, 0, 0, 131068);
            // Shifting right by 6 moves checked's pair to bits 1–2 and onCheckedChange's pair to
            // bits 4–5. For example, 256 becomes 4 and 2048 becomes 32. The mask 0x7e (126) keeps
            // bits 1–6.
            androidx.compose.material3.a_2.a(checked, onCheckedChange, null, null, false, null, null, restartComposer,
                    dirty >> 6 & 0x7e, 124);
            io.peltelin.noscope.R();
            if (y_2.L()) {
                y_2.T();
            }
        } else {
            restartComposer.z();
        }
        h4_2 recomposeScope = restartComposer.x();
        if (recomposeScope != null) {
            n_2 finalModifier = rowModifier;
            recomposeScope.a((nextComposer, force) -> AppRow$lambda$2(finalModifier, app, checked, onCheckedChange, changed, defaults,
                    (o_2) nextComposer, (Integer) force));
        }
    }

    private static final w6.z_2 AppRow$lambda$2(n_2 modifier, AppInfo app, boolean checked, l_2 onCheckedChange, int changed,
            int defaults, o_2 composer, int force) {
        AppRow(modifier, app, checked, onCheckedChange, composer, m3_2.a(changed | 1), defaults);
        return w6.z_2.a;
    }

    /**
     * Returns the selected package names as held in selectedState, cast to List.
     */
    public static final List selectedAppsOf(o5_2 selectedState) {
        return unwrapApps(selectedState);
    }
}
