package anim

import com.google.android.material.animation.AnimationUtils

/** Interpolation used by the tab indicator animation. */
object AnimationMath {
    /** The value [fraction] of the way from [start] to [end]. */
    @JvmStatic
    fun lerp(fraction: Float, start: Int, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
}
