/*
 * Builds the main screen from a data-binding layout, ties each tip, bottom icon and the overlay to
 * a TipClickAction with its own kind, and keeps the current tab tag across recreation through the
 * saved bundle. initViews must run before any show or hide method, since those read lateinit views
 * that only it assigns. navigateTo maps a requested tag to a page fragment stacked over the tabs
 * with a back-stack entry, and pops out the overlay if it is showing. The photo and sticker tips
 * share one pattern: a key picks the view pair, any other key is ignored, and a visibility change
 * runs a scale or pop animation.
 */
package app.home.nav

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.avatar4.ScreenUtils
import app.core.AppUtils
import app.databinding.RelativeBaseBinding
import app.navigation.FragmentFactory
import app.mainpage.GuidanceFragment
import app.clothes.ui2.MultiCallback
import app.ui.util.ViewUtils
import app.home.ui.ViewAnimationListener
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.homenav.mainactivity.uidelegate.FunctionEntryTipCleaner

/**
 * UI delegate of the main screen: tab switching, tips and the challenge overlay.
 */
class MainTabController(val activity: MainActivity) : UiDelegate {

    /**
     * Same manager as the activity's; the guidance, tab and page transactions all go through it.
     */
    val fragmentManager = activity.supportFragmentManager

    /**
     * These tip views are lateinit and assigned only in initViews; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoTabTip: ConstraintLayout
    private lateinit var photoTabTipText: TextView
    lateinit var photoSourceTip: ConstraintLayout
    private lateinit var photoSourceTipText: TextView
    lateinit var photoSourceTipLighting: View

    lateinit var stickerSourceTip: ConstraintLayout
    private lateinit var stickerSourceTipText: TextView
    lateinit var stickerSourceTipLighting: View

    private lateinit var challengeTip: ConstraintLayout
    private lateinit var challengeUnreadMark: View
    lateinit var stickerTabTip: ConstraintLayout
    private lateinit var stickerTabTipText: TextView
    /**
     * Null until showOverlay first inflates its ViewStub; navigateTo checks it so a visible
     * overlay can be popped out.
     */
    var overlayView: View? = null

    /**
     * Tag of the tab fragment added in initViews, restored from the "current_tab" bundle key,
     * "Home" otherwise.
     */
    private var currentTab = "Home"
    private val tabState = listOf("Home")

    private lateinit var binding: RelativeBaseBinding

    /**
     * Reuses the fragment under tag "guidance" when it has the right type, else creates one; the
     * callback is set again either way. The add is skipped while the fragment is already added or
     * being removed, so repeated calls don't put two guidance fragments under one tag.
     */
    override fun showGuidance() {
        val fm = fragmentManager
        val fragment = fm.findFragmentByTag("guidance")
        var guidance = if (fragment is GuidanceFragment) {
            fragment
        } else {
            null
        }

        if (guidance == null) {
            guidance = GuidanceFragment.newInstance(0, 0, 0)
        }

        val multiCallback = MultiCallback(3, this, guidance)
        guidance.callback = multiCallback
        if (!guidance.isAdded && !guidance.isRemoving) {
            val transaction = fm.beginTransaction()
            transaction.add(guidance, "guidance")
            transaction.commit()
        }

    }

