package app.cancel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.CancellationException;

/**
 * Abstract base class for cancellation exceptions that do not walk the stack when created.
 *
 * <p>Instead of filling in its own stack trace, the exception takes the one from
 * {@link TrimmedStackTrace}.
 */
public abstract class TrimmedCancellationException extends CancellationException {

    /**
     * Creates a trimmed cancellation exception with an optional message.
     */
    public TrimmedCancellationException(@Nullable String message) {
        super(message);
    }

    // Default-argument constructor: bit 0 of the mask leaves the message out
    public TrimmedCancellationException(@Nullable String message, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? null : message);
    }

    /**
     * Copies the shared elements from TrimmedStackTrace instead of walking the stack, so creating
     * these exceptions stays cheap. Returning this keeps the usual Throwable contract.
     */
    @Override
    @NonNull
    public Throwable fillInStackTrace() {
        setStackTrace(TrimmedStackTrace.elements());
        return this;
    }
}
