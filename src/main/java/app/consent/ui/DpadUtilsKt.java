/*
 * Top-level helpers for remote-control input: a fixed list of D-pad key codes, a composition local
 * that supplies a DpadMode to composables, a check for television UI mode, and an activity
 * extension that sets the home composable as content. The composition local falls back to an
 * all-defaults DpadMode when no provider is present.
 */
package app.consent.ui;

import android.content.res.Configuration;
import android.view.KeyEvent;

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
    private static final List<Integer> dpadKeyCodes = CollectionsKt.listOf(new Integer[]{KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN});
    /**
     * With structural equality, providing a DpadMode that is equal by equals to the current one
     * does not count as a change. The lambda runs only when a reader finds no provider.
     */
    private static final ProvidableCompositionLocal<DpadMode> dpadState = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> createDefaultDpadMode());

    public static final void setHomeContent(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // A null parent lets setContent create the composition without a parent composition
        // context.
        ComponentActivityKt.setContent(activity, null, HomeContentKt.getHomeContent());
    }

    // UI mode type 4 is a television
    private static final boolean checkTelevisionMode(Configuration configuration) {
        // Masking with UI_MODE_TYPE_MASK drops the night-mode bits, so a television in night mode
        // still matches.
        return (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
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
        // Mask 31 sets all five bits, so the zero arguments are replaced and the result is false,
        // 1.02, 1.0, 1.0, 0.75.
        return new DpadMode(false, 0.0f, 0.0f, 0.0f, 0.0f, 31, null);
    }
}
