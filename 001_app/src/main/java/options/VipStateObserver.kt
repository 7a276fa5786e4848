package options

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A VIP change moves the option list (the banner comes or goes), so its boundaries follow the
 * list's visibility and the scroll masks are worked out again once the list is laid out.
 */
class VipStateObserver(
    val helper: OnboardingHelper,
    val list: RecyclerView,
    val topBoundary: View,
    val bottomBoundary: View,
    val topMask: View,
    val bottomMask: View
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        topBoundary.visibility = list.visibility
        bottomBoundary.visibility = list.visibility
        list.post {
            topMask.visibility = if (list.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
            bottomMask.visibility = if (list.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
        }
        return Unit
    }
}
