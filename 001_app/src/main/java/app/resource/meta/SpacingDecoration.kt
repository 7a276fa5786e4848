package app.resource.meta

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the items of one adapter view type (e.g. StickerPanelAdapter.ITEM_TYPE_EMOJI, 102) the
 * given offsets in pixels: left, top, right, bottom. Items of other view types get none.
 */
class SpacingDecoration(
    private val viewType: Int,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        if (position == RecyclerView.NO_POSITION || adapter.getItemViewType(position) != viewType) return
        outRect.set(left, top, right, bottom)
    }
}
