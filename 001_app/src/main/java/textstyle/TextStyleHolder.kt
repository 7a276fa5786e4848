package textstyle

import android.graphics.Typeface

/** A text style that takes a loaded font: updateTypeface tells whether it changed, then refreshState redraws. */
interface TextStyleHolder {
    fun updateTypeface(typeface: Typeface): Boolean

    fun refreshState(textSizeChanged: Boolean)
}
