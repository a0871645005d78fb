/*
 * Holds the same string as OverlayViewModelBindingKey, so both name one map entry.
 */
package app.control;

/**
 * The class-name key of OverlayViewModel in the graph's view-model maps.
 */
public final class OverlayViewModelKey {
    public static final String KEY = "app.control.OverlayViewModel";

    private OverlayViewModelKey() {
    }
}
