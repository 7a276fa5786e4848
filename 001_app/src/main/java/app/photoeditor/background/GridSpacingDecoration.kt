/*
 * Gives every grid cell a 2 dp inset on all four sides, so neighbouring cells sit 4 dp apart while
 * the outer edge keeps 2 dp.
 */
package app.photoeditor.background

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils

/**
 * 网格间隔装饰类，用于设置网格项之间的间距
 */
class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    // 预计算间距值
    val spacing = ScreenUtils.dpToPx(2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
