/*
 * Provides two singleton function objects told apart by ordinal. IGNORE_VIEW returns -1 for any
 * input. ANIMATE_TEXT sets up a ViewAnimationProps to animate a text color from a fixed start
 * color.
 */
package app.decoration6

import android.graphics.Color
import anim.ui.MultiProperty
import app.editor.ViewAnimationProps

class FaceCategoryRegistry private constructor(private val ordinal: Int) : (Any) -> Any {

    companion object {

        val IGNORE_VIEW = FaceCategoryRegistry(0)

        val ANIMATE_TEXT = FaceCategoryRegistry(1)
    }

    // Ordinal 0 maps any view to -1; every other ordinal sets up a text color animation
    override fun invoke(value: Any): Any {
        when (ordinal) {
            0 -> return -1
            else -> {
                // The input must be a ViewAnimationProps, or the cast throws.
                val props = value as ViewAnimationProps
                props.setViewProperty(MultiProperty("TextView:Integer", 10,
                        Int::class.javaObjectType as Class<Any>))
                props.setStartViewValue(Color.parseColor("#a9b6c4"))
                // The end value is the IGNORE_VIEW function object itself, not a color.
                props.endViewValue = IGNORE_VIEW
                return Unit
            }
        }
    }
}
