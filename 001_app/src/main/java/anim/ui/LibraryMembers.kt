package anim.ui

import com.scwang.smart.refresh.layout.SmartRefreshBridge
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

// SmartRefreshLayout's members under the shrunk names AnimatorEndListener (kind 11) calls
internal var SmartRefreshLayout.F0
    get() = SmartRefreshBridge.getFooterLocked(this)
    set(value) = SmartRefreshBridge.setFooterLocked(this, value)
internal val SmartRefreshLayout.y0 get() = SmartRefreshBridge.getState(this)
internal fun SmartRefreshLayout.v(noMoreData: Boolean) = setNoMoreData(noMoreData)
internal fun SmartRefreshLayout.t(state: RefreshState) = SmartRefreshBridge.notifyStateChanged(this, state)

// Library members that the other library-internal branches (kinds 6, 10, 12) reach; the libraries
// keep them private, so they are read and cleared by reflection, or by the nearest public call.
internal var com.google.android.material.transformation.ExpandableTransformationBehavior.b: android.animation.AnimatorSet?
    get() = privateField(com.google.android.material.transformation.ExpandableTransformationBehavior::class.java, "currentAnimation").get(this) as android.animation.AnimatorSet?
    set(value) = privateField(com.google.android.material.transformation.ExpandableTransformationBehavior::class.java, "currentAnimation").set(this, value)
internal var com.google.android.material.behavior.HideBottomViewOnScrollBehavior<*>.d: android.view.ViewPropertyAnimator?
    get() = privateField(com.google.android.material.behavior.HideBottomViewOnScrollBehavior::class.java, "currentAnimator").get(this) as android.view.ViewPropertyAnimator?
    set(value) = privateField(com.google.android.material.behavior.HideBottomViewOnScrollBehavior::class.java, "currentAnimator").set(this, value)

/** TickerView's column manager: b is its list of columns. */
internal class TickerColumnsRef(@JvmField val b: java.util.ArrayList<*>)
internal val com.robinhood.ticker.TickerView.d_3: TickerColumnsRef
    get() {
        val manager = privateField(com.robinhood.ticker.TickerView::class.java, "columnManager").get(this)
        return TickerColumnsRef(privateField(manager.javaClass, "tickerColumns").get(manager) as java.util.ArrayList<*>)
    }
// TickerView.checkForRelayout is private: requestLayout is its public counterpart
internal fun com.robinhood.ticker.TickerView.a() = requestLayout()
// A ticker column's end of animation: re-measure, then its minimum width becomes its width
internal fun text.layout.TickerAnimator.reset() = refreshWidth()
internal var text.layout.TickerAnimator.minimumWidth: Float
    get() = maxWidth
    set(value) { maxWidth = value }

private fun privateField(owner: Class<*>, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).apply { isAccessible = true }
