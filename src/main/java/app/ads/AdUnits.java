/*
 * Pairs the banner and interstitial ids into one value with structural equality, hashing and a
 * readable string built from each id's formatted text.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdUnits {
    private final AdUnitId banner;
    private final AdUnitId interstitial;

    public AdUnits(AdUnitId banner, AdUnitId interstitial) {
        // Both ids are required, and passing null throws here, which is what lets hashCode call
        // hashCode on them directly.
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(interstitial, "interstitial");
        this.banner = banner;
        this.interstitial = interstitial;
    }

    public final AdUnitId getBanner() {
        return this.banner;
    }

    public final AdUnitId getInterstitial() {
        return this.interstitial;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdUnits)) {
            return false;
        }
        AdUnits adUnits = (AdUnits) other;
        return Intrinsics.areEqual(this.banner, adUnits.banner) && Intrinsics.areEqual(this.interstitial, adUnits.interstitial);
    }

    public int hashCode() {
        // Standard 31-multiplier combination: banner hash 2 and interstitial hash 5 give 2 * 31 +
        // 5 = 67.
        return (this.banner.hashCode() * 31) + this.interstitial.hashCode();
    }

    public String toString() {
        AdUnitId banner = this.banner;
        AdUnitId interstitial = this.interstitial;
        return "AdUnits(banner=" + banner + ", interstitial=" + interstitial + ')';
    }
}
