package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * The home page's content as HomeFragment drives it; one implementation per home style, chosen in
 * HomeFragment.onCreateView from StyleResolver.
 */
interface HomeTipView {
    fun createView(inflater: LayoutInflater, container: ViewGroup?): View?
    fun onViewReady()
    fun getAvatarImageView(): ImageView
    fun getCoverView(): View
    fun refreshPortrait()
    fun showFunctionTip(key: String, tip: String)
    fun hideFunctionTip(key: String, animate: Boolean)
    fun showSourceTip(key: String, tip: String)
    fun setSourceTipVisible(key: String, animate: Boolean)
    fun showGuide()
    fun hideGuide()
    fun showTutorial()
    fun hideTutorial()
    fun updateTaskEntryVisibility()
}
