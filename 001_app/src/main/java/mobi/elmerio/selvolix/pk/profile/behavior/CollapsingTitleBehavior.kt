/*
 * Moves and scales a CoordinatorLayout child as the view with id clv_bottom slides vertically.
 * While the dependency's y goes from 56dp to 230dp, the child moves linearly from a shrunken pose
 * at x 0, y -14dp to its first laid-out position at full size. Outside that range it stays at the
 * nearer pose. layoutDependsOn captures the laid-out position.
 */
package mobi.elmerio.selvolix.pk.profile.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import mobi.elmerio.selvolix.R
import app.avatar4.ScreenUtils

class CollapsingTitleBehavior: CoordinatorLayout.Behavior<View>{

    constructor(): super()
    /**
     * Inflating the behavior from XML needs this (Context, AttributeSet) constructor; its
     * arguments are not used.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super()

    private val startY = ScreenUtils.dpToPx(56f).toFloat()
    private val endY = ScreenUtils.dpToPx(230f).toFloat()
    private val targetY =  -ScreenUtils.dpToPx(14f).toFloat()
    private val startScale = 0.53488374f
    private val endScale = 1.0f

    /**
     * A stored x of 0 counts as not yet captured, so the capture repeats for as long as the
     * child's left edge stays 0.
     */
    private var initialX = 0
    private var initialY = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return if (dependency.id == R.id.clv_bottom) {
            if (initialX == 0) {
                initialX = child.left
                initialY = child.top
            }
            true
        } else {
            false
        }
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val dy = dependency.y - startY

        if (dependency.y <= startY) {
            child.x = 0f
            child.y = targetY
            child.scaleX = startScale
            child.scaleY = startScale
        } else if (dependency.y >= endY) {
            child.x = initialX.toFloat()
            child.y = initialY.toFloat()
            child.scaleX = endScale
            child.scaleY = endScale
        } else {
            // This is the fraction of the range covered, from 0 at 56dp to 1 at 230dp; at 143dp it
            // is 0.5, which gives a scale near 0.767 and a y halfway between -14dp and initialY.
            val scale = dy / (endY - startY)

            child.x =  initialX * scale + 0f * (1.0f - scale)
            child.y =  (initialY - targetY) * scale + targetY

            child.scaleX = startScale + (endScale - startScale) * scale
            child.scaleY = startScale + (endScale - startScale) * scale
        }
        return true
    }
}
