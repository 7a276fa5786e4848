/*
 * Pads each item by AvatarUtils.dpToPx(4) on all four sides, computed once per decoration, so
 * neighbouring items sit twice that distance apart.
 */
package app.clothes.style

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils

class SpacingDecoration : RecyclerView.ItemDecoration() {
    private val spacing = AvatarUtils.dpToPx(4)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = spacing
        outRect.top = spacing
    }
}
