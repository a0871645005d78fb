package app.consent.ui;

import android.content.res.Configuration;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class DpadUtilsKt {
    // D-pad center, left, right, up and down key codes
    private static final List<Integer> dpadKeyCodes = CollectionsKt.listOf(new Integer[]{23, 21, 22, 19, 20});
    /**
     * The lambda supplies a DpadMode with every field at its default.
     */
    private static final ProvidableCompositionLocal<DpadMode> dpadState = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> createDefaultDpadMode());

    public static final void applyDefaultDpadMode(ComponentActivity activity) {
        // Throws for a null activity before anything else runs.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        ComponentActivityKt.setContent(activity, null, OrchestrateScreenSingletonsKt.getOrchestrateScreenSingletons());
    }

    // UI mode type 4 is a television
    private static final boolean checkTelevisionMode(Configuration configuration) {
        // Mask 15 keeps only the type bits, so night-mode bits never change the result.
        return (configuration.uiMode & 15) == 4;
    }

    public static final List<Integer> getDpadKeyCodes() {
        return dpadKeyCodes;
    }

    public static final ProvidableCompositionLocal<DpadMode> getDpadState() {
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
