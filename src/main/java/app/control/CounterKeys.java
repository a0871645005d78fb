package app.control;

/**
 * Says that CounterViewModel is in the graph's view-model key set.
 */
public final class CounterKeys {
    private CounterKeys() {
    }

    public static boolean value() {
        return true;
    }
}
