package app.control;

/**
 * The class-name key of CounterViewModel in the graph's view-model maps.
 */
public final class CounterViewModelBindingKey {
    public static final String KEY = "app.control.CounterViewModel";

    private CounterViewModelBindingKey() {
    }
}
