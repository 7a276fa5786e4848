package app.frame

/** One Lottie keyframe. */
typealias Frame = com.airbnb.lottie.value.Keyframe<*>

/** Whether the keyframe holds one value for all of its time (Keyframe.isStatic). */
fun com.airbnb.lottie.value.Keyframe<*>.isFixed(): Boolean = isStatic
