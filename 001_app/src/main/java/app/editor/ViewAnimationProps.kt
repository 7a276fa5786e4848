package app.editor

import android.util.Property
import app.adbanner.EventHandler

/**
 * Three properties share the AnimationValue delegate; keyFrames is a plain list filled by callers.
 */
class ViewAnimationProps {
    var viewProperty: Property<*, *>? by AnimationValue()
    var startViewValue: Function1<*, *>? by AnimationValue()
    var endViewValue: Function1<*, *>? by AnimationValue()
    @JvmField
    val keyFrames: ArrayList<Any> = ArrayList<Any>()

    fun setStartViewValue(num: Int?) {
        // A null num is passed through to EventHandler unchanged.
        startViewValue = EventHandler(num, 9)
    }
}
