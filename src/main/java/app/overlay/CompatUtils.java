/*
 * Wraps Android calls whose API or behavior changes between platform versions by branching on
 * Build.VERSION.SDK_INT, so callers get one entry point each for overlay window setup, screen
 * size, package queries, usage events, notification permission and stopping a foreground service.
 * Each helper takes its receiver as the first parameter and null-checks it. The notification
 * helpers share one preferences file and flag: requestNotificationPermission reads it through
 * wasNotificationPermissionAsked and sets it through markNotificationPermissionAsked after the
 * first prompt.
 */
package app.overlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class CompatUtils {

    /**
     * On API 31 and above, sets the window alpha to 0.01 below the system's maximum obscuring
     * opacity for touch; for example, a maximum of 0.8 gives 0.79. On older APIs the params are
     * left untouched.
     */
    public static final void applyMaxObscuringAlpha(@NonNull WindowManager.LayoutParams layoutParams, @NonNull Context context) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Stays null when the InputManager is missing or the query throws, which selects the
            // 0.7 fallback below.
            Float alpha = null;
            try {
                InputManager inputManager = ContextCompat.getSystemService(context, InputManager.class);
                if (inputManager != null) {
                    // Stay just below the highest opacity that still lets touches pass through
                    alpha = inputManager.getMaximumObscuringOpacityForTouch() - 0.01f;
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            layoutParams.alpha = alpha != null ? alpha.floatValue() : 0.7f;
        }
    }

    /**
     * True on every API below 33, which has no runtime notification permission; from 33 on, true
     * only if POST_NOTIFICATIONS is granted.
     */
    public static final boolean canPostNotifications(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Height in pixels: on API 30 and above from the bounds of the maximum window metrics, before
     * that from the default display.
     */
    public static final int getWindowHeight(@NonNull WindowManager wm) {
        Intrinsics.checkNotNullParameter(wm, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics mMetrics = wm.getMaximumWindowMetrics();
            return mMetrics.getBounds().height();
        }
        Display mDisplay = wm.getDefaultDisplay();
        return mDisplay.getHeight();
    }

    public static final int getWindowWidth(@NonNull WindowManager wm) {
        Intrinsics.checkNotNullParameter(wm, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics mMetrics = wm.getMaximumWindowMetrics();
            return mMetrics.getBounds().width();
        }
        Display mDisplay = wm.getDefaultDisplay();
        return mDisplay.getWidth();
    }

    /**
     * Reads the flag that markNotificationPermissionAsked writes; it is false until that method
     * has run once for this app's data.
     */
    public static final boolean wasNotificationPermissionAsked(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE).getBoolean("notif_permission_asked", false);
    }

    /**
     * Uses the ApplicationInfoFlags overload from API 33 and the int overload before it; a null
     * result throws instead of being returned.
     */
    @NonNull
    public static final List<ApplicationInfo> getInstalledApplications(@NonNull PackageManager pm) {
        Intrinsics.checkNotNullParameter(pm, "<this>");
        // 128 = GET_META_DATA
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            List installedApplications = pm.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
            Intrinsics.checkNotNull(installedApplications);
            return installedApplications;
        }
        List installedApplications = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        Intrinsics.checkNotNull(installedApplications);
        return installedApplications;
    }

    // TYPE_APPLICATION_OVERLAY from API 26, TYPE_SYSTEM_ALERT before
    public static final int getOverlayWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    /**
     * Compares the event type with MOVE_TO_FOREGROUND below API 29 and with ACTIVITY_RESUMED from
     * API 29 on.
     */
    public static final boolean isMoveToForeground(@NonNull UsageEvents.Event event) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND;
        }
        return event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED;
    }

    /**
     * On API 30 and above, sets the cutout mode to DEFAULT when the flag is true and to ALWAYS
     * when it is false; below API 30 the params do not change.
     */
    public static final void setWindowFocusable(@NonNull WindowManager.LayoutParams layoutParams, boolean focusable) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            layoutParams.layoutInDisplayCutoutMode = focusable ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later wasNotificationPermissionAsked in the same process already sees true.
     */
    public static final void markNotificationPermissionAsked(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences sharedPreferences = context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("notif_permission_asked", true);
        editor.apply();
    }

    /**
     * Chooses the ResolveInfoFlags overload from API 33; a null result throws.
     */
    @NonNull
    public static final List<ResolveInfo> queryActivities(@NonNull PackageManager pm, @NonNull Intent intent) {
        Intrinsics.checkNotNullParameter(pm, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // 131072 = MATCH_ALL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            List queryIntentActivities = pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL));
            Intrinsics.checkNotNull(queryIntentActivities);
            return queryIntentActivities;
        }
        List queryIntentActivities = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        Intrinsics.checkNotNull(queryIntentActivities);
        return queryIntentActivities;
    }

    /**
     * Runs onGranted at once when notifications can already be posted; otherwise it prompts or
     * opens settings, depending on whether a prompt was shown before.
     */
    public static final void requestNotificationPermission(
            @NonNull Activity activity,
            @NonNull ActivityResultLauncher<String> permissionLauncher,
            @NonNull Function0 onGranted
    ) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(permissionLauncher, "launcher");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        if (canPostNotifications(activity)) {
            onGranted.invoke();
        } else if (!wasNotificationPermissionAsked(activity)) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            markNotificationPermissionAsked(activity);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            Toast.makeText(activity, "Enable notifications in system settings", Toast.LENGTH_LONG).show();
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.startActivity(intent);
        }
    }

    /**
     * API 24 and above use the STOP_FOREGROUND_REMOVE flag, older APIs the boolean overload with
     * true; any exception is printed and swallowed.
     */
    @SuppressLint({"NewApi"})
    public static final void stopForegroundCompat(@NonNull Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            } else {
                service.stopForeground(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
