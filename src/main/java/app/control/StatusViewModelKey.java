/*
 * Holds the same string as StatusViewModelBindingKey, so both name one map entry.
 */
package app.control;

/**
 * The class-name key of StatusViewModel in the graph's view-model maps.
 */
public final class StatusViewModelKey {
    public static final String KEY = "app.control.StatusViewModel";

    private StatusViewModelKey() {
    }
}
