/*
 * Runs the main screen's bottom-tab navigation for one of three layouts, picked by layoutVariant,
 * and owns the tip, overlay and guidance views drawn over it. initViews must run first: it
 * inflates the variant's binding, fills every lateinit view field, restores currentTab and shows
 * that tab's fragment. Every later method casts binding on the assumption that layoutVariant still
 * matches the binding inflated there. navigateTo, which the companion click helpers also call,
 * shows the target tab's fragment in fragmentContainer and hides the other tab fragments. It then
 * updates currentTab and the variant's tab icons and logs through the activity. Pages that are not
 * tabs are stacked on root_fragment with a back stack entry instead.
 */
package app.home.nav

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.clothes.ui2.MultiCallback
import app.core.AppUtils
import app.home.ui.ViewAnimationListener
import app.mainpage.GuidanceFragment
import app.databinding.GameStyleBaseBinding
import app.databinding.RelativeFrameBinding
import app.databinding.ActivityMainTabBinding
import build.DeviceConfig
import app.navigation.FragmentFactory
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.homenav.mainactivity.uidelegate.AppStyleTabTipCleaner
import mobi.elmerio.selvolix.homenav.mainactivity.uidelegate.GameStyleTabTipCleaner
import mobi.elmerio.selvolix.homenav.mainactivity.uidelegate.TabTipCleaner
import app.avatar4.ScreenUtils
import app.ui.util.ViewUtils
import viewmodel.AvatarViewModel

/**
 * layoutVariant is fixed for the object's whole life. 0, 1 and every other value each select one
 * binding class, one click action class and one tab icon method. A binding cast in any method
 * throws ClassCastException if it disagrees with the branch initViews took.
 */
