package app.ui.recyclerfx

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils

/**
 * Adds the same spacing, given in dp, on every side of each item.
 */
class SpacingDecoration(dpValue: Int) : RecyclerView.ItemDecoration() {
    val spacing: Int = AvatarUtils.dpToPx(dpValue)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Order is left, top, right, bottom; adjacent items each add their own spacing, so the gap
        // between two items is twice the value.
        outRect[spacing, spacing, spacing] = spacing
    }
}
