/*
 * Gives each item 4dp on both left and right and none above or below, so side-by-side items sit
 * 8dp apart.
 */
package app.photoeditor.background

import app.avatar4.ScreenUtils

class HorizontalSpaceDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    private val spacing = ScreenUtils.dpToPx(4)

    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        outRect.set(spacing, 0, spacing, 0)
    }
}
