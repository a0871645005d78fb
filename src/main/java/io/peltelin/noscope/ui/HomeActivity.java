package io.peltelin.noscope.ui;

import android.os.Bundle;

import app.ads.AdsKt;
import app.consent.ui.DpadUtilsKt;
import app.status.RuntimeStatus;

import c.x_2;

import com.google.android.gms.ads.initialization.InitializationStatus;

import j7.p_2;

import w6.z_2;

public final class HomeActivity extends BaseActivity {
    /**
     * Stays null until assigned from outside; read it through getRuntimeStatus, not directly.
     */
    public RuntimeStatus runtimeStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; keep it first.
        androidx.core.splashscreen.a_2.b.a(this);

        super.onCreate(savedInstanceState);

        x_2.b(this, null, null, 3, null);

        AdsKt.requestConsent(this, (status, consumed) -> onAdsInitialized(this, (InitializationStatus) status, (Boolean) consumed));
        DpadUtilsKt.applyDefaultDpadMode(this);
    }

    public final RuntimeStatus getRuntimeStatus() {
        RuntimeStatus status = runtimeStatus;
        if (status != null) {
            return status;
        }
        // Reached only when unset; the null return happens only if p_2.p returns normally.
        p_2.p("runtimeStatus");
        return null;
    }

    /**
     * Only the consumed flag is stored; status is checked for null but otherwise ignored.
     */
    private static z_2 onAdsInitialized(HomeActivity HomeActivity, InitializationStatus status, boolean consumed) {
        p_2.f(status, "status");
        HomeActivity.getRuntimeStatus().setAdsReady(consumed);
        return z_2.a;
    }
}
