package app.ui.recyclerfx

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils

/**
 * Horizontal list spacing: the first and last items get [edge] on their outer side,
 * all other sides between items get [inner], and [vertical] goes on top and bottom.
 */
class EdgeSpacingDecoration(
    edge: Int,
    vertical: Int,
    inner: Int
) : RecyclerView.ItemDecoration() {
    val edgeSpacing: Int = AvatarUtils.dpToPx(edge)
    val verticalSpacing: Int = AvatarUtils.dpToPx(vertical)
    val innerSpacing: Int = AvatarUtils.dpToPx(inner)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter the item count is unknown, so the offsets stay unchanged.
        val adapter = parent.adapter ?: return

        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect[edgeSpacing, verticalSpacing, innerSpacing] = verticalSpacing
            }

            // With a single item, position 0 matches first, so it gets the edge only on its left
            // side.
            adapter.itemCount - 1 -> {
                outRect[innerSpacing, verticalSpacing, edgeSpacing] = verticalSpacing
            }

            else -> {
                outRect[innerSpacing, verticalSpacing, innerSpacing] = verticalSpacing
            }
        }
    }
}
