/*
 * Turns one row's switch value into a new saved selection list for that app.
 */
package ui.selector;

import androidx.compose.runtime.State;
import app.control.AppListViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import model.AppInfo;

/**
 * Switch handler for one app row. It builds a list from the current selection, updates it, and
 * passes it to saveSelectedApps.
 */
final class CheckedChangeListener implements Function1 {
    /**
     * Captured when ItemContentLambda builds the listener, which is rebuilt if any of these three
     * instances changes.
     */
    final AppListViewModel viewModel;
    final State selectedState;
    final AppInfo app;

    CheckedChangeListener(AppListViewModel viewModel, State selectedState, AppInfo app) {
        this.viewModel = viewModel;
        this.selectedState = selectedState;
        this.app = app;
    }

    /**
     * Works on a mutable copy, so the State's own list is not changed. For example, with selection
     * [a, b], checking c saves [a, b, c], and unchecking a saves [b]. remove drops only the first
     * matching entry, and add appends even when the name is already present.
     */
    public final void onCheckedChange(boolean checked) {
        List selected = CollectionsKt.toMutableList(AppFilterSelectorKt.selectedAppsOf(selectedState));
        if (checked) {
            selected.add(app.packageName());
        } else {
            selected.remove(app.packageName());
        }
        viewModel.saveSelectedApps(selected);
    }

    @Override
    public Object invoke(Object value) {
        onCheckedChange((Boolean) value);
        return Unit.INSTANCE;
    }
}
