// Stand-in for the Google Mobile Ads SDK's AdMob adapter (not served): only its class, the key of the
// network extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
