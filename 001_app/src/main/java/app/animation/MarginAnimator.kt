/*
 * Copies each Float from a ValueAnimator into one margin of a ConstraintLayout view. The value is
 * rounded to whole pixels, and the params are reassigned so the view is laid out again.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util4.DataUtils

class MarginAnimator : ValueAnimator.AnimatorUpdateListener{

    private val params : ConstraintLayout.LayoutParams
    private val view : View
    private val mode : Int

    constructor(mode : Int, view : View, params : ConstraintLayout.LayoutParams){
        this.mode = mode
        this.params = params
        this.view = view
    }

    /**
     * The animator must emit Float values. Mode 1 or 2 drives the left margin; mode 0 and every
     * other mode drive the right margin.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode){
            0 -> {
                val marginValue = animation.animatedValue as Float
                params.rightMargin = DataUtils.roundToInt(marginValue)
                view.layoutParams = params
            }
            1, 2 -> {
                val marginValue = animation.animatedValue as Float
                params.leftMargin = DataUtils.roundToInt(marginValue)
                view.layoutParams = params
            }
            else -> {
                val marginValue = animation.animatedValue as Float
                params.rightMargin = DataUtils.roundToInt(marginValue)
                view.layoutParams = params
            }
        }
    }
}
