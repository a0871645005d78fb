/*
 * Supplies a new, empty WindowInsets.Builder on every call to newBuilder.
 */
package app.insets;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
