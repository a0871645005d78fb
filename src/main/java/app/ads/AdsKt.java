/*
 * Runs the consent flow, starts the ads SDK after it, and builds ad requests. requestConsent sets
 * the order: it fetches consent information, lets requestConsentInfoUpdate refresh it and show a
 * form when one is required, and only after that callback fires initializes MobileAds. It then
 * reports the init status together with whether ads may be requested.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdsKt {
    public static final AdRequest createAdRequest(boolean personalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Non-personalized requests pass the extras flag npa=1 to the AdMob adapter; personalized
        // requests carry no extras.
        if (!personalized) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        AdRequest adRequestBuild = builder.build();
        Intrinsics.checkNotNullExpressionValue(adRequestBuild, "build(...)");
        return adRequestBuild;
    }

    public static final boolean isPrivacyOptionsRequired(ConsentInformation consentInformation) {
        Intrinsics.checkNotNullParameter(consentInformation, "<this>");
        // Only REQUIRED gives true; NOT_REQUIRED and UNKNOWN both give false, and UNKNOWN is the
        // state before any update completes.
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public static final void requestConsent(ComponentActivity activity, final Function2 onCompleted) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(onCompleted, "onCompleted");
        // The init listener captures this same ConsentInformation, so canRequestAds is read only
        // after initialization finishes and reflects whatever the consent update left behind.
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        Intrinsics.checkNotNull(consentInformation);
        requestConsentInfoUpdate(activity, consentInformation, new Function0() {
            @Override
            public final Object invoke() {
                // Once consent is settled, the ads SDK starts and then reports whether ads may be
                // requested.
                OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() { 
                    @Override
                    public final void onInitializationComplete(InitializationStatus initializationStatus) {
                        Intrinsics.checkNotNullParameter(initializationStatus, "it");
                        onCompleted.invoke(initializationStatus, Boolean.valueOf(consentInformation.canRequestAds()));
                    }
                };
                MobileAds.initialize(activity, onInitializationCompleteListener);
                return Unit.INSTANCE;
            }
        });
    }

    public static final void requestConsentInfoUpdate(final ComponentActivity activity, ConsentInformation consentInformation, final Function0 onCompleted) {
        // Default parameters are used, so no debug geography or age flag is sent. Success and
        // failure both end by calling onCompleted once, so callers continue whether or not the
        // update worked.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), new ConsentInformation.OnConsentInfoUpdateSuccessListener() { 
            @Override
            public final void onConsentInfoUpdateSuccess() {
                // Shows the form only when consent is required and not yet obtained; otherwise the
                // dismissed listener fires at once with a null error.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentForm.OnConsentFormDismissedListener() { 
                    @Override
                    public final void onConsentFormDismissed(FormError formError) {
                        // A non-null error means the form could not load or show; it is only
                        // logged, and the flow continues the same as after a normal dismissal.
                        if (formError != null) {
                            Log.e("CMP", "Error showing consent form: " + formError.getMessage());
                        } else {
                            Log.i("CMP", "Consent updated by user");
                        }
                        onCompleted.invoke();
                    }
                });
            }
        }, new ConsentInformation.OnConsentInfoUpdateFailureListener() { 
            @Override
            public final void onConsentInfoUpdateFailure(FormError formError) {
                Log.e("CMP", "Consent info update failed: " + formError.getMessage());
                onCompleted.invoke();
            }
        });
    }
}
