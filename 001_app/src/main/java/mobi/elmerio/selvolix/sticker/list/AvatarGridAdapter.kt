package mobi.elmerio.selvolix.sticker.list

import androidx.recyclerview.widget.RecyclerView

/** The sticker grid's scroll listener: once the user drags the list, the recommendation tip hides. */
class AvatarGridAdapter(@JvmField val fragment: StickerFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.hideTip("avatar")
        }
    }
}
