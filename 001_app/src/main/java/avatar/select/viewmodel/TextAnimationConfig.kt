/*
 * A function object with two modes. INITIAL_VALUE ignores its input and returns -1. GRAY_TEXT
 * configures a given animation builder with a TextView integer property, a gray color, and
 * INITIAL_VALUE as its value provider, then returns Unit.
 */
package avatar.select.viewmodel

import android.graphics.Color
import anim.ui.MultiProperty
import app.editor.ViewAnimationProps as TextAnimationBuilder

class TextAnimationConfig(private val mode : Int): (Any?) -> Any?{
    companion object {
        val INITIAL_VALUE = TextAnimationConfig(0)
        val GRAY_TEXT = TextAnimationConfig(1)
    }

    override fun invoke(input: Any?): Any? = when(mode){
        0 -> -1
        else ->{
            // The input must be the builder; any other type throws ClassCastException.
            val animation = input as TextAnimationBuilder
            with(animation) {
                setProperty(ViewProperty("TextView:Integer", 11, Integer::class.java))
                setColor(Color.parseColor("#a9b6c4"))
                // The builder's starting value comes from INITIAL_VALUE, so it always begins at
                // -1.
                setValueProvider(INITIAL_VALUE)
                Unit
            }
        }
    }
}

/** The animated view property: MultiProperty of the given kind, typed as an Any property. */
@Suppress("UNCHECKED_CAST")
private fun ViewProperty(name: String, kind: Int, cls: Class<*>) = MultiProperty(name, kind, cls as Class<Any>)
