/*
 * Holds the same string as AppListViewModelBindingKey, so both name one map entry.
 */
package app.control;

/**
 * The class-name key of AppListViewModel in the graph's view-model maps.
 */
public final class AppListViewModelKey {
    public static final String KEY = "app.control.AppListViewModel";

    private AppListViewModelKey() {
    }
}
