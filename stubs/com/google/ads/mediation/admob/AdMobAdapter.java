// Stand-in for Google Mobile Ads (not served by the registries here): only its class is used, as
// the key of the request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
