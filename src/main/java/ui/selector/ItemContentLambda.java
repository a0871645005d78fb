package ui.selector;

import a0.d_2;

import androidx.compose.foundation.layout.v_2;

import g3.i_2;

import app.functions.l_2;

import java.util.List;

import m1.n_2;

import model.AppInfo;

import app.control.AppListViewModel;

import z0.o5_2;
import z0.o_2;
import z0.y_2;

/**
 * Row content for the filtered list: index i draws items[i], with its check state read from the
 * selection in `apps`.
 */
public final class ItemContentLambda implements i7.r_2 {
    final List items;
    final o5_2 apps;
    final AppListViewModel viewModel;

    public ItemContentLambda(List items, o5_2 apps, AppListViewModel viewModel) {
        this.items = items;
        this.apps = apps;
        this.viewModel = viewModel;
    }

    public final void renderItem(d_2 scope, int index, o_2 composer, int changed) {
        int dirty;
        // scope owns bits 1–2 (4/2) and index owns bits 4–5 (32/16). The 0x93 mask (147) gives 146
        // only when both low bits are set and bit 0 is clear.
        if ((changed & 6) == 0) {
            dirty = (composer.U(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.j(index) ? 32 : 16;
        }
        if (composer.B((dirty & 0x93) != 146, dirty & 1)) {
            if (y_2.L()) {
                y_2.U(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            AppInfo app = (AppInfo) items.get(index);
            composer.V(-1090545703);
            n_2 modifier = v_2.p(n_2.a_5, i_2.i(16), 0.0F, 2, null);
            // The check state is recomputed on every pass from the current selection, not kept in
            // the row.
            boolean checked = AppFilterSelectorKt.selectedAppsOf(apps).contains(app.packageName());
            // The listener is rebuilt when the check on the selection, the app or the view model
            // is true. A row at this index therefore does not keep a listener bound to a different
            // app.
            boolean invalid = composer.U(apps) | composer.m(app) | composer.m(viewModel);
            Object listener = composer.h();
            if (invalid || listener == o_2.a.a()) {
                listener = new CheckedChangeListener(viewModel, apps, app);
                composer.K(listener);
            }
            // Passing 6 sets modifier's pair, so AppRow skips its own check of the modifier.
            AppFilterSelectorKt.AppRow(modifier, app, checked, (l_2) listener, composer, 6, 0);
            composer.J();
            if (y_2.L()) {
                y_2.T();
            }
            return;
        }
        composer.z();
    }

    @Override
    public Object h(Object scope, Object index, Object composer, Object changed) {
        renderItem((d_2) scope, ((Number) index).intValue(), (o_2) composer, ((Number) changed).intValue());
        return w6.z_2.a;
    }
}
