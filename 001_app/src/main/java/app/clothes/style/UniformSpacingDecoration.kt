/*
 * Pads every list item equally on all four sides with dpToPx(4), computed once per decoration.
 */
package app.clothes.style

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils

class UniformSpacingDecoration : RecyclerView.ItemDecoration() {
    private val spacing = AvatarUtils.dpToPx(4)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Neighbouring items therefore sit 8 dp apart.
        outRect.set(spacing, spacing, spacing, spacing)
    }

}
