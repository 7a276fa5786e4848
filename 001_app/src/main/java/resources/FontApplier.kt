package resources

import android.graphics.Typeface

/** Takes a font once it has been loaded. */
interface FontApplier {
    fun applyTypeface(typeface: Typeface)
}
