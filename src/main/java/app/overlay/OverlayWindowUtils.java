/*
 * Adds, updates and removes overlay views on a WindowManager. Each call is guarded by the view's
 * attachment state, so repeated or out-of-order calls do nothing. Any runtime exception from the
 * window manager is printed instead of being passed to the caller.
 */
package app.overlay;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class OverlayWindowUtils {
    /**
     * Adds the view only when overlay permission is held and the view is not yet attached. A view
     * still inside a ViewGroup is removed from it first, because a view that has a parent cannot
     * be added to a window.
     */
    public static final void addOverlayView(@NonNull WindowManager windowManager, @NonNull Context context, @NonNull View view, @NonNull WindowManager.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(windowManager, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        if (Settings.canDrawOverlays(context) && !view.isAttachedToWindow()) {
            try {
                // Detach from any previous parent before adding to the window
                if (view.getParent() != null) {
                    ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
                    if (parent != null) {
                        parent.removeView(view);
                    }
                }
                windowManager.addView(view, layoutParams);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes only an attached view, so a second call after removal does nothing.
     */
    public static final void removeOverlayView(@NonNull WindowManager windowManager, @NonNull View view) {
        Intrinsics.checkNotNullParameter(windowManager, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.isAttachedToWindow()) {
            try {
                windowManager.removeView(view);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Skips an unattached view, so params changed before addOverlayView take effect only when they
     * are passed to that call.
     */
    public static final void updateOverlayView(@NonNull WindowManager windowManager, @NonNull View view, @NonNull WindowManager.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(windowManager, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        if (view.isAttachedToWindow()) {
            try {
                windowManager.updateViewLayout(view, layoutParams);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
