/*
 * value() has no state or input and always returns true.
 */
package app.control;

/**
 * Says that AppListViewModel is in the graph's view-model key set.
 */
public final class AppListKeys {
    private AppListKeys() {
    }

    public static boolean value() {
        return true;
    }
}
