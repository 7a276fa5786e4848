package mobi.elmerio.selvolix.sticker.list

import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdManager
import feedcard.FeedCardHelper

/**
 * The sticker grid's scroll listener while the feed ad adapter is in place: when scrolling stops
 * with a feed slot (extraItems, the banner rows' slot titles) on screen, the feed native ad is
 * asked to load.
 */
class StickerScrollListener(@JvmField val fragment: StickerFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || fragment.feedAdView == null) return
        fragment.getVisibleRange { firstVisible, lastVisible ->
            if (fragment.extraItems.any { it is Int && it in firstVisible..lastVisible }) {
                AdManager.preloadAdPlacement(FeedCardHelper.getConfig().adUnitId)
            }
        }
    }
}
