/*
 * Gives each cell 8dp of space above and below, converted to pixels once per decoration. Left and
 * right offsets stay zero.
 */
package app.avatar8

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    private val spacing = AvatarUtils.dpToPx(8)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.apply {
            top = spacing
            bottom = spacing
        }
    }
}
