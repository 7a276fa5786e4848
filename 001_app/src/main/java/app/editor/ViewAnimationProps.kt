package app.editor

import android.util.Property
import app.adbanner.EventHandler

/**
 * The animated property and the start and end value functions of one view animation; keyFrames is
 * a plain list filled by callers.
 */
class ViewAnimationProps {
    @JvmField
    var viewProperty: Property<*, *>? = null
    @JvmField
    var startViewValue: Function1<*, *>? = null
    @JvmField
    var endViewValue: Function1<*, *>? = null
    @JvmField
    val keyFrames: ArrayList<Any> = ArrayList<Any>()

    fun setViewProperty(property: Property<*, *>?) {
        viewProperty = property
    }

    fun setEndViewValue(value: Function1<*, *>?) {
        endViewValue = value
    }

    fun setStartViewValue(num: Int) {
        startViewValue = EventHandler(num, 9)
    }
}
