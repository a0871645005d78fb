package app.di;

/**
 * Carries only contracts; ActivityRetainedComponentImpl supplies every method.
 */
public abstract class ActivityRetainedComponent implements w5.b_2, a6.a_2.a_3, a6.b_2.d_2, c6.a_2 {
}
