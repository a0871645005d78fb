package app.di;

/**
 * Adds AppInjector to the root contracts; AppComponentImpl implements them.
 */
public abstract class AppComponentBase implements a6.b_2.b_3, a6.g_2.a_2, c6.a_2, AppInjector {
}
