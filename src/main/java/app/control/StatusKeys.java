/*
 * value() has no state or input and always returns true.
 */
package app.control;

/**
 * Says that StatusViewModel is in the graph's view-model key set.
 */
public final class StatusKeys {
    private StatusKeys() {
    }

    public static boolean value() {
        return true;
    }
}
