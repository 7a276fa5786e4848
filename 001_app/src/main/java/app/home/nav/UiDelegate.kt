package app.home.nav

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The main screen's tab host as MainActivity drives it; one implementation per home style, chosen
 * in MainActivity.onCreate from StyleResolver. Calls no style handles do nothing.
 */
interface UiDelegate {
    fun initViews(savedInstanceState: Bundle?)
    fun navigateTo(originFragmentTag: String): Boolean
    fun getCurrentTab(): String
    fun getCurrentFragment(): Fragment?
    fun isHomeTab(): Boolean
    fun setBottomBarVisible(visible: Boolean)
    fun showBottomBar()
    fun hideBottomBar()
    fun showTabTip(key: String, tip: String)
    fun hideTabTip(key: String)
    fun showSourceTip(key: String, tip: String)
    fun hideSourceTip(key: String)
    fun showChallengeTip()
    fun hideChallengeTip()
    fun showChallengeUnreadMark()
    fun hideChallengeUnreadMark()
    fun showGuidance()
    fun showOverlay()
    fun handleTabEvent(eventName: String, source: String) {}
    fun showOption(optionID: String, feedback: String) {}
    fun showRecommendation(imagePath: String) {}
    fun updateEntrance(entranceType: String) {}
    fun onRootFragmentShown() {}
    fun onRootFragmentHidden() {}
    /** A panel the style opens over its tabs; MainActivity lets back close it first. */
    fun getTopPanel(): Fragment? = null
}
