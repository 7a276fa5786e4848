package progress

import android.graphics.drawable.Drawable
import android.view.animation.Interpolator

// The state of the progress indicator's animator delegates that MultiProperty (kinds 5-9) drives
// and AnimatorEndListener (kinds 2-4) advances on each repeat: Material's circular and linear
// indeterminate delegates and the determinate drawable.

/** The indicator's colours, in the order the animation cycles through them. */
class IndicatorSpec(@JvmField val indicatorColors: IntArray?)

/** The drawable an animation state redraws; totalAlpha scales each segment colour. */
abstract class IndicatorDrawable : Drawable() {
    abstract val totalAlpha: Int
}

/** Segment ends and colours of one indeterminate animation, filled by the property setter. */
abstract class IndicatorAnimState(
    @JvmField val spec: IndicatorSpec?,
    @JvmField val drawable: IndicatorDrawable,
    segments: Int
) {
    @JvmField var animationFraction: Float = 0f
    @JvmField var colorIndex: Int = 0
    @JvmField var colorDirty: Boolean = false
    @JvmField val segmentPositions: FloatArray = FloatArray(segments * 2)
    @JvmField val segmentColors: IntArray = IntArray(segments)
}

/** Circular indeterminate: a 5400 ms cycle of four expand/collapse steps with colour fades. */
class GradientAnimState(spec: IndicatorSpec?, drawable: IndicatorDrawable, @JvmField val interpolator: Interpolator?) :
    IndicatorAnimState(spec, drawable, 1) {
    @JvmField var completeFraction: Float = 0f

    companion object {
        @JvmField val END_DELAYS = intArrayOf(0, 1350, 2700, 4050)
        @JvmField val START_DELAYS = intArrayOf(667, 2017, 3367, 4717)
        @JvmField val FADE_DELAYS = intArrayOf(1000, 2350, 3700, 5050)
    }
}

/** Linear indeterminate, contiguous: three segments over a 333 ms step. */
class RotateAnimState(spec: IndicatorSpec?, drawable: IndicatorDrawable, @JvmField val interpolator: Interpolator?) :
    IndicatorAnimState(spec, drawable, 3)

/** Linear indeterminate, disjoint: two segments, four ends each on its own delay and duration. */
class SweepAnimState(spec: IndicatorSpec?, drawable: IndicatorDrawable, @JvmField val interpolators: Array<Interpolator>?) :
    IndicatorAnimState(spec, drawable, 2) {
    companion object {
        @JvmField val DURATIONS = intArrayOf(533, 567, 850, 750)
        @JvmField val DELAYS = intArrayOf(1267, 1000, 333, 0)
    }
}

/** Determinate indicator: redraws when its fraction changes. */
abstract class ShimmerState : Drawable() {
    @JvmField var indicatorFraction: Float = 0f

    fun getFraction(): Float = indicatorFraction
}
