package app.control;

/**
 * Says that ConsentPolicy is in the graph's view-model key set.
 */
public final class ConsentKeys {
    private ConsentKeys() {
    }

    public static boolean value() {
        return true;
    }
}
