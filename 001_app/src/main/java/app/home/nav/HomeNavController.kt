/*
 * Runs the main screen's default home style behind the UiDelegate calls MainActivity makes.
 * initViews sets the layout, binds the bottom bar and the tip views, and shows or adds the current
 * tab's fragment, so it must run before any other method touches the lateinit views. navigateTo
 * switches among the five tab fragments in fragmentContainer by showing one and hiding the rest in
 * a single transaction, or stacks a page in root_fragment on the back stack. The tip, guidance and
 * overlay methods only toggle visibility, start animations and attach fragments; currentTag is the
 * one piece of navigation state they share.
 */
package app.home.nav

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.avatar4.ScreenUtils
import app.clothes.ui2.MultiCallback
import app.core.AppUtils
import app.home.ui.ViewAnimationListener
import app.mainpage.GuidanceFragment
import app.navigation.FragmentFactory
import app.ui.util.ViewUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.homenav.mainactivity.uidelegate.DefaultTipCleaner

/**
 * The default home style: tab fragments in fragmentContainer under a bottom navigation bar whose
 * items are the menu ids FragmentFactory maps to tab tags; stacked pages go to root_fragment.
 */
class HomeNavController(val activity: MainActivity) : UiDelegate {

    val fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * The shown tab's tag. It is "Home" until initViews reads a saved tag, and navigateTo changes
     * it only after it has committed a switch.
     */
    var currentTag = "Home"
    /**
     * tabTags and menuIds are parallel lists: a tag's index gives its menu id, so "Sticker" at
     * index 2 maps to R.id.sticker. Reordering one without the other mismatches every lookup.
     */
    private val tabTags = listOf("Home", "Privario", "Sticker", "pk", "profile")
    private val menuIds = intArrayOf(R.id.home, R.id.privario, R.id.sticker, R.id.pk, R.id.profile)

    /**
     * Set in initViews; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomNav: BottomNavigationView
    lateinit var photoTabTip: ConstraintLayout
    lateinit var photoTabTipText: TextView
    lateinit var stickerTabTip: ConstraintLayout
    lateinit var stickerTabTipText: TextView
    lateinit var photoSourceTip: ConstraintLayout
    lateinit var photoSourceTipText: TextView
    lateinit var photoSourceTipLighting: View
    lateinit var stickerSourceTip: ConstraintLayout
    lateinit var stickerSourceTipText: TextView
    lateinit var stickerSourceTipLighting: View
    lateinit var challengeTip: AppCompatTextView
    lateinit var challengeTipArrow: AppCompatImageView
    lateinit var challengeUnreadMark: View
    /**
     * Null until showOverlay first inflates the stub; after that the same view is reused.
     */
    var overlayView: View? = null

    /** Sticker item centre x, Privario item centre x and the bar's top, for the recommend guide. */
    val tabCenterXs: IntArray
        get() {
            val sticker = bottomNav.findViewById<View>(R.id.sticker)
            val privario = bottomNav.findViewById<View>(R.id.privario)
            // Each x is the bar's screen left plus the item's left as its parent reports it, plus
            // half its width. With the bar at 0, left 216 and width 216 that gives 324. A missing
            // item contributes 0, leaving just the bar's left edge.
            val location = IntArray(2)
            bottomNav.getLocationOnScreen(location)
            return intArrayOf(
                location[0] + (sticker?.let { it.left + it.width / 2 } ?: 0),
                location[0] + (privario?.let { it.left + it.width / 2 } ?: 0),
                location[1]
            )
        }

