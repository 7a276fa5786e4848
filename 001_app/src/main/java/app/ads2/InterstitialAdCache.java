/*
 * Lazily creates one AppLovin interstitial per AdMeta and keeps it in a static map, so later
 * requests for the same AdMeta reuse that instance. Creating one needs a current activity from
 * ActivityTracker; with no activity, null is returned and nothing is stored.
 */
package app.ads2;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.model.AdMeta;
import ads.interstitial.InterstitialAdListener;

import java.util.LinkedHashMap;

public abstract class InterstitialAdCache {
    public static final LinkedHashMap<AdMeta, MaxInterstitialAd> adCache = new LinkedHashMap<>();

    public static MaxInterstitialAd getInterstitial(AdMeta adMeta) {
        Activity activity = null;
        MaxInterstitialAd interstitialAd = adCache.get(adMeta);
        // A missing entry triggers creation. Because a failed attempt stores nothing, a later call
        // with the same AdMeta tries to create the ad again.
        if (interstitialAd == null) {
            activity = ActivityTracker.findCurrentActivity();
            if (activity == null) {
                interstitialAd = null;
            } else {
                MaxInterstitialAd interstitial = new MaxInterstitialAd(adMeta.getAdUnitId(), activity);
                adCache.put(adMeta, interstitial);
                adCache.put(adMeta, interstitial);
                interstitialAd = interstitial;
                // Each newly created ad gets its own InterstitialAdListener before it is returned.
                interstitial.setListener(new InterstitialAdListener());
            }
        }
        return interstitialAd;
    }

}
