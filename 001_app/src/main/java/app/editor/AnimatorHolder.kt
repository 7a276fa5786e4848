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
