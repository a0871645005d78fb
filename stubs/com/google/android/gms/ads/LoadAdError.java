// Stand-in for Google Mobile Ads (not served by the registries here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message, AdError cause) {
        super(message, cause);
    }
}
