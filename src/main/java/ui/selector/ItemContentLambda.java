/*
 * Draws one app row of the lazy list. Given an index, it looks up the AppInfo in the filtered
 * list, works out whether its package name is in the selection, and passes AppRow a remembered
 * CheckedChangeListener. The list, the selection State and the view model are all supplied by
 * buildAppList.
 */
package ui.selector;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.control.AppListViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import material.Layouts;
import model.AppInfo;

public final class ItemContentLambda implements Function4 {
    final List items;
    final State apps;
    final AppListViewModel viewModel;

    public ItemContentLambda(List items, State apps, AppListViewModel viewModel) {
        this.items = items;
        this.apps = apps;
        this.viewModel = viewModel;
    }

    public final void renderItem(LazyItemScope scope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The row is skipped when dirty & 0x93 equals 146, which is 2 for an unchanged scope, 16
        // for an unchanged index, plus 128.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            AppInfo app = (AppInfo) items.get(index);
            composer.startReplaceGroup(-1090545703);
            Modifier modifier = Layouts.padding(Modifier.Companion, 16, 0.0F);
            // Each recomposition reads the current selection, so the switch follows new emissions
            // of the selection flow.
            boolean checked = AppFilterSelectorKt.selectedAppsOf(apps).contains(app.packageName());
            // The listener is rebuilt when a different State, AppInfo or view model instance is
            // passed, so it always captures the row's current app.
            boolean invalid = composer.changed(apps) | composer.changedInstance(app) | composer.changedInstance(viewModel);
            Object listener = composer.rememberedValue();
            if (invalid || listener == Composer.Companion.getEmpty()) {
                listener = new CheckedChangeListener(viewModel, apps, app);
                composer.updateRememberedValue(listener);
            }
            // A changed value of 6 marks the modifier as static, so AppRow does not compare it.
            // Defaults 0 means every argument is supplied.
            AppFilterSelectorKt.AppRow(modifier, app, checked, (Function1) listener, composer, 6, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        renderItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
