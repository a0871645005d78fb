/*
 * Stores a RuntimeStatus directly into the runtimeStatus field of a HomeActivity.
 */
package app.consent.ui;

import io.peltelin.noscope.ui.HomeActivity;

import app.status.RuntimeStatus;

public abstract class HomeActivityBinder {
    public static void bindRuntimeStatus(HomeActivity activity, RuntimeStatus runtimeStatus) {
        activity.runtimeStatus = runtimeStatus;
    }
}
