/*
 * value() has no state and takes no input; it always returns true.
 */
package app.control;

/**
 * Says that ToolboxSwitchViewModel is in the graph's view-model key set.
 */
public final class ToolboxSwitchKeys {
    private ToolboxSwitchKeys() {
    }

    public static boolean value() {
        return true;
    }
}
