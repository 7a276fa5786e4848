package app.ui.animation

import android.widget.ImageView

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

object AnimationHelper {
    /**
     * Starts two spring animations on the view, one for each of two animated properties.
     */
    fun animateBounce(view: ImageView) {
        val springX = SpringAnimation(view, DynamicAnimation.l)
        val springY = SpringAnimation(view, DynamicAnimation.m)

        // Both springs get identical settings, so the two properties move alike.
        springX.r.b(100.0f)
        springX.r.a(0.38f)
        springX.b = 0.0f
        springX.c = true

        springY.r.b(100.0f)
        springY.r.a(0.38f)
        springY.b = 0.0f
        springY.c = true

        // springY is started before springX.
        springY.e()
        springX.e()
    }
}
