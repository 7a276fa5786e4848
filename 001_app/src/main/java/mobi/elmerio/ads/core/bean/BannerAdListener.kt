package mobi.elmerio.ads.core.bean

import ads.model.AdError as AdErrorCode
import ads.model.AdMeta as AdPlacement

/** Callbacks of one banner load, as BannerAdLoader reports them; the placement may be unknown. */
interface BannerAdListener {
    fun onAdFailed(placement: AdPlacement?, adErrorCode: AdErrorCode)
    fun onAdStartLoad(placement: AdPlacement?)
    fun onBannerAdStartLoad(placement: AdPlacement?)
    fun onAdShown(placement: AdPlacement?)
    fun onAdLoaded(placement: AdPlacement?)
    fun onAdClicked(placement: AdPlacement?)
    fun onAdDismissed(placement: AdPlacement?)
}
