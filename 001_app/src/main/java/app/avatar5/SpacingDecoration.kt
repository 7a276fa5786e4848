/*
 * Item decoration that gives every item the same offsets: 4 dp on the left and right, with the top
 * and bottom set by the constructor.
 */
package app.avatar5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils

class SpacingDecoration(topSpacing: Int, bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    private val bottomSpacing: Int
    private val defaultSpacing: Int
    private val rightSpacing: Int
    private val topSpacing: Int

    init {
        // Each dp value is converted to pixels once here, not on every layout pass.
        defaultSpacing = ScreenUtils.dp(4)
        this.topSpacing = ScreenUtils.dp(topSpacing)
        rightSpacing = ScreenUtils.dp(4)
        this.bottomSpacing = ScreenUtils.dp(bottomSpacing)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The Rect set operator takes left, top, right and bottom, so this is set(4 dp, top, 4 dp,
        // bottom).
        outRect[defaultSpacing, topSpacing, rightSpacing] = bottomSpacing
    }
}
