/*
 * Gives every grid cell a margin on the left and right and two margins below, with none above.
 * This matches the six margins per row and the row height the gallery fragment uses.
 */
package app.avatar.gallery

import mobi.elmerio.selvolix.R
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class  GridSpacingDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = view.resources.getDimensionPixelSize(R.dimen.avatar_grid_margin)
        outRect.set(spacing, 0, spacing, spacing * 2)
    }
}
