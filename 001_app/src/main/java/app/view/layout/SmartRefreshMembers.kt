/*
 * Gives SmartRefreshLayout's protected state and calls short extension names. Each layout member
 * reads or calls through SmartRefreshBridge, while the RefreshContent and RefreshKernel ones call
 * their methods directly. Nothing is cached, so every read returns the layout's current value.
 */
package app.view.layout

import com.scwang.smart.refresh.layout.SmartRefreshBridge
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshContent
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.constant.RefreshState

// SmartRefreshLayout's protected members under the shrunk names SwitchRunnable (kind 4) calls
internal val SmartRefreshLayout.P get() = SmartRefreshBridge.getEnableScrollContentWhenLoaded(this)
internal val SmartRefreshLayout.J get() = SmartRefreshBridge.getEnableFooterFollowWhenNoMoreData(this)
internal val SmartRefreshLayout.c get() = SmartRefreshBridge.getSpinner(this)
internal val SmartRefreshLayout.j0 get() = SmartRefreshBridge.getFooterHeight(this)
internal val SmartRefreshLayout.u0 get() = SmartRefreshBridge.getRefreshContent(this)
internal val SmartRefreshLayout.x0 get() = SmartRefreshBridge.getKernel(this)
/**
 * The only writable member: assigning it replaces the layout's rebound animator through the
 * bridge.
 */
internal var SmartRefreshLayout.M0
    get() = SmartRefreshBridge.getReboundAnimator(this)
    set(value) = SmartRefreshBridge.setReboundAnimator(this, value)
/**
 * Goes through the bridge's notifyStateChanged, whereas g calls the kernel's setState directly.
 */
internal fun SmartRefreshLayout.t(state: RefreshState) = SmartRefreshBridge.notifyStateChanged(this, state)
internal fun RefreshContent.e(spinner: Int) = scrollContentWhenFinished(spinner)
internal fun RefreshKernel.b(spinner: Int) = animSpinner(spinner)
internal fun RefreshKernel.d(spinner: Int, isDragging: Boolean) = moveSpinner(spinner, isDragging)
internal fun RefreshKernel.g(state: RefreshState) = setState(state)
