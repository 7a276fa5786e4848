/*
 * Drives the main screen's bottom-tab shell. initViews inflates the layout, wires click actions
 * and observers, and restores the selected tab; it must run first because every other method reads
 * the lateinit binding and tip views it sets. navigateTo switches between the two tab fragments,
 * which are shown or hidden in R.id.main_content, or stacks a secondary page in R.id.root_fragment
 * on the back stack. currentTab is the shared state that navigateTo, updateTabIcons and isHomeTab
 * all read. The remaining methods show and hide the bottom bar, the pop-in tips, the pro badge and
 * the guidance overlay and fragment.
 */
package app.home.nav

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.adbanner.EventHandler
import app.avatar.listener.AvatarViewModel
import app.avatar4.Event
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.clothes.ui2.MultiCallback
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.databinding.TabMainBindingBase
import build.DeviceConfig
import app.dispatch.ObserverDispatcher
import app.navigation.FragmentFactory
import app.home.ui.ViewAnimationListener
import app.mainpage.GuidanceFragment
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.homenav.mainactivity.uidelegate.FunctionTabTipCleaner

/**
 * Holds the MainActivity it was built with and does all fragment work through that activity's
 * support fragment manager.
 */
class MainFunctionTabDelegate(
    val activity: MainActivity,
) : UiDelegate {

    val fragmentManager = activity.supportFragmentManager
    /**
     * Scoped to the activity, so callers on the same activity get the same AvatarViewModel
     * instance; initViews observes its uiEvent, and setBottomBarVisible posts to it.
     */
    private val viewModel = ViewModelProvider(activity).get(AvatarViewModel::class.java)

    private lateinit var binding: TabMainBindingBase
    // The tab binding as the VIP observer (ObserverDispatcher case 4) reads it.
    val tabBinding: TabMainBindingBase get() = binding
    /**
     * Starts on the home tab and is replaced by the saved value in initViews when the activity is
     * recreated.
     */
    // The JVM getter takes another name: getCurrentTab() is UiDelegate's, and returns this value.
    @get:JvmName("getCurrentTabValue")
    var currentTab = "Home"
    /**
     * Null until showOverlay first inflates the guidance ViewStub; after that it holds the
     * inflated view, so the stub is never inflated twice.
     */
    var guidanceView: View? = null

    /**
     * navigateTo treats only these two keys as tabs. Their fragments live together in
     * R.id.main_content and are shown or hidden, never replaced.
     */
    private val tabKeys = listOf(KEY_HOME, KEY_PROFILE)

    /**
     * The tip views below are bound in initViews; calling any show or hide method before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var photoTabTip: ConstraintLayout
    private lateinit var photoTabTipText: TextView
    lateinit var stickerTabTip: ConstraintLayout
    private lateinit var stickerTabTipText: TextView
    lateinit var photoSourceTip: ConstraintLayout
    private lateinit var photoSourceTipText: TextView
    lateinit var photoSourceTipLighting: View
    lateinit var stickerSourceTip: ConstraintLayout
    private lateinit var stickerSourceTipText: TextView
    lateinit var stickerSourceTipLighting: View
    private lateinit var challengeTip: ConstraintLayout
    private lateinit var challengeUnreadMark: View

    override fun initViews(savedInstanceState: Bundle?) {
        // The light-status-bar flag draws dark status icons so they stay visible on the white bar;
        // the flag exists only from API 23, hence the version check.
        with(activity.window) {
            statusBarColor = Color.WHITE
            setBackgroundDrawableResource(R.color.bg_startup_page)
            if (DeviceConfig.isMarshmallowOrLater) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        // Inflated with no parent and attached by setContentView next; binding must be set before
        // any tip lookup below.
        binding = DataBindingUtil.inflate(
            activity.layoutInflater,
            R.layout.activity_main_function_tab,
            null,
            false,
            null
        )

        // From here on activity.findViewById can reach the layout's views, which showOverlay
        // relies on to find the guidance ViewStub.
        activity.setContentView(binding.root)

        val resumedSystemBackHandleItem = binding.tabBottom
        ViewUtils.setClickAction(resumedSystemBackHandleItem.bottomRoot, NoOpAction.noOpAction2)

        // Both source tips contain views with the ids tvTipTitle and viewLighting, so each lookup
        // is scoped to its own tip root rather than to the activity.
        photoTabTip = binding.tabTips.recommendTipPhoto
        photoTabTipText = binding.tabTips.tvTipPhoto
        stickerTabTip = binding.tabTips.recommendTipSticker
        stickerTabTipText = binding.tabTips.tvTipSticker
        photoSourceTip = binding.tabTips.photoSourceTipLayout.root as ConstraintLayout
        photoSourceTipText = photoSourceTip.findViewById(R.id.tvTipTitle)
        photoSourceTipLighting = photoSourceTip.findViewById(R.id.viewLighting)
        stickerSourceTip = binding.tabTips.stickerSourceTipLayout.root
        stickerSourceTipText = stickerSourceTip.findViewById(R.id.tvTipTitle)
        stickerSourceTipLighting = stickerSourceTip.findViewById(R.id.viewLighting)
        challengeTip = binding.tabTips.challengeTip
        challengeUnreadMark = binding.tabTips.viewChallengeState

        // Indices 3 to 7 identify the five tip views; 0 to 2 go to the bar icons below, and 8 goes
        // to the guidance view in showOverlay.
        ViewUtils.setClickAction(photoTabTip, EntryClickAction(this, 3))
        ViewUtils.setClickAction(stickerTabTip, EntryClickAction(this, 4))
        ViewUtils.setClickAction(photoSourceTip, EntryClickAction(this, 5))
        ViewUtils.setClickAction(stickerSourceTip, EntryClickAction(this, 6))
        ViewUtils.setClickAction(challengeTip, EntryClickAction(this, 7))

        activity.lifecycle.addObserver(FunctionTabTipCleaner(this))

        // Both observers are bound to the activity lifecycle, so they stop receiving values once
        // it is destroyed.
        viewModel.uiEvent.observe(activity, EventObserver(EventHandler(this, 21)))

        CoinViewModel.getInstance().getCombinedLive().observe(activity, ObserverDispatcher(this, 4))

        // On recreation the saved tab wins; if the bundle lacks the key, the current value stays,
        // so a fresh start lands on Home.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getString(SAVED_STATE_CURRENT_TAB, currentTab)
        }
        // Icons are set from the restored tab before the transaction below, which uses the same
        // tag.
        updateTabIcons(currentTab)
        // The home and me icons use setTabClickAction, while the pro icon uses plain
        // setClickAction.
        ViewUtils.setTabClickAction(binding.tabBottom.homeIcon, EntryClickAction(this, 0))
        ViewUtils.setClickAction(
            binding.tabBottom.proIcon, EntryClickAction(this, 1)
        )
        ViewUtils.setTabClickAction(binding.tabBottom.meIcon, EntryClickAction(this, 2))

        // Reuses a fragment that the manager already holds under this tag and only shows it;
        // otherwise it creates one with false as the second argument, the same value navigateTo
        // passes for tabs.
        fragmentManager.beginTransaction().apply {
            val tabTag = currentTab
            var tabFragment = fragmentManager.findFragmentByTag(tabTag)
            if (tabFragment == null) {
                tabFragment = FragmentFactory.createFragment(tabTag, false)
                // last argument 1 is the "add" operation
                add(R.id.main_content, tabFragment, tabTag)
            } else {
                show(tabFragment)
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Returns true only when a tab switch is committed. Example: on Home, navigateTo("profile")
     * shows or creates the profile fragment, hides Home, updates currentTab, icons, guidance and
     * logging, and returns true. navigateTo("Home") from Home, or any tab key after state is
     * saved, changes nothing and returns false. Page keys such as "settings" return false even
     * when the page is added, and unknown keys just return false.
     */
    override fun navigateTo(originFragmentTag: String): Boolean {
        // Runs after the transaction is scheduled; commitAllowingStateLoss executes
        // asynchronously, so currentTab can change before the fragments do.
        fun realSwitchTab(tabKey: String) {
            currentTab = tabKey
            updateTabIcons(currentTab)

            hideGuidanceOverlay()
            activity.logTabClicked(currentTab)
        }

        val result = if (originFragmentTag in tabKeys) {
            // Once state is saved the switch is skipped entirely rather than committed with loss.
            if (currentTab != originFragmentTag && !fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().apply {
                    val tag = originFragmentTag
                    var fragment = fragmentManager.findFragmentByTag(tag)
                    if (fragment == null) {
                        fragment = FragmentFactory.createFragment(tag, false)
                        add(R.id.main_content, fragment, tag)
                    } else {
                        show(fragment)
                    }
                    // Every other tab fragment that exists is hidden, so at most one tab shows;
                    // tabs never created are skipped by the null-safe run.
                    tabKeys.forEach {
                        if (it != originFragmentTag) {
                            val tabFragment = fragmentManager.findFragmentByTag(it)
                            tabFragment?.run {
                                hide(this)
                            }
                        }
                    }
                    // Lets the fragment manager optimise the add, show and hide operations of this
                    // transaction together.
                    setReorderingAllowed(true)
                }.commitAllowingStateLoss()
                realSwitchTab(originFragmentTag)

                true
            } else {
                false
            }
        } else if (originFragmentTag in setOf(
                KEY_SETTINGS, KEY_PK, KEY_PROFILE_SETTING,
                KEY_MISSION, KEY_STICKER_PAGE, KEY_PRIVARIO
            )
        ) {
            // Plain commit throws once state is saved, so the page is added only while it is not.
            if (!fragmentManager.isStateSaved) {
                val tabTag = originFragmentTag
                // Creates a new page fragment on every call, with true as the second argument, and
                // stacks it over the tabs; the back stack entry lets back remove it. Two calls
                // stack two instances.
                FragmentFactory.createFragment(tabTag, true).let { froFragment ->
                    fragmentManager.beginTransaction().apply {
                        add(R.id.root_fragment, froFragment)
                        addToBackStack(null)
                    }.commit()
                }
                hideGuidanceOverlay()
                activity.logTabClicked(tabTag)
            }

            // A page push never counts as a tab switch, so the result stays false and currentTab
            // is unchanged.
            false
        } else {
            false
        }

        return result
    }

    override fun getCurrentTab() = currentTab

    /** A page stacked over the tabs (task center, settings, ...): back pops it first. */
    override fun getTopPanel() = fragmentManager.findFragmentById(R.id.root_fragment)

    /** The page is gone: the tab under it gets its bar back. */
    override fun onRootFragmentHidden() = showBottomBar()

    /**
     * True only while currentTab equals "Home" exactly; the comparison is case-sensitive.
     */
    override fun isHomeTab() = currentTab == KEY_HOME

    /**
     * Restores all three layers that hideBottomBar hides: the background, the tip strip and the
     * icons.
     */
    override fun showBottomBar() {

        binding.bottomBarBackground.visibility = View.VISIBLE
        binding.tabTips.root.visibility = View.VISIBLE
        binding.tabBottom.root.visibility = View.VISIBLE
    }

    /**
     * Changes no view itself: it posts the wanted visibility as an Event to the activity-scoped
     * view model, and whatever observes tabBarVisibleEvent acts on it.
     */
    override fun setBottomBarVisible(bVisible: Boolean) {

        viewModel.tabBarVisibleEvent.setValue(Event(bVisible))
    }

    override fun hideBottomBar() {

        // INVISIBLE keeps the views' layout space, so content above does not shift when the bar
        // goes away.
        binding.bottomBarBackground.visibility = View.INVISIBLE
        binding.tabTips.root.visibility = View.INVISIBLE
        binding.tabBottom.root.visibility = View.INVISIBLE
    }

    /**
     * Looks up the fragment by a raw numeric id through the activity's manager, the same one held
     * in fragmentManager; returns null if none is there.
     */
    override fun getCurrentFragment() =
        activity.supportFragmentManager.findFragmentById(2131362420)

    /**
     * Only the two tab keys change icons; any other value leaves both icons as they were. Example:
     * "profile" selects the profile icon and deselects home.
     */
    private fun updateTabIcons(tab: String) {
        when (tab) {
            KEY_HOME -> {
                binding.tabBottom.homeIcon.setBackgroundResource(R.drawable.icon_home_onselected)
                binding.tabBottom.meIcon.setBackgroundResource(R.drawable.icon_profile)
            }
            KEY_PROFILE -> {
                binding.tabBottom.homeIcon.setBackgroundResource(R.drawable.icon_home)
                binding.tabBottom.meIcon.setBackgroundResource(R.drawable.icon_profile_onselected)
            }
        }
    }

    /**
     * Inflates the guidance ViewStub on first use only, since the stub leaves the hierarchy once
     * inflated and a second lookup by its id would return null. Each call then makes the view
     * visible and restarts the pop-in animation, with ViewAnimationListener case 4 as listener.
     */
    override fun showOverlay() {
        refreshProBadge()
        if (guidanceView == null) {
            guidanceView = activity.findViewById<ViewStub>(R.id.guidance_view_stub).inflate()
            guidanceView?.run {
                ViewUtils.setClickAction(this, EntryClickAction(this@MainFunctionTabDelegate, 8))
            }
        }

        guidanceView?.visibility = View.VISIBLE

        val animation = AppUtils.createCenterPopInAnimation()
        animation.setAnimationListener(
            ViewAnimationListener(this, 4)
        )

        guidanceView?.startAnimation(animation)
    }

    private fun refreshProBadge() {
        // The badge shows whenever CoinViewModel does not report a free price; the show methods
        // call this so the badge is current each time a tip appears.
        binding.tabTips.proBadge.isVisible = !CoinViewModel.getInstance().isPriceFree()
    }

    /**
     * Acts only on a visible tip, so repeated calls do nothing. Running animations are cleared
     * first, then the view is set to GONE and given the pop-out animation; keys other than photo
     * or sticker are ignored.
     */
    override fun hideSourceTip(key: String) {
        if (key == KEY_PHOTO) {
            if (photoSourceTip.visibility == View.VISIBLE) {
                photoSourceTipLighting.clearAnimation()
                photoSourceTip.clearAnimation()
                photoSourceTip.visibility = View.GONE
                photoSourceTip.startAnimation(AppUtils.createCenterPopOutAnimation())
            }
        } else if (key == KEY_STICKER) {
            if (stickerSourceTip.visibility == View.VISIBLE) {
                stickerSourceTipLighting.clearAnimation()
                stickerSourceTip.clearAnimation()
                stickerSourceTip.visibility = View.GONE
                stickerSourceTip.startAnimation(AppUtils.createCenterPopOutAnimation())
            }
        }
    }

    /**
     * Same visibility guard and pop-out sequence as hideSourceTip, applied to the tab tips; only
     * the photo and sticker keys are handled.
     */
    override fun hideTabTip(key: String) {
        when (key) {
            KEY_PHOTO -> {
                if (photoTabTip.visibility == View.VISIBLE) {
                    photoTabTip.clearAnimation()
                    photoTabTip.visibility = View.GONE
                    photoTabTip.startAnimation(AppUtils.createCenterPopOutAnimation())
                }
            }
            KEY_STICKER -> {
                if (stickerTabTip.visibility == View.VISIBLE) {
                    stickerTabTip.clearAnimation()
                    stickerTabTip.visibility = View.GONE
                    stickerTabTip.startAnimation(AppUtils.createCenterPopOutAnimation())
                }
            }
        }
    }

    /**
     * Acts only on a visible guidance view: the activity is told through onGuidanceShown before
     * the pop-out starts, and a null or already hidden view does nothing.
     */
    private fun hideGuidanceOverlay() {
        guidanceView?.run {
            if (visibility == View.VISIBLE) {
                activity.onGuidanceShown()

                clearAnimation()
                startAnimation(AppUtils.createCenterPopOutAnimation())
                visibility = View.GONE
            }
        }
    }

    /**
     * Sets the text and shows the tip with a scale-in while its lighting view shakes; ScreenUtils
     * converts the 180 dp offset to pixels before it reaches the shake animation.
     */
    private fun showSourceTipView(
        tipView: View,
        textView: TextView,
        lightingView: View,
        tip: String
    ) {
        refreshProBadge()
        textView.text = tip
        val offset = ScreenUtils.dpToPx(180)
        tipView.visibility = View.VISIBLE
        tipView.startAnimation(AppUtils.createCenterScaleInAnimation())
        lightingView.startAnimation(AppUtils.createShakeAnimation(offset))
    }

    /**
     * Unknown keys are ignored. Visibility is not checked, so a second call restarts both
     * animations.
     */
    override fun showSourceTip(key: String, tip: String) {
        if (key == KEY_PHOTO) {
            showSourceTipView(photoSourceTip, photoSourceTipText, photoSourceTipLighting, tip)
        } else if (key == KEY_STICKER) {
            showSourceTipView(stickerSourceTip, stickerSourceTipText, stickerSourceTipLighting, tip)
        }
    }

    /**
     * Like showSourceTip but without a lighting shake; keys other than photo and sticker do
     * nothing.
     */
    override fun showTabTip(key: String, tip: String) {
        when (key) {
            KEY_PHOTO -> {
                refreshProBadge()
                photoTabTipText.text = tip
                photoTabTip.visibility = View.VISIBLE
                photoTabTip.startAnimation(AppUtils.createCenterScaleInAnimation())
            }
            KEY_STICKER -> {
                refreshProBadge()
                stickerTabTipText.text = tip
                stickerTabTip.visibility = View.VISIBLE
                stickerTabTip.startAnimation(AppUtils.createCenterScaleInAnimation())
            }
        }
    }

    /**
     * Shows the tip with no animation; hideChallengeTip is the plain GONE counterpart.
     */
    override fun showChallengeTip() {
        refreshProBadge()
        challengeTip.visibility = View.VISIBLE
    }

    override fun hideChallengeTip() {
        challengeTip.visibility = View.GONE
    }

    override fun showChallengeUnreadMark() {
        refreshProBadge()
        challengeUnreadMark.visibility = View.VISIBLE
    }

    override fun hideChallengeUnreadMark() {
        challengeUnreadMark.visibility = View.GONE
    }

    /**
     * Reuses the fragment registered under "guidance" or creates one with zeros, and sets its
     * callback on every call so that a fragment found by tag also reports to this delegate. It is
     * added without a container, and only when it is not already added or being removed, since
     * adding an added fragment again throws.
     */
    override fun showGuidance() {
        val existingFroFragment =
            fragmentManager.findFragmentByTag(KEY_GUIDANCE) as? GuidanceFragment
        val froFragment = existingFroFragment ?: GuidanceFragment.newInstance(0, 0, 0)

        froFragment.callback = MultiCallback(4, this, froFragment)

        if (!froFragment.isAdded &&
            !froFragment.isRemoving
        ) {
            fragmentManager.beginTransaction().apply {
                add(
                    froFragment,
                    KEY_GUIDANCE
                )
            }.commit()
        }
    }
}

/**
 * These keys double as fragment tags. Matching is case-sensitive, so "sticker" (a tip key) and
 * "Sticker" (a page) are distinct, and KEY_HOME equals the initial currentTab value.
 */
private const val KEY_HOME = "Home"
private const val KEY_PROFILE = "profile"
private const val KEY_PHOTO = "photo"
private const val KEY_STICKER = "sticker"
private const val KEY_SETTINGS = "settings"
private const val KEY_PK = "pk"
private const val KEY_PROFILE_SETTING = "ProfileSetting"
private const val KEY_MISSION = "mission"
private const val KEY_STICKER_PAGE = "Sticker"
private const val KEY_PRIVARIO = "Privario"
private const val KEY_GUIDANCE = "guidance"
/**
 * The bundle key that initViews reads to restore the selected tab.
 */
private const val SAVED_STATE_CURRENT_TAB = "current_tab"
