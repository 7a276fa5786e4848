package animatable

import com.airbnb.lottie.value.Keyframe

/** Lottie's float value, by the name AdUtils uses. */
typealias AnimatableFloatValue = com.airbnb.lottie.model.animatable.AnimatableFloatValue

/** A float value of the parsed keyframes; the kind (2 for floats) only names the value type. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AnimatableFloatValue(keyframes: List<Keyframe<*>>, kind: Int): AnimatableFloatValue =
    com.airbnb.lottie.model.animatable.AnimatableFloatValue(keyframes as List<Keyframe<Float>>)
