package animatable

import android.graphics.PointF
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.value.Keyframe

/**
 * A parsed Lottie animatable value whose kind names the value type: 0 integer, 2 color, 3 point
 * (any other kind is read as a point). It acts as the matching Lottie value.
 */
@Suppress("UNCHECKED_CAST")
class AnimatableValue(keyframes: List<Keyframe<*>>, val kind: Int) :
    com.airbnb.lottie.model.animatable.AnimatableValue<Any?, Any?> {

    val value: com.airbnb.lottie.model.animatable.AnimatableValue<*, *> = when (kind) {
        0 -> AnimatableIntegerValue(keyframes as List<Keyframe<Int>>)
        2 -> AnimatableColorValue(keyframes as List<Keyframe<Int>>)
        else -> AnimatablePointValue(keyframes as List<Keyframe<PointF>>)
    }

    override fun getKeyframes(): List<Keyframe<Any?>> = value.keyframes as List<Keyframe<Any?>>

    override fun isStatic(): Boolean = value.isStatic

    override fun createAnimation(): BaseKeyframeAnimation<Any?, Any?> =
        value.createAnimation() as BaseKeyframeAnimation<Any?, Any?>
}
