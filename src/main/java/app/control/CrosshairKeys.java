/*
 * value() has no state and takes no input; it always returns true.
 */
package app.control;

/**
 * Says that CrosshairViewModel is in the graph's view-model key set.
 */
public final class CrosshairKeys {
    private CrosshairKeys() {
    }

    public static boolean value() {
        return true;
    }
}
