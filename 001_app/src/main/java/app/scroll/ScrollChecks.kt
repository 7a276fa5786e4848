package app.scroll

import android.graphics.PointF
import android.view.View
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * Whether a refresh layout's content can still scroll at the touch point (R.RequestTracker as a
 * scroll boundary decider): SmartRefreshLayout's own checks.
 */
object ScrollChecks {
    /** Towards the end (load more); contentNotFull also allows content shorter than the view. */
    @JvmStatic
    fun canScrollForward(view: View, touch: PointF, contentNotFull: Boolean): Boolean =
        SmartUtil.canLoadMore(view, touch, contentNotFull)

    /** Towards the start (refresh). */
    @JvmStatic
    fun canScrollBackward(view: View, touch: PointF): Boolean = SmartUtil.canRefresh(view, touch)
}
