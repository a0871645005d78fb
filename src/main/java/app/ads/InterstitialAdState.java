/*
 * Holds whether an interstitial is ready and a function that shows it, with value equality over
 * both fields.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdState {
    private final boolean isReady;
    private final Function1 show;

    public InterstitialAdState(boolean isReady, Function1 show) {
        Intrinsics.checkNotNullParameter(show, "show");
        this.isReady = isReady;
        this.show = show;
    }

    public /* synthetic */ InterstitialAdState(boolean isReady, Function1 show, int defaults, DefaultConstructorMarker marker) {
        // Bitmask of omitted arguments: bit 1 defaults isReady to false and bit 2 substitutes the
        // no-op show; defaults = 3 gives (false, no-op), and defaults = 2 replaces only show.
        this((defaults & 1) != 0 ? false : isReady, (defaults & 2) != 0 ? (it) -> noOpShow((Function0) it) : show);
    }

    /**
     * Ignores the callback and returns Unit, so a defaulted show never calls onDismissed.
     */
    private static final Unit noOpShow(Function0 onDismissed) {
        Intrinsics.checkNotNullParameter(onDismissed, "it");
        return Unit.INSTANCE;
    }

    public final Function1 getShow() {
        return this.show;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InterstitialAdState)) {
            return false;
        }
        InterstitialAdState interstitialAdState = (InterstitialAdState) other;
        // show is compared through its own equals, so states holding different function objects
        // can differ even when isReady matches.
        return this.isReady == interstitialAdState.isReady && Intrinsics.areEqual(this.show, interstitialAdState.show);
    }

    public int hashCode() {
        return (Boolean.hashCode(this.isReady) * 31) + this.show.hashCode();
    }

    public String toString() {
        return "InterstitialAdState(isReady=" + this.isReady + ", show=" + this.show + ')';
    }
}
