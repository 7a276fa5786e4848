package mobi.elmerio.selvolix.sticker.list

import app.recommend.AvatarStateHolder

/**
 * The sticker page's delayed tasks on becoming visible: kind 0 places the home banner (loads it
 * when the banner layout is on), kind 1 shows the next daily recommendation. Both skip a page
 * that is hidden or gone by then.
 */
class BannerAdHelper(@JvmField val fragment: StickerFragment, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (fragment.hidden || !fragment.isAdded) return
        when (kind) {
            0 -> fragment.updateBannerMargin()
            else -> AvatarStateHolder.state.showNextDaily()
        }
    }
}
