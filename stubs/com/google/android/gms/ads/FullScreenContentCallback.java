// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): the events
// of a shown full-screen ad. No ad loads here, so none is raised; the app overrides none yet.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
