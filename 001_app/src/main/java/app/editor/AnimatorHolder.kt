package app.editor

import android.animation.TypeEvaluator
import android.util.Property
import android.view.View
import java.lang.ref.WeakReference

/**
 * An animation that is built when it is about to run (app.dispatch.ActionLambda kind 6): the view
 * its start and end values are read from, the object it animates (both held weakly), what it
 * animates (spec) and how long it runs.
 */
class AnimatorHolder(view: View, target: Any, @JvmField val spec: Spec, @JvmField val duration: Long) {
    @JvmField
    val viewRef: WeakReference<View> = WeakReference(view)

    @JvmField
    val targetRef: WeakReference<Any> = WeakReference(target)

    /** Runs an action on the view the values are read from (ViewAnimator's per-view step). */
    fun apply(view: View, action: (View) -> Unit) = action(view)

    /** Sets the animated object to the value at fraction between the start and end values read from view. */
    @Suppress("UNCHECKED_CAST")
    fun setFraction(view: View, fraction: Float) {
        val target = targetRef.get() ?: return
        val value = (spec.evaluator as TypeEvaluator<Any?>).evaluate(fraction, spec.startValue(view), spec.endValue(view))
        (spec.property as Property<Any, Any?>).set(target, value)
    }

    /** Animates the object from its current value to the end value (selected) or the start value. */
    @Suppress("UNCHECKED_CAST")
    fun animateTo(view: View, selected: Boolean) {
        val target = targetRef.get() ?: return
        val property = spec.property as Property<Any, Any?>
        val to = if (selected) spec.endValue(view) else spec.startValue(view)
        android.animation.ObjectAnimator.ofObject(target, property, spec.evaluator as TypeEvaluator<Any?>, property.get(target), to)
            .setDuration(duration)
            .start()
    }

    /**
     * The animated property with its evaluator, the start and end values read from the view, and
     * the keyframes between them (fraction, value read from the view).
     */
    class Spec(
        @JvmField val property: Property<*, *>,
        @JvmField val evaluator: TypeEvaluator<*>,
        @JvmField val keyframes: List<Pair<Number, (View) -> Any?>>,
        private val start: (View) -> Any?,
        private val end: (View) -> Any?
    ) {
        fun startValue(view: View): Any? = start(view)

        fun endValue(view: View): Any? = end(view)
    }
}

/** ViewAnimator.setAlphaAll's step: the holder's object at the given fraction. */
class SelectionState(@JvmField val holder: AnimatorHolder, @JvmField val fraction: Float) : (View) -> Unit {
    override fun invoke(view: View) = holder.setFraction(view, fraction)
}

/** ViewAnimator.setEnabledAll's step (kind 0): the holder's object animates to its selected or unselected value. */
class GiftAdapter(@JvmField val kind: Int, @JvmField val holder: AnimatorHolder, @JvmField val enabled: Boolean) : (View) -> Unit {
    override fun invoke(view: View) = holder.animateTo(view, enabled)
}
