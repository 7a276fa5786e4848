/*
 * Puts the spacing from ScreenUtils.dp(4) above and below each row, and twice that above the row
 * at adapter position 0. For example, with a spacing of 10px the first row gets 20 above and 10
 * below, and every other row gets 10 and 10.
 */
package app.photo.preview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils

class TopSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // The first item gets twice the top spacing
        val sizeFour = ScreenUtils.dp(4)
        val spacing = sizeFour
        if (pos==0) {
            outRect.set(0, spacing * 2, 0, spacing)
        }else{
            outRect.set(0, spacing, 0, spacing)
        }

    }
}
