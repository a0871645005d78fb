/*
 * Builds activity and broadcast PendingIntents through PendingIntentCompat and binds a
 * PendingIntent to a view's click in RemoteViews.
 */
package app.overlay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.app.PendingIntentCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class RemoteViewUtils {
    /**
     * Calls the block with the RemoteViews itself and casts its return value to PendingIntent; a
     * result of any other type throws ClassCastException.
     */
    public static final void setOnClickBlock(@NonNull RemoteViews remoteViews, @IdRes int viewId, @NonNull Function1 unaryFunction) {
        Intrinsics.checkNotNullParameter(remoteViews, "<this>");
        Intrinsics.checkNotNullParameter(unaryFunction, "block");
        remoteViews.setOnClickPendingIntent(viewId, (PendingIntent) unaryFunction.invoke(remoteViews));
    }

    /**
     * Passes isMutable as false, so the intent is requested immutable while the caller's flags
     * pass through; getBroadcastPendingIntent below does the same for broadcasts.
     */
    @NonNull
    public static final PendingIntent getActivityPendingIntent(@NonNull Context context, int requestCode, @NonNull Intent intent, int flags) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        return PendingIntentCompat.getActivity(context, requestCode, intent, flags,  false);
    }

    @NonNull
    public static final PendingIntent getBroadcastPendingIntent(@NonNull Context context, int requestCode, @NonNull Intent intent, int flags) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        return PendingIntentCompat.getBroadcast(context, requestCode, intent, flags,  false);
    }
}
