package app.ui.animation

import android.widget.ImageView

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

object AnimationHelper {
    /**
     * Starts two spring animations on the view, one for each of two animated properties.
     */
    fun animateBounce(view: ImageView) {
        val springX = SpringAnimation(view, DynamicAnimation.SCALE_X, 1.0f)
        val springY = SpringAnimation(view, DynamicAnimation.SCALE_Y, 1.0f)

        // Both springs get identical settings, so the two properties move alike.
        springX.spring.setStiffness(100.0f)
        springX.spring.setDampingRatio(0.38f)
        springX.setStartValue(0.0f)

        springY.spring.setStiffness(100.0f)
        springY.spring.setDampingRatio(0.38f)
        springY.setStartValue(0.0f)

        // springY is started before springX.
        springY.start()
        springX.start()
    }

    // The same bounce, under the name the game map calls it by.
    fun animateStar(view: ImageView) = animateBounce(view)
}