    override fun initViews(bundle: Bundle?) {
        val activity = activity

        binding = DataBindingUtil.inflate(activity.layoutInflater, 2131558451, null, false, null)
        activity.setContentView(binding.root)

        val binding = binding

        photoTabTip = binding.poster.recommendTipPhoto
        photoTabTipText = binding.poster.tvTipPhoto

        stickerTabTip = binding.poster.recommendTipSticker
        stickerTabTipText = binding.poster.tvTipSticker

        photoSourceTip = binding.poster.photoSourceTip.root as ConstraintLayout
        // Both source tips use the same child ids for text and lighting, so each lookup is scoped
        // to its own tip root.
        photoSourceTipText = photoSourceTip.findViewById(2131363933)
        photoSourceTipLighting = photoSourceTip.findViewById(2131362776)

        stickerSourceTip = binding.poster.stickerSourceTip.root
        stickerSourceTipText = stickerSourceTip.findViewById(2131363933)
        stickerSourceTipLighting = stickerSourceTip.findViewById(2131362776)

        challengeTip = binding.poster.challengeTip
        challengeUnreadMark = binding.poster.viewChallengeState

        // Every click target gets its own kind, and the kind alone decides what TipClickAction
        // does.
        ViewUtils.setOnClick(photoTabTip, TipClickAction(this, 3))
        ViewUtils.setOnClick(stickerTabTip, TipClickAction(this, 4))
        ViewUtils.setOnClick(photoSourceTip, TipClickAction(this, 5))
        ViewUtils.setOnClick(stickerSourceTip, TipClickAction(this, 6))
        ViewUtils.setOnClick(challengeTip, TipClickAction(this, 7))

        // Registered after every tip view is assigned, so the observer gets a controller whose tip
        // fields are all set.
        activity.lifecycle.addObserver(FunctionEntryTipCleaner(this))

        val poster = binding.poster

        ViewUtils.setOnClick(poster.exploreIcon, TipClickAction(this, 0))
        ViewUtils.setOnClick(poster.voteIcon, TipClickAction(this, 1))
        ViewUtils.setOnClick(poster.meIcon, TipClickAction(this, 2))

        // On recreation the saved tag wins; getString falls back to the current value, so a bundle
        // without "current_tab" keeps "Home".
        if (bundle != null) {
            currentTab = bundle.getString("current_tab", currentTab)
        }

        run {
            val transaction = fragmentManager.beginTransaction()
            val tab = currentTab
            // After recreation the FragmentManager may already have restored a fragment with this
            // tag, so it is shown rather than added a second time.
            val existing = fragmentManager.findFragmentByTag(tab)
            if (existing == null) {
                val fragment = FragmentFactory.createFragment(tab, false)
                transaction.add(2131362418, fragment, tab)
            } else {
                transaction.show(existing)
            }
            // commitAllowingStateLoss still commits when state is already saved, at the cost of
            // this transaction not surviving a later restore.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Returns true on every path, including the early returns. Example: "Home" maps to null and
     * returns at once; "Sticker" maps to "Creation", so a Creation fragment is added.
     */
    override fun navigateTo(originFragmentTag: String): Boolean {
        // Privario and Sticker are shown inside the Creation tab
        val targetTag = when (originFragmentTag) {
            "Sticker", "Privario" -> "Creation"
            "profile", "pk", "ProfileSetting", "mission", "settings", "Creation" -> {
                originFragmentTag
            }

            else -> {
                null
            }
        } ?: return true

        val fm = fragmentManager
        // Once the activity's state is saved, commit() would throw IllegalStateException, so
        // navigation is skipped.
        if (fm.isStateSaved) {
            return true
        }

        // Each call builds a new fragment and stacks it in root_fragment with a back-stack entry,
        // so Back removes it; two calls stack two pages.
        val fragment = FragmentFactory.createFragment(targetTag, true)

        val transaction = fm.beginTransaction()
        transaction.add(R.id.root_fragment, fragment)
        transaction.addToBackStack(null)
        transaction.commit()

        // Only an inflated overlay that is visible is handled: the activity is told, any running
        // animation is cleared, and the pop-out starts before it is hidden.
        overlayView?.let {
            if (it.visibility == View.VISIBLE) {
                activity.onGuidanceShown()
                it.clearAnimation()
                it.startAnimation(AppUtils.createCenterPopOutAnimation())
                it.visibility = View.GONE
            }
        }
        // The activity is told about the mapped tag, so both Sticker and Privario report
        // Creation.
        activity.logTabClicked(targetTag)

        return true
    }

    override fun setBottomBarVisible(visible: Boolean) {
        activity.setNavigationVisible(visible)
    }

    override fun getCurrentFragment(): Fragment? {
        return activity.supportFragmentManager.findFragmentById(2131362420)
    }

    override fun getCurrentTab(): String {
        return currentTab
    }

    /** A page stacked over the tabs (task center, settings, ...): back pops it first. */
    override fun getTopPanel() = fragmentManager.findFragmentById(R.id.root_fragment)

    /** The page is gone: the tab under it gets its bar back. */
    override fun onRootFragmentHidden() = showBottomBar()

    /**
     * Compares only the stored tag; navigateTo never changes currentTab, so this reflects the tab
     * set in initViews.
     */
    override fun isHomeTab(): Boolean {
        return currentTab == "Home"
    }

    override fun showBottomBar() {
            binding.poster_A.visibility = View.VISIBLE
            binding.poster.root.visibility = View.VISIBLE
        }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout.
     */
    override fun hideBottomBar() {
        binding.poster_A.visibility = View.INVISIBLE
        binding.poster.root.visibility = View.INVISIBLE
    }

    /**
     * Only "photo" and "sticker" select a tip; any other key returns with nothing changed. The
     * text is set before the tip becomes visible, so the scale-in shows the new text.
     */
    override fun showTabTip(key: String, text: String) {
        val tipTextView: TextView
        val tip: ConstraintLayout
        if (key == "photo") {
            tip = photoTabTip
            tipTextView = photoTabTipText
        } else if (key == "sticker") {
            tip = stickerTabTip
            tipTextView = stickerTabTipText
        } else {
            return
        }
        tipTextView.text = text
        tip.visibility = View.VISIBLE
        tip.startAnimation(AppUtils.createCenterScaleInAnimation())
    }

    /**
     * Acts only when the tip is visible, so a repeated hide does not replay the pop-out.
     */
    override fun hideTabTip(key: String) {
        val tip: ConstraintLayout
        if (key == "photo") {
            tip = photoTabTip
        } else if (key == "sticker") {
            tip = stickerTabTip
        } else {
            return
        }
        if (tip.visibility == View.VISIBLE) {
            tip.clearAnimation()
            tip.visibility = View.GONE
            tip.startAnimation(AppUtils.createCenterPopOutAnimation())
        }
    }

    /**
     * Same key rule as showTabTip, and it also starts a shake on the tip's lighting view.
     */
    override fun showSourceTip(key: String, text: String) {
        val tipTextView: TextView
        val tipLighting: View
        val tip: ConstraintLayout

        if (key == "photo") {
            tip = photoSourceTip
            tipTextView = photoSourceTipText
            tipLighting = photoSourceTipLighting
        } else {
            if (key != "sticker") {
                return
            }
            tip = stickerSourceTip
            tipTextView = stickerSourceTipText
            tipLighting = stickerSourceTipLighting
        }
        tipTextView.text = text

        // The pixel value of 180 dp is what createShakeAnimation receives.
        val duration = ScreenUtils.dpToPx(180)
        tip.visibility = View.VISIBLE
        tip.startAnimation(AppUtils.createCenterScaleInAnimation())
        tipLighting.startAnimation(AppUtils.createShakeAnimation(duration))
    }

    /**
     * The lighting animation is cleared as well, so its shake stops along with the tip.
     */
    override fun hideSourceTip(key: String) {
        val tip: ConstraintLayout
        val lighting: View
        if (key == "photo") {
            tip = photoSourceTip
            lighting = photoSourceTipLighting
        } else if (key == "sticker") {
            tip = stickerSourceTip
            lighting = stickerSourceTipLighting
        } else {
            return
        }
        if (tip.visibility == View.VISIBLE) {
            lighting.clearAnimation()
            tip.clearAnimation()
            tip.visibility = View.GONE
            tip.startAnimation(AppUtils.createCenterPopOutAnimation())
        }
    }

    /**
     * The challenge tip and its unread mark are switched directly, with no animation and no
     * visibility check.
     */
    override fun hideChallengeTip() {
        challengeTip.visibility = View.GONE
    }

    override fun hideChallengeUnreadMark() {
        challengeUnreadMark.visibility = View.GONE
    }

    override fun showChallengeUnreadMark() {
        challengeUnreadMark.visibility = View.VISIBLE
    }

    override fun showChallengeTip() {
        challengeTip.visibility = View.VISIBLE
    }

    /**
     * The stub is inflated only on the first call, and later calls reuse overlayView, because a
     * ViewStub can be inflated once and leaves the hierarchy afterwards. Clicks on the overlay use
     * kind 8.
     */
    override fun showOverlay() {
        if (overlayView == null) {
            overlayView = (activity.findViewById<View>(2131364098) as ViewStub).inflate()
            overlayView?.let { view ->
                ViewUtils.setOnClick(view, TipClickAction(this, 8))
            }
        }
        // Made visible before the pop-in starts so the animation can be seen.
        overlayView?.visibility = View.VISIBLE

        val animation = AppUtils.createCenterPopInAnimation()
        animation.setAnimationListener(ViewAnimationListener(this, 3))
        overlayView?.startAnimation(animation)
    }

}
