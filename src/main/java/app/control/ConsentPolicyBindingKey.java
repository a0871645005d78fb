package app.control;

/**
 * The class-name key of ConsentPolicy in the graph's view-model maps.
 */
public final class ConsentPolicyBindingKey {
    public static final String KEY = "app.control.ConsentPolicy";

    private ConsentPolicyBindingKey() {
    }
}
