/*
 * Returns the WebView profile store when the feature gate reports support; otherwise it throws the
 * gate's unsupported-feature exception instead of returning null.
 */
package app.webview;

import androidx.annotation.NonNull;
import androidx.webkit.ProfileStore;

import webviewinternal.FeatureGate;
import webviewinternal.ProfileStoreProvider;

public abstract class ProfileStoreAccess {
    @NonNull
    public static ProfileStore getProfileStore() {
        if (FeatureGate.profileStoreFeature.isSupported()) {
            ProfileStore profileStore = ProfileStoreProvider.getProfileStore();
            return profileStore;
        }
        throw FeatureGate.createUnsupportedException();
    }
}
