package mobi.elmerio.selvolix.sticker.list

import androidx.lifecycle.Observer
import app.callback.PageCallback

/**
 * The sticker page's callbacks from its loading view and share popups. Kind 0 (the loading view's
 * retry): clears the lists so they are rebuilt and redraws them. Kinds 1 (a DIY sticker) and 2
 * (a sticker): the share popup saved the picture, so the lists are redrawn.
 */
class FragmentObserver(@JvmField val fragment: StickerFragment, @JvmField val kind: Int) : PageCallback, Observer<Any?> {
    override fun onLoadStart() {
        if (kind == 0 && fragment.isAdded) {
            fragment.clearItemLists()
            fragment.concatAdapter.notifyDataSetChanged()
        }
    }

    override fun onChanged(value: Any?) {
        if (!fragment.isAdded) return
        when (kind) {
            1, 2 -> fragment.concatAdapter.notifyDataSetChanged()
        }
    }
}
