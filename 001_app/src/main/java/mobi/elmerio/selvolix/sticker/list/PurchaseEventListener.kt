package mobi.elmerio.selvolix.sticker.list

import android.os.Bundle
import events.EventListener

/**
 * The sticker page's EventBus listener; kind 3 takes "sticker_purchase_success": a bought sticker
 * loses its lock, so both sticker lists are redrawn.
 */
class PurchaseEventListener(@JvmField val fragment: StickerFragment, @JvmField val kind: Int) : EventListener {
    override fun onEvent(bundle: Bundle?, key: String?) {
        when (kind) {
            3 -> {
                if (!fragment.isAdded) return
                fragment.stickerAdapter.notifyDataSetChanged()
                fragment.feedAdView?.notifyDataSetChanged() ?: fragment.concatAdapter.notifyDataSetChanged()
            }
        }
    }
}
