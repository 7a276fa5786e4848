/*
 * Holds the default long-click callback, which ignores its arguments and returns false.
 */
package app.dailybonus

import android.view.View

object NoOpLongClickCallback {
    val DEFAULT: (View, Int) -> Boolean = { _, _ -> false }
}
