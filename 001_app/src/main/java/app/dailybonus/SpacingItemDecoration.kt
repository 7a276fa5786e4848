/*
 * Puts a gap of ScreenUtils.dpToPx(4) pixels on all four sides of every item, so adjacent items
 * sit twice that apart.
 */
package app.dailybonus

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
  val spacing = ScreenUtils.dpToPx(4)

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.left = spacing
    outRect.right = spacing
    outRect.bottom = spacing
    outRect.top = spacing
  }
}
