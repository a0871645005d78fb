/*
 * A callback with one method that receives a HomeActivity to act on.
 */
package app.consent.ui;

import io.peltelin.noscope.ui.HomeActivity;

/**
 * Has one abstract method, so a lambda taking a HomeActivity can implement it.
 */
public interface HomeActivityInjector {

    public abstract void apply(HomeActivity value);

}
