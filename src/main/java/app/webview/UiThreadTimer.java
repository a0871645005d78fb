package app.webview;

import androidx.annotation.Nullable;

/**
 * Reports the total time spent on the UI thread, in milliseconds.
 */
public interface UiThreadTimer {
    /**
     * May return null, so callers must check before unboxing.
     */
    @Nullable Long getTotalTimeInUiThreadMillis();
}
