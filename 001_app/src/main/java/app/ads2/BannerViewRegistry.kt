/*
 * Holds the live MaxAdView for each placement; destroyAdView drops the placement's observers even
 * when no view is registered, then destroys and detaches the view.
 */
package app.ads2

import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import ads.model.AdMeta

internal object BannerViewRegistry {

    val viewsByPlacement = mutableMapOf<AdMeta, MaxAdView>()

    fun destroyAdView(adPlacement: AdMeta) {
        AdManager.removeObservers(adPlacement)
        val view = viewsByPlacement.remove(adPlacement) ?: return
        view.destroy()
        val parent = view.parent as? ViewGroup // remove from parent
        parent?.removeView(view)
    }
}
