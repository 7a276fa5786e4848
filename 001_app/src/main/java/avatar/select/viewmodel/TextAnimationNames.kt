package avatar.select.viewmodel

import android.util.Property
import app.editor.ViewAnimationProps

// TextAnimationConfig's names for the ViewAnimationProps setters: the animated property, the
// unselected colour and the function giving the selected colour.
fun ViewAnimationProps.setProperty(property: Property<*, *>) = setViewProperty(property)
fun ViewAnimationProps.setColor(color: Int) = setStartViewValue(color)
fun ViewAnimationProps.setValueProvider(provider: Function1<*, *>) = setEndViewValue(provider)
