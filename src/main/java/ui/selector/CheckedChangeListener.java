package ui.selector;

import app.functions.l_2;

import java.util.List;

import model.AppInfo;

import app.control.AppListViewModel;

import x6.s_2;

import z0.o5_2;

/**
 * Switch handler for one app row. It builds a list from the current selection, updates it, and
 * passes it to loadApps.
 */
final class CheckedChangeListener implements l_2 {
    final AppListViewModel viewModel;
    final o5_2 selectedState;
    final AppInfo app;

    CheckedChangeListener(AppListViewModel viewModel, o5_2 selectedState, AppInfo app) {
        this.viewModel = viewModel;
        this.selectedState = selectedState;
        this.app = app;
    }

    public final void onCheckedChange(boolean checked) {
        List selected = s_2.k0(AppFilterSelectorKt.selectedAppsOf(selectedState));
        AppInfo info = app;
        // add does not check for an existing entry. remove drops only the first matching package
        // name.
        if (checked) {
            selected.add(info.packageName());
        } else {
            selected.remove(info.packageName());
        }
        viewModel.loadApps(selected);
    }

    @Override
    public Object e(Object value) {
        onCheckedChange((Boolean) value);
        return w6.z_2.a;
    }
}
