/*
 * Gives only the first adapter item a 5 dp top offset, converted to pixels by AvatarUtils.dpToPx.
 * All other items, including views with no adapter position, keep zero offsets.
 */
package app.game.syvinex

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils

class TopSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            // Add top spacing of 5dp for the first item
            outRect.set(0, AvatarUtils.dpToPx(5), 0, 0)
        }
    }
}
