/*
 * Caches Color2's default color once at class load as a packed long.
 */
package ui.graphics;

public abstract class DefaultColors {
    private static final long defaultColor;

    static {
        defaultColor = Color2.Companion.getDefault();
    }

    public static final long getDefaultColor() {
        return defaultColor;
    }
}
