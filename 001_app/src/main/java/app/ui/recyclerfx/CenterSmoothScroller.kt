package app.ui.recyclerfx

import android.content.Context

/**
 * A SmoothLinearScroller that stops with the target item in the middle of the list.
 */
class CenterSmoothScroller(context: Context?, millisecondsPerInch: Float = 25f) : SmoothLinearScroller(context, millisecondsPerInch) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
