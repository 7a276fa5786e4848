package fontload

import android.graphics.Typeface
import android.widget.TextView

/**
 * A font load for one text view: applyTypeface sets the loaded font while the load is still
 * pending and says whether it did; finish ends the load (cancelled or not).
 */
open class TypefaceLoader(@JvmField val textView: TextView?) {
    @JvmField
    var finished: Boolean = false

    @JvmField
    var cancelled: Boolean = false

    open fun applyTypeface(typeface: Typeface): Boolean {
        val view = textView ?: return false
        if (finished) return false
        view.typeface = typeface
        return true
    }

    open fun finish(cancelled: Boolean) {
        finished = true
        this.cancelled = cancelled
    }
}
