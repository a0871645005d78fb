/*
 * value() has no state or input and always returns true.
 */
package app.control;

/**
 * Says that OverlayViewModel is in the graph's view-model key set.
 */
public final class OverlayKeys {
    private OverlayKeys() {
    }

    public static boolean value() {
        return true;
    }
}
