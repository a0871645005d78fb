/*
 * Starts the app's home screen. It installs the splash screen, runs injection through the parent's
 * onCreate, and enables edge-to-edge layout. It then requests ad consent, whose callback stores ad
 * readiness in the injected RuntimeStatus, and finally sets the screen content.
 */
package io.peltelin.noscope.ui;

import android.os.Bundle;

import app.ads.AdsKt;
import app.consent.ui.DpadUtilsKt;
import app.status.RuntimeStatus;

import androidx.activity.EdgeToEdge;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.ads.initialization.InitializationStatus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HomeActivity extends BaseActivity {
    public RuntimeStatus runtimeStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen has to be installed before super.onCreate, because the parent's
        // onCreate is where injection and view-model setup run.
        SplashScreen.Companion.installSplashScreen(this);

        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        // The consent callback hands over a status and a boolean, and only the boolean reaches
        // setAdsReady.
        AdsKt.requestConsent(this, (status, consumed) -> onAdsInitialized(this, (InitializationStatus) status, (Boolean) consumed));
        DpadUtilsKt.setHomeContent(this);
    }

    /**
     * Returns the injected value. While the field is null it throws
     * UninitializedPropertyAccessException naming runtimeStatus, rather than returning null.
     */
    public final RuntimeStatus getRuntimeStatus() {
        RuntimeStatus status = runtimeStatus;
        if (status != null) {
            return status;
        }
        // Reached only when unset; the null return happens only if the call returns normally.
        Intrinsics.throwUninitializedPropertyAccessException("runtimeStatus");
        return null;
    }

    private static Unit onAdsInitialized(HomeActivity activity, InitializationStatus status, boolean consumed) {
        Intrinsics.checkNotNullParameter(status, "status");
        activity.getRuntimeStatus().setAdsReady(consumed);
        return Unit.INSTANCE;
    }
}