    override fun initViews(savedInstanceState: Bundle?) {
        // The layout must be set first so the findViewById calls below can find its views.
        activity.setContentView(R.layout.activity_main)
        bottomNav = activity.findViewById(R.id.bottomNavigation)
        for (id in menuIds) bottomNav.menu.findItem(id)?.setIcon(FragmentFactory.iconForMenuId(id))
        photoTabTip = activity.findViewById(R.id.recommendTipPhoto)
        photoTabTipText = activity.findViewById(R.id.tvTipPhoto)
        stickerTabTip = activity.findViewById(R.id.recommendTipSticker)
        stickerTabTipText = activity.findViewById(R.id.tvTipSticker)
        photoSourceTip = activity.findViewById(R.id.viewSourceTipPhoto)
        // Both source tips use the same child ids (tvTipTitle, viewLighting), so those children
        // are looked up inside each tip container rather than on the activity.
        photoSourceTipText = photoSourceTip.findViewById(R.id.tvTipTitle)
        photoSourceTipLighting = photoSourceTip.findViewById(R.id.viewLighting)
        stickerSourceTip = activity.findViewById(R.id.viewSourceTipSticker)
        stickerSourceTipText = stickerSourceTip.findViewById(R.id.tvTipTitle)
        stickerSourceTipLighting = stickerSourceTip.findViewById(R.id.viewLighting)
        challengeTip = activity.findViewById(R.id.tvChallengeState)
        challengeTipArrow = activity.findViewById(R.id.viewNotifyBottomArrow)
        challengeUnreadMark = activity.findViewById(R.id.viewChallengeState)
        // Each tappable tip gets its own PrivarioTabAction code; the overlay uses 9.
        ViewUtils.setClickAction(photoTabTip, PrivarioTabAction(this, 0))
        ViewUtils.setClickAction(stickerTabTip, PrivarioTabAction(this, 1))
        ViewUtils.setClickAction(photoSourceTip, PrivarioTabAction(this, 2))
        ViewUtils.setClickAction(stickerSourceTip, PrivarioTabAction(this, 3))
        ViewUtils.setClickAction(challengeTip, PrivarioTabAction(this, 4))
        activity.lifecycle.addObserver(DefaultTipCleaner(this))
        // An unknown saved tag makes indexOf return -1, and coerceAtLeast(0) then falls back to
        // the Home item.
        savedInstanceState?.let { currentTag = it.getString("current_tab", currentTag) }
        // The selection is restored before the listener below is attached, so this does not run
        // navigateTo.
        bottomNav.selectedItemId = menuIds[tabTags.indexOf(currentTag).coerceAtLeast(0)]
        bottomNav.setOnItemSelectedListener { item ->
            val oldTab = currentTag
            // The listener's return value tells the bar whether to mark the item as selected.
            // navigateTo returns false for non-tab tags and while state is saved, so then the bar
            // keeps its old item.
            val switched = navigateTo(FragmentFactory.tagForMenuId(item.itemId))
            if (switched) MainActivity.logTabChange(oldTab, currentTag)
            switched
        }
        // After recreation the tab fragment is restored under its tag and reused.
        val transaction = fragmentManager.beginTransaction()
        // After recreation the fragment manager already holds the tab under its tag; adding it
        // again would stack a duplicate.
        val existing = fragmentManager.findFragmentByTag(currentTag)
        if (existing == null) {
            transaction.add(R.id.fragmentContainer, FragmentFactory.createFragment(currentTag, false), currentTag)
        } else {
            transaction.show(existing)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun navigateTo(originFragmentTag: String): Boolean {
        if (tabTags.contains(originFragmentTag)) {
            if (currentTag != originFragmentTag) {
                // Once state is saved a switch is refused, so currentTag, the bar and the shown
                // fragment all stay in step.
                if (fragmentManager.isStateSaved) return false
                val transaction = fragmentManager.beginTransaction()
                val target = fragmentManager.findFragmentByTag(originFragmentTag)
                if (target == null) {
                    transaction.add(R.id.fragmentContainer, FragmentFactory.createFragment(originFragmentTag, false), originFragmentTag)
                } else {
                    transaction.show(target)
                }
                // Every other tab that has been added is hidden; tabs never created are skipped.
                tabTags.forEach { tag ->
                    if (tag != originFragmentTag) fragmentManager.findFragmentByTag(tag)?.let { transaction.hide(it) }
                }
                transaction.setReorderingAllowed(true)
                transaction.commitAllowingStateLoss()
                currentTag = originFragmentTag
                // The index is found because the tag passed the contains check above.
                val itemId = menuIds[tabTags.indexOf(originFragmentTag)]
                // Checks the item when the switch came from code rather than a tap, so the bar
                // matches the tab.
                if (bottomNav.selectedItemId != itemId) bottomNav.menu.findItem(itemId)?.isChecked = true
                // Any switch also closes the overlay, which triggers activity.onGuidanceShown if
                // the overlay was showing.
                hideOverlay()
                activity.logTabClicked(currentTag)
            }
            return true
        }
        // Other screens open fresh over the tabs and are popped with back.
        when (originFragmentTag) {
            "Creation", "ProfileSetting", "mission", "settings" -> {
                if (!fragmentManager.isStateSaved) {
                    fragmentManager.beginTransaction()
                        .replace(R.id.root_fragment, FragmentFactory.createFragment(originFragmentTag, true))
                        .addToBackStack(null)
                        .commit()
                    hideOverlay()
                    activity.logTabClicked(originFragmentTag)
                }
            }
        }
        // Non-tab tags always return false, even when their page opened.
        return false
    }

    override fun getCurrentTab(): String = currentTag

    /**
     * This is root_fragment's stacked page, not the visible tab, and null when nothing is stacked.
     */
    override fun getCurrentFragment(): Fragment? = fragmentManager.findFragmentById(R.id.root_fragment)

    /** A page stacked over the tabs (task center, settings, ...): back pops it first. */
    override fun getTopPanel(): Fragment? = getCurrentFragment()

    /** The page is gone: the tab under it (Me under its settings, too) gets its bar back. */
    override fun onRootFragmentHidden() = showBottomBar()

    override fun isHomeTab(): Boolean = currentTag == "Home"

    override fun setBottomBarVisible(visible: Boolean) {
        if (visible) showBottomBar() else hideBottomBar()
    }

    override fun showBottomBar() {
        bottomNav.visibility = View.VISIBLE
    }

    override fun hideBottomBar() {
        // INVISIBLE keeps the bar's layout space, so views constrained to it do not move.
        bottomNav.visibility = View.INVISIBLE
    }

    override fun showTabTip(key: String, tip: String) {
        // Keys other than "photo" and "sticker" return before any view is touched.
        val (tipView, tipText) = when (key) {
            "photo" -> photoTabTip to photoTabTipText
            "sticker" -> stickerTabTip to stickerTabTipText
            else -> return
        }
        tipText.text = tip
        tipView.visibility = View.VISIBLE
        tipView.startAnimation(AppUtils.createCenterScaleInAnimation())
    }

    override fun hideTabTip(key: String) {
        val tipView = when (key) {
            "photo" -> photoTabTip
            "sticker" -> stickerTabTip
            else -> return
        }
        // The visibility guard makes a second hide, or hiding a tip never shown, do nothing.
        if (tipView.visibility == View.VISIBLE) {
            tipView.clearAnimation()
            tipView.visibility = View.GONE
            tipView.startAnimation(AppUtils.createCenterPopOutAnimation())
        }
    }

    override fun showSourceTip(key: String, tip: String) {
        val (tipView, tipText, tipLighting) = when (key) {
            "photo" -> Triple(photoSourceTip, photoSourceTipText, photoSourceTipLighting)
            "sticker" -> Triple(stickerSourceTip, stickerSourceTipText, stickerSourceTipLighting)
            else -> return
        }
        tipText.text = tip
        tipView.visibility = View.VISIBLE
        tipView.startAnimation(AppUtils.createCenterScaleInAnimation())
        // The light runs a shake over 180 dp, converted to pixels for the animation.
        tipLighting.startAnimation(AppUtils.createShakeAnimation(ScreenUtils.dpToPx(180)))
    }

    override fun hideSourceTip(key: String) {
        val (tipView, tipLighting) = when (key) {
            "photo" -> photoSourceTip to photoSourceTipLighting
            "sticker" -> stickerSourceTip to stickerSourceTipLighting
            else -> return
        }
        if (tipView.visibility == View.VISIBLE) {
            // The light's shake is cleared along with the tip's own animation, so neither keeps
            // running on the hidden tip.
            tipLighting.clearAnimation()
            tipView.clearAnimation()
            tipView.visibility = View.GONE
            tipView.startAnimation(AppUtils.createCenterPopOutAnimation())
        }
    }

    override fun showChallengeTip() {
        challengeTip.visibility = View.VISIBLE
        challengeTipArrow.visibility = View.VISIBLE
    }

    override fun hideChallengeTip() {
        challengeTip.visibility = View.GONE
        challengeTipArrow.visibility = View.GONE
    }

    override fun showChallengeUnreadMark() {
        challengeUnreadMark.visibility = View.VISIBLE
    }

    override fun hideChallengeUnreadMark() {
        challengeUnreadMark.visibility = View.GONE
    }

    override fun showGuidance() {
        // An attached guidance fragment is reused by its tag; otherwise a new one is built with
        // arguments 0, 0, 0. Either way its callback is reset on every call.
        val guidance = fragmentManager.findFragmentByTag("guidance") as? GuidanceFragment
            ?: GuidanceFragment.newInstance(0, 0, 0)
        guidance.callback = MultiCallback(2, this, guidance)
        // Adding only when not added and not being removed keeps repeated calls from attaching a
        // second copy.
        if (!guidance.isAdded && !guidance.isRemoving) {
            fragmentManager.beginTransaction().add(guidance, "guidance").commit()
        }
    }

    override fun showOverlay() {
        // ViewStub.inflate replaces the stub in the hierarchy, so it works only once; later calls
        // reuse the cached view.
        if (overlayView == null) {
            overlayView = activity.findViewById<ViewStub>(R.id.viewStub).inflate()?.apply {
                ViewUtils.setClickAction(this, PrivarioTabAction(this@HomeNavController, 9))
            }
        }
        overlayView?.visibility = View.VISIBLE
        AppUtils.createCenterPopInAnimation().apply {
            // The pop-in animation reports to ViewAnimationListener with code 2.
            setAnimationListener(ViewAnimationListener(this@HomeNavController, 2))
            overlayView?.startAnimation(this)
        }
    }

    fun hideOverlay() {
        val overlay = overlayView
        // Only a visible overlay is closed, so activity.onGuidanceShown runs once for each time
        // the overlay is taken down.
        if (overlay != null && overlay.visibility == View.VISIBLE) {
            activity.onGuidanceShown()
            overlay.clearAnimation()
            overlay.startAnimation(AppUtils.createCenterPopOutAnimation())
            overlay.visibility = View.GONE
        }
    }
}
