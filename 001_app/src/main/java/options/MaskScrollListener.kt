package options

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the top mask while the option list can still scroll up, and the bottom mask while it can
 * still scroll down.
 */
class MaskScrollListener(val helper: OnboardingHelper, val topMask: View, val bottomMask: View) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        topMask.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
        bottomMask.visibility = if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
    }
}
