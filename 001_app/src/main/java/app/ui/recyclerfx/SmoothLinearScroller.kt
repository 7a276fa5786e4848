package app.ui.recyclerfx

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A smooth scroller whose speed is given in milliseconds per inch (the library's own default is
 * 25), so a caller can make long and short scrolls take about the same time.
 */
open class SmoothLinearScroller(context: Context?, private val millisecondsPerInch: Float = 25f) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = millisecondsPerInch / displayMetrics.densityDpi
}
