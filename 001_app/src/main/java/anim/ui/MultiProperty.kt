/*
 * Exposes many animatable values through one android.util.Property, with the kind code choosing
 * both what get reads and what set writes. Kinds 0 to 3 move a view's width, height, start padding
 * and end padding as floats. Kind 4 and kinds 10 and above read and write a TextView's text colour
 * as an Int. Kinds 5 to 9 store a fraction on a progress indicator state; kinds 5, 8 and 9 also
 * rebuild the state's segment positions and colours from it and invalidate the drawable. Every
 * branch casts without checking, so the caller must pair each kind with the right target type.
 */
package anim.ui

import android.util.Property
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.avatar.mapping.StringUtils
import app.core.ThemeUtils
import java.util.Arrays
import progress.GradientAnimState
import progress.RotateAnimState
import progress.ShimmerState
import progress.SweepAnimState

class MultiProperty(
    name: String,
    private val kind: Int,
    cls: Class<Any>
) : Property<Any, Any>(cls, name) {

    override fun get(obj: Any): Any {
        when (kind) {
            // Sizes are read from the layout params, so WRAP_CONTENT or MATCH_PARENT comes back as
            // its negative constant, not as a measured size.
            0 -> return (obj as View).layoutParams.width.toFloat()
            1 -> return (obj as View).layoutParams.height.toFloat()
            2 -> return ViewCompat.getPaddingStart(obj as View).toFloat()
            3 -> return ViewCompat.getPaddingEnd(obj as View).toFloat()
            4 -> {
                val view = obj as View
                // The colour comes back as an Int, and set accepts any Number, so an Int evaluator
                // fits kind 4 and kinds 10 and above.
                return (view as TextView).currentTextColor
            }
            5 -> return (obj as GradientAnimState).animationFraction
            6 -> return (obj as GradientAnimState).completeFraction
            7 -> return (obj as ShimmerState).getFraction()
            8 -> return (obj as RotateAnimState).animationFraction
            9 -> return (obj as SweepAnimState).animationFraction
            10 -> {
                val view = obj as View
                return (view as TextView).currentTextColor
            }
            11 -> {
                val view = obj as View
                return (view as TextView).currentTextColor
            }
            else -> {
                val view = obj as View
                return (view as TextView).currentTextColor
            }
        }
    }

    override fun set(obj: Any, value: Any) {
        when (kind) {
            0 -> {
                val view = obj as View
                // The Float is truncated toward zero, so 12.9f becomes 12; requestLayout is needed
                // because changing the params alone does not start a new layout pass.
                view.layoutParams.width = (value as Float).toInt()
                view.requestLayout()
            }
            1 -> {
                val view = obj as View
                view.layoutParams.height = (value as Float).toInt()
                view.requestLayout()
            }
            2 -> {
                val view = obj as View
                // Only the start padding changes; top, end and bottom are read back so they keep
                // their values, and relative padding follows right-to-left layouts.
                ViewCompat.setPaddingRelative(
                    view,
                    (value as Float).toInt(),
                    view.paddingTop,
                    ViewCompat.getPaddingEnd(view),
                    view.paddingBottom
                )
            }
            3 -> {
                val view = obj as View
                ViewCompat.setPaddingRelative(
                    view,
                    ViewCompat.getPaddingStart(view),
                    view.paddingTop,
                    (value as Float).toInt(),
                    view.paddingBottom
                )
            }
            4 -> {
                val view = obj as View
                val num = value as Number
                (view as TextView).setTextColor(num.toInt())
            }
            5 -> {
                obj as GradientAnimState
                val newVal = value as Float
                obj.animationFraction = newVal
                // The fraction maps onto a 5400 ms cycle; at 0.5, elapsedMs is 2700 and offset is
                // 760, so the start and end positions begin at 740 and 760.
                val elapsedMs = (5400.0f * newVal).toInt()
                val offset = newVal * 1520.0f
                obj.segmentPositions[0] = -20.0f + offset
                obj.segmentPositions[1] = offset
                var index = 0
                // Each of four steps adds up to 250 to each position over a 667 ms window; start
                // and end use separate delay tables, so they can advance at different times.
                while (index < 4) {
                    val interp = obj.interpolator!!
                    val endFraction = (elapsedMs - GradientAnimState.END_DELAYS[index]).toFloat() / 667.0f
                    obj.segmentPositions[1] = obj.segmentPositions[1] + (interp.getInterpolation(endFraction) * 250.0f)
                    val startFraction = (elapsedMs - GradientAnimState.START_DELAYS[index]).toFloat() / 667.0f
                    obj.segmentPositions[0] = obj.segmentPositions[0] + (interp.getInterpolation(startFraction) * 250.0f)
                    index++
                }
                // completeFraction pulls the start toward the end; at 0 the start is unchanged,
                // and at 1 it equals the end.
                obj.segmentPositions[0] = obj.segmentPositions[0] + ((obj.segmentPositions[1] - obj.segmentPositions[0]) * obj.completeFraction)
                val positions = obj.segmentPositions!!
                // Both positions are divided by 360 after the blend, so a position of 720 becomes
                // 2.0.
                positions[0] = positions[0] / 360.0f
                positions[1] = positions[1] / 360.0f
                var segment = 0
                while (segment < 4) {
                    val fadeInterpolator = obj.interpolator!!
                    // Only a segment whose 333 ms fade window contains elapsedMs is used. The
                    // first match recolours segmentColors[0] and stops the loop; if none matches,
                    // the colour stays as it was.
                    val fadeFraction = (elapsedMs - GradientAnimState.FADE_DELAYS[segment]).toFloat() / 333.0f
                    if (!(fadeFraction >= 0.0f) || !(fadeFraction <= 1.0f)) {
                        segment++
                        continue
                    }
                    val colors = obj.segmentColors!!
                    val spec = obj.spec!!
                    // The colour pair is offset by colorIndex, which AnimatorEndListener kind 2
                    // moves by 4 on each repeat; with 4 colours, segment 1 and index 2 pick
                    // colours 3 and 0.
                    val startIndex: Int = (segment + obj.colorIndex) % spec.indicatorColors!!.size
                    val endIndex: Int = (startIndex + 1) % spec.indicatorColors!!.size
                    val startColor = ThemeUtils.withAlphaScale(spec.indicatorColors[startIndex], obj.drawable!!.totalAlpha)
                    val endColor = ThemeUtils.withAlphaScale(spec.indicatorColors!![endIndex], obj.drawable.totalAlpha)
                    val interpolation = fadeInterpolator.getInterpolation(fadeFraction)
                    val startAlpha = ((startColor shr 24) and 0xFF) / 255.0f
                    // Colour channels are raised to the power 2.2 before the blend, so the fade
                    // works on linearised values; alpha skips this step.
                    val startRed = Math.pow((((startColor shr 16) and 0xFF) / 255.0f).toDouble(), 2.2).toFloat()
                    val startGreen = Math.pow((((startColor shr 8) and 0xFF) / 255.0f).toDouble(), 2.2).toFloat()
                    val startBlue = Math.pow(((startColor and 0xFF) / 255.0f).toDouble(), 2.2).toFloat()
                    val endRed = Math.pow((((endColor shr 16) and 0xFF) / 255.0f).toDouble(), 2.2).toFloat()
                    val endGreen = Math.pow((((endColor shr 8) and 0xFF) / 255.0f).toDouble(), 2.2).toFloat()
                    val endBlue = Math.pow(((endColor and 0xFF) / 255.0f).toDouble(), 2.2).toFloat()
                    val alpha = StringUtils.lerp(((endColor shr 24) and 0xFF) / 255.0f, startAlpha, interpolation, startAlpha)
                    val red = StringUtils.lerp(endRed, startRed, interpolation, startRed)
                    val green = StringUtils.lerp(endGreen, startGreen, interpolation, startGreen)
                    val blue = StringUtils.lerp(endBlue, startBlue, interpolation, startBlue)
                    // convert back from linear space to sRGB
                    val gammaInverse: Double = 0.45454545454545453
                    val redGamma = Math.pow(red.toDouble(), gammaInverse).toFloat()
                    val greenGamma = Math.pow(green.toDouble(), gammaInverse).toFloat()
                    val blueGamma = Math.pow(blue.toDouble(), gammaInverse).toFloat()
                    // Each channel is rounded back to the range 0 to 255 and packed as ARGB; an
                    // alpha of 1.0 gives a top byte of 255.
                    val alphaBits: Int = Math.round(255.0f * alpha) shl 24
                    val redBits = Math.round(redGamma * 255.0f)
                    val greenBits = Math.round(greenGamma * 255.0f)
                    val blueBits = Math.round(blueGamma * 255.0f)
                    colors[0] = alphaBits or (redBits shl 16) or (greenBits shl 8) or blueBits
                    break
                }
                obj.drawable.invalidateSelf()
            }
            6 -> {
                (obj as GradientAnimState).completeFraction = (value as Float)
            }
            7 -> {
                val shimmerState = obj as ShimmerState
                val newVal = value as Float
                // Skips the invalidate when the fraction is unchanged, so repeated equal values do
                // not cause redraws.
                if (shimmerState.indicatorFraction != newVal) {
                    shimmerState.indicatorFraction = newVal
                    shimmerState.invalidateSelf()
                }
            }
            8 -> {
                obj as RotateAnimState
                obj.animationFraction = (value as Float)
                // The fraction maps onto 333 ms and is then scaled by 667, so at fraction 1 the
                // head input is about 0.5 and the tail input is that plus 0.49925038.
                val elapsedMs = (obj.animationFraction * 333.0f).toInt()
                obj.segmentPositions[0] = 0.0f
                val interp = obj.interpolator!!
                val fraction = elapsedMs.toFloat() / 667.0f
                val headFraction = interp.getInterpolation(fraction)
                obj.segmentPositions[1] = headFraction
                obj.segmentPositions[2] = headFraction
                val tailFraction = interp.getInterpolation(fraction + 0.49925038f)
                obj.segmentPositions[4] = tailFraction
                obj.segmentPositions[3] = tailFraction
                // The six positions form three pairs: 0 to head, head to tail, and tail to 1.
                obj.segmentPositions[5] = 1.0f
                // A colour change marked by AnimatorEndListener kind 3 applies only while the tail
                // is short of 1. The colours shift down one slot, the new colour enters slot 0,
                // and the flag clears so this happens once per repeat.
                if (obj.colorDirty && tailFraction < 1.0f) {
                    obj.segmentColors!![2] = obj.segmentColors!![1]
                    obj.segmentColors!![1] = obj.segmentColors!![0]
                    obj.segmentColors!![0] = ThemeUtils.withAlphaScale(obj.spec!!.indicatorColors!![obj.colorIndex], obj.drawable!!.totalAlpha)
                    obj.colorDirty = false
                }
                obj.drawable.invalidateSelf()
            }
            9 -> {
                obj as SweepAnimState
                obj.animationFraction = (value as Float)
                // The fraction maps onto 1800 ms; each of the four positions uses its own delay,
                // duration and interpolator, and results outside 0 to 1 are clamped.
                val elapsedMs = (obj.animationFraction * 1800.0f).toInt()
                for (index in 0 until 4) {
                    val fraction = (elapsedMs - SweepAnimState.DELAYS[index]).toFloat() / SweepAnimState.DURATIONS[index]
                    val max =
                        Math.max(0.0f, Math.min(1.0f, obj.interpolators!![index].getInterpolation(fraction)))
                    obj.segmentPositions[index] = max
                }
                if (obj.colorDirty) {
                    val color = ThemeUtils.withAlphaScale(obj.spec!!.indicatorColors!![obj.colorIndex], obj.drawable!!.totalAlpha)
                    // Unlike kind 8, a pending colour replaces every segment colour at once.
                    Arrays.fill(obj.segmentColors, color)
                    obj.colorDirty = false
                }
                obj.drawable.invalidateSelf()
            }
            10 -> {
                val view = obj as View
                val num = value as Number
                (view as TextView).setTextColor(num.toInt())
            }
            11 -> {
                val view = obj as View
                val num = value as Number
                (view as TextView).setTextColor(num.toInt())
            }
            else -> {
                val view = obj as View
                val num = value as Number
                (view as TextView).setTextColor(num.toInt())
            }
        }
    }
}
