/*
 * Gives each item 8dp above and below and no side space, so vertically adjacent items sit 16dp
 * apart; FeedLoader keeps exactly one instance on its grid.
 */
package app.photoeditor.background

import app.avatar4.ScreenUtils

class VerticalSpaceDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    private val spacing = ScreenUtils.dpToPx(8)

    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        outRect.set(0, spacing, 0, spacing)
    }
}
