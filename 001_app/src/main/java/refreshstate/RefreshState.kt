package refreshstate

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The delayed step of SmartRefreshLayout.finishLoadMore: its layout, and whether the footer stays
 * shown for "no more data". app.view.layout.SwitchRunnable (kind 4) runs it and
 * anim.ui.AnimatorEndListener (kind 11, as refreshlayout.RefreshState) ends it.
 */
class RefreshState(
    @JvmField val refreshLayout: SmartRefreshLayout,
    @JvmField val holdFooter: Boolean
) {
    /** refreshLayout and holdFooter under the names the end listener reads. */
    val layout: SmartRefreshLayout get() = refreshLayout
    val finishPending: Boolean get() = holdFooter
}
