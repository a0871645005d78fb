package app.consent.ui;

import android.content.res.Configuration;

import c.q_2;

import d.f_2;

import j7.Intrinsics;

import java.util.List;

import x6.s_2;

import z0.h3_2;
import z0.j0_2;

public abstract class DpadUtilsKt {
    // D-pad center, left, right, up and down key codes
    private static final List<Integer> dpadKeyCodes = s_2.q(new Integer[]{23, 21, 22, 19, 20});
    /**
     * The lambda supplies a DpadMode with every field at its default.
     */
    private static final h3_2 dpadState = j0_2.h(null, () -> createDefaultDpadMode(), 1, null);

    public static final void applyDefaultDpadMode(q_2 activity) {
        // Throws for a null activity before anything else runs.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        f_2.b(activity, null, OrchestrateScreenSingletons.INSTANCE.getOrchestrateLambda(), 1, null);
    }

    // UI mode type 4 is a television
    private static final boolean checkTelevisionMode(Configuration configuration) {
        // Mask 15 keeps only the type bits, so night-mode bits never change the result.
        return (configuration.uiMode & 15) == 4;
    }

    public static final List<Integer> getDpadKeyCodes() {
        return dpadKeyCodes;
    }

    public static final h3_2 getDpadState() {
        return dpadState;
    }

    public static final boolean isTelevision(Configuration configuration) {
        return checkTelevisionMode(configuration);
    }

    private static final DpadMode createDefaultDpadMode() {
        // Mask 31 replaces all five zero arguments, giving disabled, 1.02, 1.0, 1.0 and 0.75.
        return new DpadMode(false, 0.0f, 0.0f, 0.0f, 0.0f, 31, null);
    }
}
