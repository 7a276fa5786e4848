/*
 * Adds the same 4dp gap, converted to pixels once when the companion loads, on all four sides of
 * every item, so neighbouring items sit 8dp apart.
 */
package app.feature.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    outRect.left = SPACING
    outRect.right = SPACING
    outRect.bottom = SPACING
    outRect.top = SPACING
  }

  companion object {
    val SPACING = AvatarUtils.dpToPx(4)
  }
}
