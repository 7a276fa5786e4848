/*
 * Builds AdMob ad requests that carry the holder's target as request agent and an AdMob network
 * extras bundle; buildRequest also sets the ad string, and holder must be set first.
 */
package ads;

import app.ui.binding.BindingHolder;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import bundles.BundleUtils;

public final class AdRequestFactory {

    public BindingHolder holder;

    public final AdRequest buildRequest(String query) {
        return newRequestBuilder().setAdString(query).build();
    }

    public final AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder().setRequestAgent((String) holder.target).addNetworkExtrasBundle(AdMobAdapter.class, BundleUtils.createBundle("query_info_type", "requester_type_5"));
    }
}
