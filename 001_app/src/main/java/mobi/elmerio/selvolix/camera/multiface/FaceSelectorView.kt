/*
 * Shows a face's number in a badge that switches between a selected and an unselected background.
 * Selected badges are raised to z 1 so they draw above unselected siblings at z 0. The preview
 * screens read rect to crop the face and index to identify it.
 */
package mobi.elmerio.selvolix.camera.multiface

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import mobi.elmerio.selvolix.R

import app.avatar4.ScreenUtils

class FaceSelectorView : AppCompatTextView {
    lateinit var rect: Rect
    var index = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Only this constructor applies the text style, the centering and the bottom padding;
        // views built with the two-argument constructor keep the default styling.
        setTextAppearance(getContext(), R.style.TextAppearance_BubbleNumber20)
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, ScreenUtils.dp(5))
    }

    fun setSelect(select: Boolean) {
        if (select) {
            setBackgroundResource(R.drawable.bg_selector_corner)
            z = 1f
        } else {
            setBackgroundResource(R.drawable.bg_selector_corner_unselected)
            z = 0f
        }
    }
}
