/*
 * Scales a view through a ViewCompat property animation that pivots at its top edge and at half
 * the screen width. The target is the stored scale, multiplied by SCALE_RATIO unless smaller is
 * set.
 */
package app.ui.recyclerfx

import android.view.View
import androidx.core.view.ViewCompat
import app.avatar.hair.HairUnitTypes
import app.avatar4.ScreenUtils

/**
 * Animates the scale of [view] around the top centre of the screen.
 */
internal class ViewScaleAnimator(val view: View) {
    var state: FaceBodyMode = FaceBodyMode.INITIALIZE
    var scale: Float = 1.0f

    fun animateScale(duration: Long, smaller: Boolean) {
        view.pivotY = 0.0f
        view.pivotX = (ScreenUtils.getScreenWidth() shr 1).toFloat()

        val viewCompat = ViewCompat.animate(view)

        // With smaller true the target equals scale, for example 1.0. With false it becomes scale
        // × SCALE_RATIO.
        val scaleValue = scale * (if (smaller) 1.0f else SCALE_RATIO)

        viewCompat.scaleX(scaleValue)
        viewCompat.scaleY(scaleValue)

        viewCompat.setDuration(duration)
        viewCompat.start()
    }

    companion object {
        val SCALE_RATIO =
            (HairUnitTypes.compactSize / HairUnitTypes.fullSize).toFloat()
    }
}
