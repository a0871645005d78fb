/*
 * Holds the same string as ToolboxSwitchViewModelBindingKey, so both keys name one map entry.
 */
package app.control;

/**
 * The class-name key of ToolboxSwitchViewModel in the graph's view-model maps.
 */
public final class ToolboxSwitchViewModelKey {
    public static final String KEY = "app.control.ToolboxSwitchViewModel";

    private ToolboxSwitchViewModelKey() {
    }
}
