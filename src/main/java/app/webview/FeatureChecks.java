package app.webview;

import androidx.annotation.NonNull;

import webviewinternal.FeatureGate;

/**
 * Helper class for checking WebView feature support.
 */
public abstract class FeatureChecks {

    /**
     * Checks if a feature is supported by the current WebView implementation.
     *
     * @param feature name of the feature to check
     * @return true if the feature is supported, false otherwise
     */
    public static boolean isSupported(@NonNull String feature) {
        // Each call asks FeatureGate again, and nothing is cached here. Callers check before using
        // a gated API.
        return FeatureGate.isSupported(feature);
    }
}
