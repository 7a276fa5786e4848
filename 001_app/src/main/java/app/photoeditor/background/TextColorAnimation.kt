/*
 * Chooses its behaviour by kind. Kind 0 expects a View and returns -1. Any other kind sets up the
 * given ViewAnimationProps to animate an integer TextView property from a fixed parsed color,
 * ending at DEFAULT_COLOR, which is the shared kind-0 instance. A wrong argument type makes the
 * cast throw.
 */
package app.photoeditor.background

import android.graphics.Color
import android.view.View
import anim.ui.MultiProperty
import app.editor.ViewAnimationProps

class TextColorAnimation(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as View
                return -1
            }
            else -> {
                val props = p1 as ViewAnimationProps
                @Suppress("UNCHECKED_CAST")
                props.setViewProperty(MultiProperty("TextView:Integer", 4, Int::class.javaObjectType as Class<Any>))
                props.setStartViewValue(Color.parseColor("#a9b6c4"))
                props.setEndViewValue(DEFAULT_COLOR)
                return Unit
            }
        }
    }

    companion object {
        val DEFAULT_COLOR: (Any?) -> Any? = TextColorAnimation(0)
        val HIGHLIGHT_COLOR: (Any?) -> Any? = TextColorAnimation(1)
    }
}
