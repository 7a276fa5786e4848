/*
 * Gives every RecyclerView item a 4 dp margin on all sides, so neighbouring items end up 8 dp
 * apart because their offsets add.
 */
package app.challenge

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val offset = ScreenUtils.dpToPx(4)
        outRect.set(offset, offset, offset, offset)
    }
}
