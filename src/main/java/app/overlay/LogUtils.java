/*
 * Holds one extension-style helper that only checks that its receiver and message are non-null,
 * throwing if either is null.
 */
package app.overlay;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class LogUtils {
    public static final void logMessage(@NonNull Object target, @NonNull String msg) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
