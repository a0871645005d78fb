package app.control;

/**
 * The class-name key of ConsentPolicy in the graph's view-model maps.
 */
public final class ConsentPolicyKey {
    public static final String KEY = "app.control.ConsentPolicy";

    private ConsentPolicyKey() {
    }
}
