package bannerad

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import mobi.elmerio.ads.core.bean.BannerAdListener
import ads.model.AdError as AdErrorCode
import ads.model.AdMeta as AdPlacement

/**
 * Loads a page's banner into its container (the home banner) through the app's banner loader,
 * under the page's chance name: the container shows once the banner has loaded and hides when
 * the load fails (the ad SDK stand-ins report no fill).
 */
object BannerAdLoader {
    @JvmStatic
    fun loadBanner(activity: FragmentActivity, container: View, chanceName: String, handler: Handler) {
        shared.modules.ads.api.BannerAdLoader.load(activity, chanceName, container as? FrameLayout, object : BannerAdListener {
            override fun onAdFailed(placement: AdPlacement?, adErrorCode: AdErrorCode) {
                handler.post { container.visibility = View.GONE }
            }

            override fun onAdLoaded(placement: AdPlacement?) {
                handler.post { container.visibility = View.VISIBLE }
            }

            override fun onAdStartLoad(placement: AdPlacement?) {}

            override fun onBannerAdStartLoad(placement: AdPlacement?) {}

            override fun onAdShown(placement: AdPlacement?) {}

            override fun onAdClicked(placement: AdPlacement?) {}

            override fun onAdDismissed(placement: AdPlacement?) {}
        })
    }
}
