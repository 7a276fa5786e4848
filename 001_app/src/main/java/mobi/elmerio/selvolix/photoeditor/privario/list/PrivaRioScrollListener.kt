/*
 * Reacts to scroll-state changes of the photo page grid. When the adapter is the ad-wrapping
 * adapter, it preloads the feed native ad once, logs an ad-chance event the first time each ad
 * slot comes into view, and logs a one-time bottom-reached event. Whatever the adapter, it sets
 * the home view model's loading state to true on idle and false while scrolling, and on idle it
 * asks the fragment to update each visible row. All of this state lives on the fragment
 * (nativeAdRequested, shownPositions, bottomShown, loadingVisible), so it lasts across callbacks
 * and only the fragment can reset it.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import feedcard.FeedAdWrapper as AdWrappingAdapter
import app.ads4.AdConfigProvider
import adloader.NativeAdLoader
import app.ads2.AdsSdk
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The photo page's feed native ad placement. */
private fun AdConfigProvider.Companion.getAdConfig() = feedcard.FeedCardHelper.getConfig()

class PrivaRioScrollListener(val fragment: PrivaRioFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only grid layouts are handled; with any other layout manager the whole callback does
        // nothing, including the loading-state toggling.
        if (recyclerView.layoutManager is GridLayoutManager) {
            val last =
                (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            val first =
                (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            // The same flag is passed on to updateItemVisibility for every visible row.
            val enableNative = recyclerView.adapter is AdWrappingAdapter<*>
            if (enableNative) {
                // Preload the feed native ad once the list has been scrolled far enough
                if (!fragment.nativeAdRequested && last >= 6 && fragment.clothesLoader.itemCount >= fragment.adPositions[0]) {
                    // The SDK placement's unit id takes priority, with the config's own adUnitId
                    // as the fallback.
                    val adUnitId =
                        AdsSdk.findPlacement(AdConfigProvider.getAdConfig().placement)?.adUnitId
                            ?: AdConfigProvider.getAdConfig().adUnitId
                    if (!TextUtils.isEmpty(adUnitId)) {
                        NativeAdLoader.preload(
                            AdConfigProvider.getAdConfig(),
                            "App_PhotoPageFeed_Native"
                        )
                    }
                    // Set even when the unit id was empty, so the preload is never retried while
                    // this fragment lives.
                    fragment.nativeAdRequested = true
                }
                // Nothing is logged while the first visible row is itself an ad slot.
                if (fragment.adAdapter != null && !fragment.adPositions.contains(first)) {
                    val shown = fragment.shownPositions
                    // A first index of -1 means no visible item, so position 0 is checked; indexOf
                    // gives -1 when 0 is not an ad slot, and "-1" is what gets logged.
                    if (first == -1) {
                        if (!shown.contains(first + 1)) {
                            shown.add(first + 1)
                            app.dispatch3.AnalyticsLogger.logEvent(
                                "App_Photo_Homepage_Ad_Chance",
                                "Number",
                                fragment.adPositions.indexOf(first + 1).toString()
                            )
                        }
                    } else if (last != -1) {
                        // Only the earliest ad slot after the first visible row is taken. Example:
                        // adPositions [4, 12], first 2, last 8 gives slot 4, logged with Number
                        // "0".
                        fragment.adPositions.firstOrNull { pos -> pos in (first + 1)..last }
                            ?.let { newPos ->
                                if (!shown.contains(newPos)) {
                                    shown.add(newPos)
                                    app.dispatch3.AnalyticsLogger.logEvent(
                                        "App_Photo_Homepage_Ad_Chance",
                                        "Number",
                                        fragment.adPositions.indexOf(newPos).toString()
                                    )
                                }
                            }
                    } else if (!shown.contains(last + 1)) {
                        shown.add(last + 1)
                        app.dispatch3.AnalyticsLogger.logEvent(
                            "App_Photo_Homepage_Ad_Chance",
                            "Number",
                            fragment.adPositions.indexOf(last + 1).toString()
                        )
                    }
                }
                if (!fragment.bottomShown) {
                    fragment.clothesLoader.let { clothesLoader ->
                        if (clothesLoader != null) {
                            // The bottom counts as shown once the last visible index equals the
                            // loader's final index.
                            if (last == clothesLoader.itemCount - 1) {
                                fragment.bottomShown = true
                                app.dispatch3.AnalyticsLogger.logEvent("App_Photo_Homepage_Bottom_Show")
                            }
                        }
                    }
                }
            }
            // On idle, loadingState goes true only once until scrolling resumes, but the visible
            // rows are updated on every idle.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!fragment.loadingVisible) {
                    fragment.homeViewModel.loadingState.setValue(true)
                    fragment.loadingVisible = true
                }
                for (i in first..last) {
                    fragment.updateItemVisibility(i, enableNative)
                }
            } else {
                // Any non-idle state writes false on every call, without checking the flag.
                fragment.homeViewModel.loadingState.setValue(false)
                fragment.loadingVisible = false
            }
        }
    }
}