class HomeTabController(
    val activity: MainActivity,
    private val layoutVariant: Int
) : UiDelegate {

    /**
     * Starts as "Home" and is replaced by the saved value on recreation. It always holds one of
     * tabTags after a successful switch.
     */
    // The JVM getter takes another name: getCurrentTab() is UiDelegate's, and returns this value.
    @get:JvmName("getCurrentTabValue")
    var currentTab = "Home"
    /**
     * This is the same FragmentManager object that getCurrentFragment reads through
     * activity.supportFragmentManager. It is read once when the controller is constructed.
     */
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * The ViewModel is scoped to the activity, so anything that gets AvatarViewModel from the same
     * activity shares this instance. Here it is only used to pick the page inside the Creation
     * tab.
     */
    private val tabViewModel = ViewModelProvider(activity).get(AvatarViewModel::class.java)
    /**
     * Each entry is both a tab name and the fragment tag used to add and find that tab's fragment.
     * Membership decides whether navigateTo switches tabs or stacks a page, and also whether it
     * returns true. The list is also the set of fragments hidden on a switch.
     */
    private val tabTags = listOf("Home", "Creation", "pk", "profile")

    /**
     * initViews assigns this. Any method that casts it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewDataBinding

    // Tip views
    lateinit var photoTabTip: ConstraintLayout
    /**
     * All the tip fields below are filled in initViews from whichever tip binding the variant
     * inflated. The text views stay private because only showTabTip and showSourceTip write to
     * them.
     */
    private lateinit var photoTabTipText: TextView
    lateinit var stickerTabTip: ConstraintLayout
    private lateinit var stickerTabTipText: TextView
    lateinit var photoSourceTip: ConstraintLayout
    private lateinit var photoSourceTipText: TextView
    lateinit var photoSourceTipLighting: View
    lateinit var stickerSourceTip: ConstraintLayout
    private lateinit var stickerSourceTipText: TextView
    lateinit var stickerSourceTipLighting: View
    private lateinit var challengeTip: AppCompatTextView
    private lateinit var challengeTipArrow: AppCompatImageView
    private lateinit var challengeUnreadMark: View
    /**
     * Stays null until the first showOverlay call inflates the ViewStub. After that it keeps the
     * inflated view for reuse.
     */
    var overlayView: View? = null

    /**
     * Calls setContentView, so this must run once, before any method that reads binding or a tip
     * field.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Each layout variant inflates a different binding and wires the same tip and tab views
        // with its own click action class. Every later cast of binding assumes the same
        // layoutVariant that chose it here. 0 uses RelativeFrameBinding, 1 uses
        // GameStyleBaseBinding, and any other value uses ActivityMainTabBinding.
        when (layoutVariant) {
            // Style 0: RelativeFrameBinding
            0 -> {
                // The light status bar flag only exists from Marshmallow on, so it is guarded. It
                // makes the status bar icons dark so they show on the white bar. Variant 1 instead
                // colours the bar per tab through setStatusBarColorForTab.
                activity.window.apply {
                    statusBarColor = Color.WHITE
                    if (DeviceConfig.isMarshmallowOrLater) decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                // The binding is inflated without a parent and then becomes the activity's content
                // view.
                binding = RelativeFrameBinding.inflate(activity.layoutInflater)
                activity.setContentView((binding as RelativeFrameBinding).root)
                ViewUtils.setClickAction(
                    (binding as RelativeFrameBinding).bannerView.bottomCard,
                    BottomBarClickActions.bottomCard
                )
                // Setup tip views
                val recommendTipBinding = (binding as RelativeFrameBinding).footerView
                photoTabTip = recommendTipBinding.recommendTipPhoto
                photoTabTipText = recommendTipBinding.tvTipPhoto
                stickerTabTip = recommendTipBinding.recommendTipSticker
                stickerTabTipText = recommendTipBinding.tvTipSticker
                photoSourceTip = recommendTipBinding.viewSourceTipPhoto.root
                // Both source tips include a layout with the same ids, tvTipTitle and
                // viewLighting. The lookup must therefore be scoped to each tip's own root, or
                // both fields would resolve to the same child.
                photoSourceTipText = photoSourceTip.findViewById(R.id.tvTipTitle)
                photoSourceTipLighting = photoSourceTip.findViewById(R.id.viewLighting)
                stickerSourceTip = recommendTipBinding.viewSourceTipSticker.root
                stickerSourceTipText = stickerSourceTip.findViewById(R.id.tvTipTitle)
                stickerSourceTipLighting = stickerSourceTip.findViewById(R.id.viewLighting)
                challengeTip = recommendTipBinding.tvChallengeState
                challengeTipArrow = recommendTipBinding.viewNotifyBottomArrow
                challengeUnreadMark = recommendTipBinding.viewChallengeState
                // Set click listeners
                ViewUtils.setClickAction(photoTabTip, NavTabClickAction(this, 4))
                ViewUtils.setClickAction(stickerTabTip, NavTabClickAction(this, 5))
                ViewUtils.setClickAction(photoSourceTip, NavTabClickAction(this, 6))
                ViewUtils.setClickAction(stickerSourceTip, NavTabClickAction(this, 7))
                ViewUtils.setClickAction(challengeTip, NavTabClickAction(this, 8))
                // Setup lifecycle
                activity.lifecycle.addObserver(AppStyleTabTipCleaner(this))
                // Restore state
                savedInstanceState?.let {
                    // The default argument keeps "Home" when the bundle has no saved tab. This
                    // runs before the icons and the fragment lookup, so both follow the restored
                    // tab.
                    currentTab = it.getString(STATE_CURRENT_TAB, currentTab)
                }
                // Initialize tab UI
                updateIcons(currentTab)
                // Setup tab click listeners
                (binding as RelativeFrameBinding).run {
                    ViewUtils.setTabClickAction(bannerView.homeIcon, NavTabClickAction(this@HomeTabController, 0))
                    ViewUtils.setTabClickAction(bannerView.photoIcon, NavTabClickAction(this@HomeTabController, 1))
                    ViewUtils.setTabClickAction(bannerView.voteIcon, NavTabClickAction(this@HomeTabController, 2))
                    ViewUtils.setTabClickAction(bannerView.meIcon, NavTabClickAction(this@HomeTabController, 3))
                }

                // Load initial fragment
                fragmentManager.beginTransaction().apply {
                    // After recreation, the FragmentManager has already restored the tagged
                    // fragments. Finding one here means it is shown rather than added a second
                    // time. commitAllowingStateLoss does not throw if state is already saved; it
                    // lets the commit be lost instead.
                    val currentFragment = fragmentManager.findFragmentByTag(currentTab)
                    if (currentFragment == null) {
                        add(
                            R.id.fragmentContainer,
                            FragmentFactory.createFragment(currentTab, false),
                            currentTab
                        )
                    } else {
                        show(currentFragment)
                    }
                    commitAllowingStateLoss()
                }
            }
            // Style 1: GameStyleBaseBinding
            1 -> {
                // This branch leaves the status bar alone. Variant 1 colours it per tab in
                // navigateTo and showBottomBar.
                binding = GameStyleBaseBinding.inflate(activity.layoutInflater)
                activity.setContentView((binding as GameStyleBaseBinding).root)
                ViewUtils.setClickAction(
                    (binding as GameStyleBaseBinding).bottomTab.bottomTabMask,
                    BottomBarClickActions.bottomTabMask
                )
                // Setup tip views
                val tipsBinding = (binding as GameStyleBaseBinding).tips
                photoTabTip = tipsBinding.recommendTipPhoto
                photoTabTipText = tipsBinding.tvTipPhoto
                stickerTabTip = tipsBinding.recommendTipSticker
                stickerTabTipText = tipsBinding.tvTipSticker
                photoSourceTip = tipsBinding.viewSourceTipPhoto.root
                photoSourceTipText = photoSourceTip.findViewById(R.id.tvTipTitle)
                photoSourceTipLighting = photoSourceTip.findViewById(R.id.viewLighting)
                stickerSourceTip = tipsBinding.viewSourceTipSticker.root
                stickerSourceTipText = stickerSourceTip.findViewById(R.id.tvTipTitle)
                stickerSourceTipLighting = stickerSourceTip.findViewById(R.id.viewLighting)
                challengeTip = tipsBinding.tvChallengeState
                challengeTipArrow = tipsBinding.viewNotifyBottomArrow
                challengeUnreadMark = tipsBinding.viewChallengeState
                // Set click listeners
                ViewUtils.setClickAction(photoTabTip, TabResetAction(this, 4))
                ViewUtils.setClickAction(stickerTabTip, TabResetAction(this, 5))
                ViewUtils.setClickAction(photoSourceTip, TabResetAction(this, 6))
                ViewUtils.setClickAction(stickerSourceTip, TabResetAction(this, 7))
                ViewUtils.setClickAction(challengeTip, TabResetAction(this, 8))
                // Setup lifecycle
                activity.lifecycle.addObserver(GameStyleTabTipCleaner(this))
                // Restore state
                savedInstanceState?.let {
                    currentTab = it.getString(STATE_CURRENT_TAB, currentTab)
                }
                // Initialize tab UI
                updateIconsAlt(currentTab)
                // Setup tab click listeners
                with(binding as GameStyleBaseBinding) {
                    ViewUtils.setTabClickAction(bottomTab.homeClick, TabResetAction(this@HomeTabController, 0))
                    ViewUtils.setTabClickAction(bottomTab.photoClick, TabResetAction(this@HomeTabController, 1))
                    ViewUtils.setTabClickAction(bottomTab.voteClick, TabResetAction(this@HomeTabController, 2))
                    ViewUtils.setTabClickAction(bottomTab.meClick, TabResetAction(this@HomeTabController, 3))
                }

                // Load initial fragment
                fragmentManager.beginTransaction().apply {
                    // Same restore-or-add logic as variant 0. A fragment restored after recreation
                    // is shown instead of being duplicated.
                    val currentFragment = fragmentManager.findFragmentByTag(currentTab)
                    if (currentFragment == null) {
                        add(
                            R.id.fragmentContainer,
                            FragmentFactory.createFragment(currentTab, false),
                            currentTab
                        )
                    } else {
                        show(currentFragment)
                    }
                    commitAllowingStateLoss()
                }
            }
            // Style 2: ActivityMainTabBinding
            else -> {
                // Same wiring as the other variants, with ActivityMainTabBinding's toolbarItem and
                // footerItem and TabSwitchAction.
                binding = ActivityMainTabBinding.inflate(activity.layoutInflater)
                activity.setContentView((binding as ActivityMainTabBinding).root)
                ViewUtils.setClickAction(
                    (binding as ActivityMainTabBinding).toolbarItem.bottomRoot,
                    BottomBarClickActions.bottomRoot
                )
                // Setup tip views
                val footerItemBinding = (binding as ActivityMainTabBinding).footerItem
                photoTabTip = footerItemBinding.recommendTipPhoto
                photoTabTipText = footerItemBinding.tvTipPhoto
                stickerTabTip = footerItemBinding.recommendTipSticker
                stickerTabTipText = footerItemBinding.tvTipSticker
                photoSourceTip = footerItemBinding.viewSourceTipPhoto.root
                photoSourceTipText = photoSourceTip.findViewById(R.id.tvTipTitle)
                photoSourceTipLighting = photoSourceTip.findViewById(R.id.viewLighting)
                stickerSourceTip = footerItemBinding.viewSourceTipSticker.root
                stickerSourceTipText = stickerSourceTip.findViewById(R.id.tvTipTitle)
                stickerSourceTipLighting = stickerSourceTip.findViewById(R.id.viewLighting)
                challengeTip = footerItemBinding.tvChallengeState
                challengeTipArrow = footerItemBinding.viewNotifyBottomArrow
                challengeUnreadMark = footerItemBinding.viewChallengeState
                // Set click listeners
                ViewUtils.setClickAction(photoTabTip, TabSwitchAction(this, 4))
                ViewUtils.setClickAction(stickerTabTip, TabSwitchAction(this, 5))
                ViewUtils.setClickAction(photoSourceTip, TabSwitchAction(this, 6))
                ViewUtils.setClickAction(stickerSourceTip, TabSwitchAction(this, 7))
                ViewUtils.setClickAction(challengeTip, TabSwitchAction(this, 8))
                // Setup lifecycle
                activity.lifecycle.addObserver(TabTipCleaner(this))
                // Restore state
                savedInstanceState?.let {
                    currentTab = it.getString(STATE_CURRENT_TAB, currentTab)
                }
                // Initialize tab UI
                updateTabVisibility(currentTab)
                // Setup tab click listeners
                with(binding as ActivityMainTabBinding) {
                    ViewUtils.setTabClickAction(toolbarItem.homeClick, TabSwitchAction(this@HomeTabController, 0))
                    ViewUtils.setTabClickAction(toolbarItem.exploreClick, TabSwitchAction(this@HomeTabController, 1))
                    ViewUtils.setTabClickAction(toolbarItem.voteClick, TabSwitchAction(this@HomeTabController, 2))
                    ViewUtils.setTabClickAction(toolbarItem.meClick, TabSwitchAction(this@HomeTabController, 3))
                }

                // Load initial fragment
                fragmentManager.beginTransaction().apply {
                    val currentFragment = fragmentManager.findFragmentByTag(currentTab)
                    if (currentFragment == null) {
                        add(
                            R.id.fragmentContainer,
                            FragmentFactory.createFragment(currentTab, false),
                            currentTab
                        )
                    } else {
                        show(currentFragment)
                    }
                    commitAllowingStateLoss()
                }
            }
        }
    }
    /**
     * Returns true whenever the mapped tag is one of tabTags, even if that tab was already
     * current. It returns false when a switch is needed but state is saved, and for any other tag.
     * Example: currentTab "Home", tag "Sticker" maps to "Creation". The Creation fragment is added
     * or shown, the rest are hidden, currentTab becomes "Creation", the overlay is hidden,
     * "Creation" is logged, Creation page 1 is selected and the method returns true.
     */
    override fun navigateTo(originFragmentTag: String): Boolean {
        if (layoutVariant == 1) {
            // Runs before the mapping and before the tab check, with the original tag. A tag
            // outside the colour table, such as "settings", leaves the colour unchanged.
            setStatusBarColorForTab(originFragmentTag)
        }
        // "Privario" and "Sticker" are pages inside the Creation tab, so both map to the
        // "Creation" fragment tag. The original tag is still used below to pick the status bar
        // colour, the bottom bar visibility and the creation page.
        val tabTag2 = if (originFragmentTag == "Privario" || originFragmentTag == "Sticker") "Creation" else originFragmentTag

        if (tabTags.contains(tabTag2)) {
            if (layoutVariant == 1) {
                // The cast is safe here only because layoutVariant 1 always inflated
                // GameStyleBaseBinding in initViews.
                val bottomBar = (binding as GameStyleBaseBinding).bottomTab.bottomTabMask
                // Checked against the original tag, not the mapped one. For example, "Privario"
                // shows the mask, and "Home" hides it.
                bottomBar.visibility = when (originFragmentTag) {
                    "profile", "Sticker", "pk", "Privario", "Creation" -> View.VISIBLE
                    else -> View.GONE
                }
            }

            when (currentTab == tabTag2) {
                // Already on the target tab: no transaction runs, the icons and the overlay stay
                // as they are, and nothing is logged. The creation page can still change below;
                // for example, going from Creation to "Sticker" only selects page 1.
                true -> {}
                else -> {
                    // Returning before any change keeps currentTab in line with the fragment
                    // actually shown. The creation page is not selected in this case, but the
                    // bottom mask visibility set above has already changed.
                    if (fragmentManager.isStateSaved) return false
                    fragmentManager.beginTransaction().apply {
                        val currentFragment = fragmentManager.findFragmentByTag(tabTag2)
                        if (currentFragment == null) {
                            add(
                                R.id.fragmentContainer,
                                FragmentFactory.createFragment(tabTag2, false),
                                tabTag2
                            )
                        } else {
                            show(currentFragment)
                        }

                        // Tabs that were never added return null and are skipped. Every added tab
                        // fragment other than the target is hidden, so only one shows.
                        tabTags.forEach { tag ->
                            if (tag != tabTag2) {
                                fragmentManager.findFragmentByTag(tag)?.let { hide(it) }
                            }
                        }
                        // Lets the manager reorder and merge the add, show and hide operations of
                        // this single transaction.
                        setReorderingAllowed(true)
                        commitAllowingStateLoss()
                    }
                    // Set right after the commit is scheduled. The commit runs asynchronously, so
                    // the icons update at once, while the fragment swap happens when the
                    // transaction executes.
                    currentTab = tabTag2
                    when (layoutVariant) {
                        0 -> updateIcons(currentTab)
                        1 -> updateIconsAlt(currentTab)
                        else -> updateTabVisibility(currentTab)
                    }
                    hideOverlay()
                    // Logs the mapped tag, so "Privario" and "Sticker" are logged as "Creation".
                    activity.logTabClicked(currentTab)
                }
            }
            // This runs after any switch, so the Creation fragment already exists or is queued
            // when the page index is set. Privario is page 0 and Sticker is page 1.
            when (originFragmentTag) {
                "Privario" -> tabViewModel.selectCreationPage(0)
                "Sticker" -> tabViewModel.selectCreationPage(1)
            }
        } else {
            when (originFragmentTag) {
                "ProfileSetting", "mission", "settings" -> {
                    // The plain commit below throws if state is already saved, so the page is only
                    // added when this check passes. Otherwise nothing happens and the method still
                    // returns false.
                    if (!fragmentManager.isStateSaved) {
                        val currentFragment = FragmentFactory.createFragment(originFragmentTag, true)
                        fragmentManager.beginTransaction().apply {
                            // Added to root_fragment without a tag; getTopPanel finds it by that
                            // container id. The back stack entry lets the back button remove it.
                            add(R.id.root_fragment, currentFragment)
                            addToBackStack(null)
                            commit()
                        }
                        hideOverlay()
                        // Unlike the tab path, this logs the original tag, for example "mission".
                        activity.logTabClicked(originFragmentTag)
                    }
                }
            }
        }
        // Evaluates to the same membership test as above, so the false return in the state-saved
        // case is the only other exit.
        return tabTags.contains(tabTag2)
    }

    override fun showChallengeUnreadMark() {
        // challengeUnreadMark comes from the variant's tip binding, so initViews must have run.
        challengeUnreadMark.visibility = View.VISIBLE
    }

    override fun hideChallengeUnreadMark() {
        challengeUnreadMark.visibility = View.GONE
    }

    override fun showChallengeTip() {
        // The tip text and its arrow are always shown and hidden together.
        challengeTip.visibility = View.VISIBLE
        challengeTipArrow.visibility = View.VISIBLE
    }

    override fun hideChallengeTip() {
        challengeTip.visibility = View.GONE
        challengeTipArrow.visibility = View.GONE
    }

    override fun showGuidance() {
        // Reuses a GuidanceFragment already registered under the guidance tag, if there is one,
        // and otherwise makes a new one with newInstance(0, 0, 0).
        val fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_GUIDANCE)
        (fragment as? GuidanceFragment ?: GuidanceFragment.newInstance(0, 0, 0)).also { guidance ->
            guidance.callback = when (layoutVariant) {
                0 -> MultiCallback(1, this, guidance)
                1 -> MultiCallback(5, this, guidance)
                else -> MultiCallback(6, this, guidance)
            }

            // The checks stop a fragment that is already added, or on its way out, from being
            // added again. add with only a tag attaches it without a container view.
            if (!guidance.isAdded && !guidance.isRemoving) {
                fragmentManager.beginTransaction().apply {
                    add(guidance, FRAGMENT_TAG_GUIDANCE)
                    commit()
                }
            }
        }
    }

    /**
     * Only the keys "photo" and "sticker" do anything; any other key is ignored. The text is set
     * before the view becomes visible, so the scale-in animation starts with the new text.
     */
    override fun showSourceTip(key: String, tip: String) {
        when {
            key == "photo" -> {
                val tipView = photoSourceTip
                val tipText = photoSourceTipText
                val tipLighting = photoSourceTipLighting
                tipText.text = tip
                // A distance of 180 dp, converted by ScreenUtils, is passed to the shake animation
                // that runs on the lighting view while the tip scales in.
                val distance = ScreenUtils.dpToPx(180)
                tipView.visibility = View.VISIBLE
                tipView.startAnimation(AppUtils.createCenterScaleInAnimation())
                tipLighting.startAnimation(AppUtils.createShakeAnimation(distance))
            }

            key == "sticker" -> {
                val tipView = stickerSourceTip
                val tipText = stickerSourceTipText
                val tipLighting = stickerSourceTipLighting
                tipText.text = tip
                val distance = ScreenUtils.dpToPx(180)
                tipView.visibility = View.VISIBLE
                tipView.startAnimation(AppUtils.createCenterScaleInAnimation())
                tipLighting.startAnimation(AppUtils.createShakeAnimation(distance))
            }
        }
    }

    override fun hideSourceTip(key: String) {
        when {
            key == "photo" -> {
                val tipView = photoSourceTip
                val tipLighting = photoSourceTipLighting
                // The visibility check makes repeat calls do nothing and stops the pop-out
                // animation from replaying on an already hidden tip.
                if (tipView.visibility == View.VISIBLE) {
                    // The lighting view's shake is cleared first, along with the tip's own
                    // animation, before the tip is set to GONE and given the pop-out animation.
                    tipLighting.clearAnimation()
                    tipView.clearAnimation()
                    tipView.visibility = View.GONE
                    tipView.startAnimation(AppUtils.createCenterPopOutAnimation())
                }
            }

            key == "sticker" -> {
                val tipView = stickerSourceTip
                val tipLighting = stickerSourceTipLighting
                if (tipView.visibility == View.VISIBLE) {
                    tipLighting.clearAnimation()
                    tipView.clearAnimation()
                    tipView.visibility = View.GONE
                    tipView.startAnimation(AppUtils.createCenterPopOutAnimation())
                }
            }
        }
    }

    /**
     * Same key handling as showSourceTip, but these tips have no lighting view, so only the
     * scale-in animation runs.
     */
    override fun showTabTip(key: String, tip: String) {
        when {
            key == "photo" -> {
                val tipView = photoTabTip
                val tipText = photoTabTipText
                tipText.text = tip
                tipView.visibility = View.VISIBLE
                tipView.startAnimation(AppUtils.createCenterScaleInAnimation())
            }

            key == "sticker" -> {
                val tipView = stickerTabTip
                val tipText = stickerTabTipText
                tipText.text = tip
                tipView.visibility = View.VISIBLE
                tipView.startAnimation(AppUtils.createCenterScaleInAnimation())
            }
        }
    }

    override fun hideTabTip(key: String) {
        when {
            key == "photo" -> {
                val tipView = photoTabTip
                // The same visible-only guard and clear, hide, pop-out order as hideSourceTip,
                // without the lighting view.
                if (tipView.visibility == View.VISIBLE) {
                    tipView.clearAnimation()
                    tipView.visibility = View.GONE
                    tipView.startAnimation(AppUtils.createCenterPopOutAnimation())
                }
            }

            key == "sticker" -> {
                val tipView = stickerTabTip
                if (tipView.visibility == View.VISIBLE) {
                    tipView.clearAnimation()
                    tipView.visibility = View.GONE
                    tipView.startAnimation(AppUtils.createCenterPopOutAnimation())
                }
            }
        }
    }

    override fun setBottomBarVisible(visible: Boolean) {
        // Delegates to the activity rather than calling showBottomBar or hideBottomBar here.
        activity.setBottomTabVisible(visible)
    }

    override fun isHomeTab(): Boolean {
        return currentTab == "Home"
    }

    override fun getCurrentFragment(): Fragment? {
        // Looks up by the currentFragmentContainer id through the activity's FragmentManager, not
        // by currentTab.
        return activity.supportFragmentManager.findFragmentById(R.id.currentFragmentContainer)
    }
    override fun getCurrentTab(): String {
        return currentTab
    }

    /** A page stacked over the tabs (task center, settings, ...): back pops it first. */
    override fun getTopPanel() = fragmentManager.findFragmentById(R.id.root_fragment)

    /** The page is gone: the tab under it gets its bar back. */
    override fun onRootFragmentHidden() = showBottomBar()

    override fun showOverlay() {
        if (overlayView == null) {
            // This runs only while overlayView is null. Once inflated, the stub is replaced in the
            // hierarchy, so a second findViewById for it would find nothing and the inflate call
            // would fail.
            overlayView = activity.findViewById<ViewStub>(R.id.viewStub).inflate()?.apply {
                when (layoutVariant) {
                    // Index 9 is the overlay's own click, passed to the click action class of the
                    // same variant as the tab buttons.
                    0 -> ViewUtils.setClickAction(this, NavTabClickAction(this@HomeTabController, 9))
                    1 -> ViewUtils.setClickAction(this, TabResetAction(this@HomeTabController, 9))
                    else -> ViewUtils.setClickAction(this, TabSwitchAction(this@HomeTabController, 9))
                }
            }
        }

        overlayView?.visibility = View.VISIBLE

        // The listener index per variant (1, 5, 6) is the same number showGuidance gives
        // MultiCallback, and the listener receives this controller.
        AppUtils.createCenterPopInAnimation().apply {
            val listenerIndex = when (layoutVariant) {
                0 -> 1
                1 -> 5
                else -> 6
            }
            setAnimationListener(ViewAnimationListener(this@HomeTabController, listenerIndex))
            overlayView?.startAnimation(this)
        }
    }

    /**
     * Restores the three views that hideBottomBar made invisible for the active variant.
     */
    override fun showBottomBar() {
        when (layoutVariant) {
            0 -> {
                (binding as RelativeFrameBinding).apply {
                    frameA.visibility = View.VISIBLE
                    footerView.root.visibility = View.VISIBLE
                    bannerView.root.visibility = View.VISIBLE
                }
            }
            1 -> {
                // Only variant 1 reapplies currentTab's status bar colour when the bar returns;
                // for example, "pk" gives colorPrimaryDark.
                setStatusBarColorForTab(currentTab)
                (binding as GameStyleBaseBinding).apply {
                    leftPanel.visibility = View.VISIBLE
                    tips.root.visibility = View.VISIBLE
                    bottomTab.root.visibility = View.VISIBLE
                }
            }
            else -> {
                (binding as ActivityMainTabBinding).apply {
                    leftFrame.visibility = View.VISIBLE
                    footerItem.root.visibility = View.VISIBLE
                    toolbarItem.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the views' layout space, so the rest of the screen does not
     * move while the bar is hidden. The status bar colour is left as it is.
     */
    override fun hideBottomBar() {
        when (layoutVariant) {
            0 -> {
                (binding as RelativeFrameBinding).apply {
                    frameA.visibility = View.INVISIBLE
                    footerView.root.visibility = View.INVISIBLE
                    bannerView.root.visibility = View.INVISIBLE
                }
            }
            1 -> {
                (binding as GameStyleBaseBinding).apply {
                    leftPanel.visibility = View.INVISIBLE
                    tips.root.visibility = View.INVISIBLE
                    bottomTab.root.visibility = View.INVISIBLE
                }
            }
            else -> {
                (binding as ActivityMainTabBinding).apply {
                    leftFrame.visibility = View.INVISIBLE
                    footerItem.root.visibility = View.INVISIBLE
                    toolbarItem.root.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Does nothing while the overlay has never been inflated or is not visible. Otherwise it
     * notifies the activity through onGuidanceShown before the pop-out animation and the hide.
     * navigateTo calls this on every tab switch and every stacked page.
     */
    fun hideOverlay() {
        val overlay = overlayView
        if (overlay != null && overlay.visibility == View.VISIBLE) {
            activity.onGuidanceShown()
            overlay.clearAnimation()
            overlay.startAnimation(AppUtils.createCenterPopOutAnimation())
            overlay.visibility = View.GONE
        }
    }

    fun setStatusBarColorForTab(tag: String) {
        activity.apply {
            // The return in the else branch exits setStatusBarColorForTab itself, because apply is
            // inline. An unlisted tag such as "settings" therefore leaves the current colour.
            val color = when (tag) {
                "Home" -> R.color.GHColorPrimary
                "Creation", "Privario", "Sticker" -> R.color.colorPrimary
                "pk" -> R.color.colorPrimaryDark
                "profile" -> R.color.colorPrimaryDark2
                else -> return
            }
            // Passing a null theme resolves the colour resource from resources alone.
            window.statusBarColor = ResourcesCompat.getColor(resources, color, null)
        }
    }

    fun updateIcons(tab: String) {
        // Only valid for layoutVariant 0; any other variant's binding makes this cast throw. For
        // each known tab, exactly one of the four icons gets its selected drawable. An unknown tag
        // leaves all icons unchanged.
        val relativeBinding = binding as RelativeFrameBinding
        when (tab) {
            "Home" -> {
                relativeBinding.bannerView.homeIcon.setImageResource(R.drawable.ic_new_home_tab_selected)
                relativeBinding.bannerView.photoIcon.setImageResource(R.drawable.ic_new_creation_tab)
                relativeBinding.bannerView.voteIcon.setImageResource(R.drawable.ic_new_vote)
                relativeBinding.bannerView.meIcon.setImageResource(R.drawable.ic_new_profile_tab)
            }
            "Creation" -> {
                relativeBinding.bannerView.homeIcon.setImageResource(R.drawable.ic_new_home_tab)
                relativeBinding.bannerView.photoIcon.setImageResource(R.drawable.ic_new_creation_tab_selected)
                relativeBinding.bannerView.voteIcon.setImageResource(R.drawable.ic_new_vote)
                relativeBinding.bannerView.meIcon.setImageResource(R.drawable.ic_new_profile_tab)
            }
            "pk" -> {
                relativeBinding.bannerView.homeIcon.setImageResource(R.drawable.ic_new_home_tab)
                relativeBinding.bannerView.photoIcon.setImageResource(R.drawable.ic_new_creation_tab)
                relativeBinding.bannerView.voteIcon.setImageResource(R.drawable.ic_new_vote_selected)
                relativeBinding.bannerView.meIcon.setImageResource(R.drawable.ic_new_profile_tab)
            }
            "profile" -> {
                relativeBinding.bannerView.homeIcon.setImageResource(R.drawable.ic_new_home_tab)
                relativeBinding.bannerView.photoIcon.setImageResource(R.drawable.ic_new_creation_tab)
                relativeBinding.bannerView.voteIcon.setImageResource(R.drawable.ic_new_vote)
                relativeBinding.bannerView.meIcon.setImageResource(R.drawable.ic_new_profile_tab_selected)
            }
        }
    }

    fun updateIconsAlt(tab: String) {
        // Only valid for layoutVariant 1. It sets the same one-selected-icon pattern with this
        // variant's drawables.
        val gameStyle1Binding = binding as GameStyleBaseBinding
        when (tab) {
            "Home" -> {
                gameStyle1Binding.bottomTab.homeIcon.setImageResource(R.drawable.ic_tab_home_selected)
                gameStyle1Binding.bottomTab.photoIcon.setImageResource(R.drawable.ic_tab_red_gem)
                gameStyle1Binding.bottomTab.voteIcon.setImageResource(R.drawable.ic_tab_quiz)
                gameStyle1Binding.bottomTab.meIcon.setImageResource(R.drawable.ic_tab_profile)
            }
            "Creation" -> {
                gameStyle1Binding.bottomTab.homeIcon.setImageResource(R.drawable.ic_tab_home)
                gameStyle1Binding.bottomTab.photoIcon.setImageResource(R.drawable.ic_tab_red_gem_selected)
                gameStyle1Binding.bottomTab.voteIcon.setImageResource(R.drawable.ic_tab_quiz)
                gameStyle1Binding.bottomTab.meIcon.setImageResource(R.drawable.ic_tab_profile)
            }
            "pk" -> {
                gameStyle1Binding.bottomTab.homeIcon.setImageResource(R.drawable.ic_tab_home)
                gameStyle1Binding.bottomTab.photoIcon.setImageResource(R.drawable.ic_tab_red_gem)
                gameStyle1Binding.bottomTab.voteIcon.setImageResource(R.drawable.ic_tab_quiz_selected)
                gameStyle1Binding.bottomTab.meIcon.setImageResource(R.drawable.ic_tab_profile)
            }
            "profile" -> {
                gameStyle1Binding.bottomTab.homeIcon.setImageResource(R.drawable.ic_tab_home)
                gameStyle1Binding.bottomTab.photoIcon.setImageResource(R.drawable.ic_tab_red_gem)
                gameStyle1Binding.bottomTab.voteIcon.setImageResource(R.drawable.ic_tab_quiz)
                gameStyle1Binding.bottomTab.meIcon.setImageResource(R.drawable.ic_tab_profile_selected)
            }
        }
    }

    fun updateTabVisibility(tab: String) {
        // Only valid for the third binding. Beside the selected marker, the divider or dividers
        // touching the selected item are hidden. Home hides dividerHomeExplore only; Creation
        // hides dividerHomeExplore and dividerExploreVote; pk hides dividerExploreVote and
        // dividerVoteMe; profile hides dividerVoteMe.
        val gameStyle2Binding = binding as ActivityMainTabBinding
        when (tab) {
            "Home" -> {
                gameStyle2Binding.toolbarItem.homeSelected.visibility = View.VISIBLE
                gameStyle2Binding.toolbarItem.exploreSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.voteSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.meSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.dividerHomeExplore.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.dividerExploreVote.visibility = View.VISIBLE
                gameStyle2Binding.toolbarItem.dividerVoteMe.visibility = View.VISIBLE
            }
            "Creation" -> {
                gameStyle2Binding.toolbarItem.homeSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.exploreSelected.visibility = View.VISIBLE
                gameStyle2Binding.toolbarItem.voteSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.meSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.dividerHomeExplore.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.dividerExploreVote.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.dividerVoteMe.visibility = View.VISIBLE
            }
            "pk" -> {
                gameStyle2Binding.toolbarItem.homeSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.exploreSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.voteSelected.visibility = View.VISIBLE
                gameStyle2Binding.toolbarItem.meSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.dividerHomeExplore.visibility = View.VISIBLE
                gameStyle2Binding.toolbarItem.dividerExploreVote.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.dividerVoteMe.visibility = View.INVISIBLE
            }
            "profile" -> {
                gameStyle2Binding.toolbarItem.homeSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.exploreSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.voteSelected.visibility = View.INVISIBLE
                gameStyle2Binding.toolbarItem.meSelected.visibility = View.VISIBLE
                gameStyle2Binding.toolbarItem.dividerHomeExplore.visibility = View.VISIBLE
                gameStyle2Binding.toolbarItem.dividerExploreVote.visibility = View.VISIBLE
                gameStyle2Binding.toolbarItem.dividerVoteMe.visibility = View.INVISIBLE
            }
        }
    }

    companion object {
        /**
         * The bundle key that initViews reads when restoring currentTab.
         */
        private const val STATE_CURRENT_TAB = "current_tab"
        /**
         * Fragment tag under which showGuidance registers the guidance fragment and looks it up
         * again.
         */
        private const val FRAGMENT_TAG_GUIDANCE = "guidance"

        // Switches to the given tab and reports the change to the activity when the switch happened
        @JvmStatic
        fun onAppStyleTabClick(controller: HomeTabController, originFragmentTag: String) {
            // The previous tab has to be read before navigateTo, because navigateTo overwrites
            // currentTab on a switch. switched is navigateTo's own result, which is true for any
            // tab tag, including the current one. So tapping "Home" while on Home logs Home to
            // Home. "settings" returns false and logs nothing.
            val previousTab = controller.currentTab
            val switched = controller.navigateTo(originFragmentTag)
            val newTab = controller.currentTab
            if (switched) {
                MainActivity.logTabChange(previousTab, newTab)
            }
        }

        // Switches to the given tab and reports the change to the activity when the switch happened
        @JvmStatic
        fun onGameStyleTabClick(controller: HomeTabController, originFragmentTag: String) {
            // Same steps and same return-value behaviour as onAppStyleTabClick.
            val previousTab = controller.currentTab
            val switched = controller.navigateTo(originFragmentTag)
            val newTab = controller.currentTab
            if (switched) {
                MainActivity.logTabChange(previousTab, newTab)
            }
        }

        // Switches to the given tab and reports the change to the activity when the switch happened
        @JvmStatic
        fun onTabClick(controller: HomeTabController, originFragmentTag: String) {
            // Same steps and same return-value behaviour as onAppStyleTabClick.
            val previousTab = controller.currentTab
            val switched = controller.navigateTo(originFragmentTag)
            val newTab = controller.currentTab
            if (switched) {
                MainActivity.logTabChange(previousTab, newTab)
            }
        }
    }
}
