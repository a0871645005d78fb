/*
 * Immutable record of one installed app: its label, package name, icon and whether it is a system
 * app, all set once by the constructor and read back through accessors named after the fields.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the app picker lists it.
 */
public final class AppInfo {
    private final String label;
    private final String packageName;
    private final Drawable icon;
    private final boolean isSystem;

    public AppInfo(String label, String packageName, Drawable icon, boolean isSystem) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.isSystem = isSystem;
    }

    public String label() {
        return label;
    }

    public String packageName() {
        return packageName;
    }

    public Drawable icon() {
        return icon;
    }

    public boolean isSystem() {
        return isSystem;
    }
}
