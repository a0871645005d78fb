/*
 * Holds the same string as CrosshairViewModelBindingKey, so both name one map entry.
 */
package app.control;

/**
 * The class-name key of CrosshairViewModel in the graph's view-model maps.
 */
public final class CrosshairViewModelKey {
    public static final String KEY = "app.control.CrosshairViewModel";

    private CrosshairViewModelKey() {
    }
}
