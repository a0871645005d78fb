// Stand-in for Google Mobile Ads (not served by the registries here).
package com.google.android.gms.ads;

public class AdError {
    private final String message;
    private final AdError cause;

    /**
     * Takes no error code or domain, unlike the library's constructors.
     */
    public AdError(String message, AdError cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public AdError getCause() {
        return cause;
    }
}
