/*
 * Moves and scales a CoordinatorLayout child as the view with id clv_bottom slides vertically.
 * From a dependency y of 56dp to 230dp, the child moves linearly from a shrunken pose at x 36dp, y
 * -14dp to its first laid-out position at full size. Outside that range it stays at the nearer
 * pose. layoutDependsOn records that position, so it must run before any change callback.
 */
package mobi.elmerio.selvolix.pk.profile.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import mobi.elmerio.selvolix.R
import app.avatar4.ScreenUtils

class CollapsingTitleWithBackBehavior: CoordinatorLayout.Behavior<View>{

    constructor(): super()
    /**
     * Inflating the behavior from XML needs this constructor; its arguments are ignored.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super()

    private val startY = ScreenUtils.dpToPx(56f).toFloat()
    private val endY = ScreenUtils.dpToPx(230f).toFloat()
    private val targetX = ScreenUtils.dpToPx(36f).toFloat()
    private val targetY =  -ScreenUtils.dpToPx(14f).toFloat()
    private val startScale = 0.53488374f
    private val endScale = 1.0f

    /**
     * A value of 0 counts as not captured, so the capture repeats while the child's left edge is
     * 0.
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
            child.x = targetX
            child.y = targetY
            child.scaleX = startScale
            child.scaleY = startScale
        } else if (dependency.y >= endY) {
            child.x = initialX.toFloat()
            child.y = initialY.toFloat()
            child.scaleX = endScale
            child.scaleY = endScale
        } else {
            val scale = dy / (endY - startY)

            // With scale 0.5, an initialX of 200px and 36dp equal to 108px, x is (200 - 108) * 0.5
            // + 108 = 154, which is halfway between the two.
            child.x =  (initialX - targetX) * scale + targetX
            child.y =  (initialY - targetY) * scale + targetY

            child.scaleX = startScale + (endScale - startScale) * scale
            child.scaleY = startScale + (endScale - startScale) * scale
        }
        return true
    }
}
