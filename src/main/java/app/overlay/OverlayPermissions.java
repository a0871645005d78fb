/*
 * Reports whether the app may draw overlays and whether it has usage-stats access, querying both
 * through the application context.
 */
package app.overlay;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class OverlayPermissions {
    public static final boolean canDrawOverlays(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return Settings.canDrawOverlays(context.getApplicationContext());
    }

    /**
     * True only when the app-op mode for this uid and package is 0 (MODE_ALLOWED); a missing
     * AppOpsManager or any other mode, including default, gives false.
     */
    @SuppressLint({"NewApi"})
    public static final boolean hasUsageStatsAccess(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        AppOpsManager appOpsManager = ContextCompat.getSystemService(context.getApplicationContext(), AppOpsManager.class);
        return appOpsManager != null && appOpsManager.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName()) == 0;
    }
}
