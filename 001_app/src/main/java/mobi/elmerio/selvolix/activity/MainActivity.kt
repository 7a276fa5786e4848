/*
 * The app's main screen: it hosts the tabs through a UiDelegate picked by the resolved style,
 * turns launch intents (notification extras, deep-link URIs, "target" extras) into tab switches or
 * page starts, and gates the home popup queue. The popup gate is checkPendingPopup, which is
 * re-run when the back stack empties, a dialog leaves, the Home tab is tapped, the merged state
 * turns true and after each resume, and is held back by hasJumpTarget, isFromNotification,
 * guideFinished and isPopupScheduled. onCreate must run before anything else touches uiDelegate or
 * mainActivityViewModel, and it puts this activity into several global registries (TaskQueue,
 * RecommendManager, HomePopupManager, ForegroundTracker) that onDestroy takes it out of again.
 * Back presses pass through a survey dialog, the task or detention alerts and a two-press exit.
 */
package mobi.elmerio.selvolix.activity

import app.dispatch3.AnalyticsLogger
import app.issue.IssueBridge
import app.coin.price.CoinViewModel
import app.action.DeepLink
import app.mainactivity.tasks.ActionRouter
import app.avatar.image.RewardErrorDialog
import app.challenge2.ChallengeDeepLink
import app.mainactivity.tasks.ChallengeTarget
import app.ads4.AdConfigProvider as AdsConfig
import app.ads.AdManager
import app.ads.nativead.AdLoader
import app.ads2.AdsSdk
import app.util6.Analytics2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.privario.EditorViewHolder
import app.animation2.MultiFaceUtils
import app.di.BaseApplication
import challenge.photo.ChallengePhotoUtils
import com.safedk.android.utils.Logger
import app.core.AppHelper
import app.core.AppUtils
import app.core.ConfigArray
import configcallback.ConfigCallback
import configrequest.ConfigRequest
import kotlinx.coroutines.launch
import dailybonus.DailyBonusState
import app.sticker.ui.AvatarRepository
import app.sticker.ui.StickerPageController
import build.DeviceConfig
import events.EventBus
import app.experiments.ExperimentToggleTask
import app.avatar.util.AbTestFlags
import app.avatar.render.AvatarUtils
import app.selrodex.ForegroundListener
import app.selrodex.ForegroundTracker
import app.dailybonus.DailyGiftStorage
import app.home.nav.HomeNavController
import app.home.nav.HomeTabController
import app.home.nav.MainFunctionTabDelegate
import app.home.nav.MainTabController
import app.home.nav.UiDelegate
import java.util.Calendar
import java.util.Locale
import app.mainactivity.tasks.ContentRecommendTask
import app.mainactivity.tasks.MainActivityLambda
import app.mainactivity.tasks.MainActivityObserver
import app.mainactivity.tasks.MainActivityPromptTask
import app.mainactivity.tasks.MainActivityTask
import app.mainactivity.tasks.ManagedActivity
import app.mainpage.AdGate
import app.mainpage.AppQuestionDialog
import app.mainpage.HomeFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.application.ATApplication
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.festival.FestivalActivity
import mobi.elmerio.selvolix.pk.profile.WorkDetailActivity
import mobi.elmerio.selvolix.pk.profile.WorkNotApproveActivity
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.ui.state.FunctionObserver
import app.mainpage.AppSound
import app.mainpage.SoundEffects
import app.home.popup.EntranceTarget
import app.home.popup.HomePopupManager
import app.home.popup.RecommendViewModel as PopupViewModel
import app.prefs.PreferenceUtils
import app.util.AppHelpers
import app.recommend.AvatarChangeListener
import app.recommend.AvatarStateHolder
import app.recommend.PartSelectionListener
import app.recommend.RecommendManager
import app.avatar.image.UnlockCache
import app.config.ConfigLoader
import request.RequestQueue
import app.mainactivity.tasks.BackPressState
import app.decoration2.StyleResolver
import app.taskcenter.TaskCenterFragment
import app.mainactivity.tasks.TaskCenterListener
import app.taskcenter2.RewardedTaskDialog
import app.tasks.TaskCenterManager
import app.utils.BonusType
import app.utils.TaskQueue
import app.utils.TextFilterUtils
import app.utils.TipType
import app.util7.ChallengeSelectionListener
import app.collect.MapUtils
import app.avatar.listener.AvatarViewModel
import app.avatar.listener.fetchLogin
import app.avatar.listener.ChallengeViewModel
import app.avatar.listener.viewModelLoadCoroutine

/**
 * Besides being the screen, the activity is the callback target for the task center, the
 * foreground tracker, the recommendation tips and the home entrances. The registry entries made
 * for these in onCreate are removed by name in onDestroy, so an entry added in one place needs its
 * matching removal in the other.
 */
class MainActivity : ManagedActivity(), TaskCenterListener, ForegroundListener, AvatarChangeListener, PartSelectionListener, FragmentManager.OnBackStackChangedListener, EntranceTarget {
    /**
     * Found by the tag "Home" after uiDelegate.initViews in onCreate, so it is null before then or
     * when no such fragment is in the manager; the code checks isAdded before it reads its child
     * fragments.
     */
    @JvmField
    var homeFragment: HomeFragment? = null
    /**
     * Zero means no first back press is pending. onBackPressed records the time, shows the toast
     * and posts MainActivityTask(this, 1) after 2000 ms, and a second press made while the value
     * is non-zero leaves the app.
     */
    @JvmField
    var lastBackPressTime: Long = 0
    /**
     * Created in onCreate from ViewModelProvider; lateinit, so reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivityViewModel: AvatarViewModel
    /**
     * Taken from the IS_NOTIFICATION extra in onCreate. While it is true isReadyForPopup is false,
     * so no popup runs; it is cleared by a Home tab tap and by the post made in onResume.
     */
    @JvmField
    var isFromNotification: Boolean = false
    /**
     * Set in onCreate only for a notification whose jumpTo is "Photo", "Sticker" or "Vote".
     */
    @JvmField
    var hasPushJumpTarget: Boolean = false
    /**
     * Set for a "deepLink" launch unless its target is "home", which only opens the Home tab.
     */
    @JvmField
    var isFromDeepLink: Boolean = false
    /**
     * Keeps the launch value of isFromNotification after that flag has been cleared.
     */
    @JvmField
    var wasFromNotification: Boolean = false
    /**
     * Assigned once in onCreate from the style ordinal; every tab switch, tip and bar change goes
     * through it.
     */
    lateinit var uiDelegate: UiDelegate
    /**
     * A new router is made in onCreate and in every onNewIntent. handleIntent marks it handled
     * after its first deep-link attempt, so each router opens at most one URI, even when
     * handleIntent runs twice on the same intent.
     */
    @JvmField
    var deepLinkRouter: ActionRouter? = null
    /**
     * Set when an intent jumps to a page (intentTarget, or the vote tab before its guide was
     * shown), so the popup queue does not cover the jump. It is cleared after a DialogFragment
     * leaves and in onResume's post, each time after checkPendingPopup has run.
     */
    @JvmField
    var hasJumpTarget = false
    /** A pending deep-link jump holds back dialogs, as it holds back checkPendingPopup. */
    val isDialogBlocked: Boolean get() = hasJumpTarget
    /**
     * Set by checkPendingPopup just before it posts the queue task; while it stays true, later
     * checks post nothing, so one pending task runs at a time.
     */
    @JvmField
    var isPopupScheduled = false
    /**
     * Set true when the app comes to the foreground and false at the end of onCreate and
     * onGuidanceShown.
     */
    @JvmField
    var needsUpdate = true
    /**
     * Mirrors the pause state: true from onPause until the next onResume.
     */
    @JvmField
    var isPaused = false

    /**
     * Lazily created on first access through the viewModels() delegate; onCreate starts the login
     * or data loads on it.
     */
    val avatarViewModel: ChallengeViewModel by viewModels()
    /**
     * The six entrance keys this activity registers under in HomePopupManager.entranceTargets in
     * onCreate; onDestroy removes the same keys through this array.
     */
    private val keys = arrayOf("challenge", "avatar", "clothes", "photo", "vote", "game")
    /**
     * Its voteEvent and photoEvent are observed in onCreate by MainActivityObserver 0 and 1.
     */
    private val popupViewModel: PopupViewModel by viewModels()

    companion object {
        // Zero, used as the default for preference reads and passed as the value to
        // ExperimentToggleTask and HomeTabController.
        const val DEFAULT_VALUE = 0

        /** True while a tab tip's show animation runs (ViewAnimationListener pairs start and end). */
        @JvmStatic var isTipAnimating = false

        @JvmStatic
        fun onTipAnimationStart() {
            isTipAnimating = true
        }

        @JvmStatic
        fun onTipAnimationEnd() {
            isTipAnimating = false
        }

        // True only when the application's deferredDeepLink LiveData holds true and the user is
        // not VIP; a null value counts as false. onForeground and onResume both set it back to
        // false before opening the link, so one deferred link opens once.
        @JvmStatic
        val shouldDeferDeepLink: Boolean
            get() {
                // The cast throws ClassCastException if the running application is not an
                // ATApplication.
                val app = BaseApplication.instance as ATApplication
                val v = app.deferredDeepLink.value as Boolean? ?: false
                return v && !CoinViewModel.getInstance().isVip()
            }

        @JvmStatic
        fun logProfilePicTipClick() {
            AnalyticsLogger.logEvent("App_Profile_Pic_State_Change_Tip_Click")
        }

        // Maps the destination tab tag to analytics; unknown tags log nothing. The tag "Sticker"
        // is logged as "Stickers", and a Privario click also logs its source page, for example
        // from "settings" as "setting" and from an unlisted tab as an empty string.
        @JvmStatic
        fun logTabChange(fromFragmentTag: String, toFragmentTag: String) {
            when (toFragmentTag) {
                "Creation" -> AnalyticsLogger.logEvent("App_MainPage_Tab_Clicked", "Tab", "Creation")
                "Privario" -> {
                    AnalyticsLogger.logEvent("app_privario_tab_click","frompage", when(fromFragmentTag){
                        "Home" -> "home"
                        "settings" -> "setting"
                        "Sticker" -> "sticker"
                        else -> ""
                    })
                    AnalyticsLogger.logEvent("App_MainPage_Tab_Clicked", "Tab", "Privario")
                }
                "Sticker" -> AnalyticsLogger.logEvent("App_MainPage_Tab_Clicked", "Tab", "Stickers")
                "pk" -> {
                    AnalyticsLogger.logEvent("App_MainPage_Tab_Clicked", "Tab", "Vote")
                    AnalyticsLogger.logEvent("App_Vote_Page_Show", "From", "Homepage")
                    AnalyticsLogger.logEvent("App_MainPage_Vote_Clicked")
                }
                "Home" -> {
                    AnalyticsLogger.logEvent("App_MainPage_Tab_Clicked", "Tab", "Home")
                    AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Tab")
                }
                "profile" -> {
                    AnalyticsLogger.logEvent("App_MainPage_Tab_Clicked", "Tab", "Profile")
                    AnalyticsLogger.logEvent("App_MainPage_Profile_Click")
                }
                "settings" -> AnalyticsLogger.logEvent("App_MainPage_Tab_Clicked", "Tab", "Settings")
            }
        }

        @JvmStatic
        fun logRecommendSystemClick() {
            AnalyticsLogger.logEvent("App_RecommendSystem_Clicked", "Option", "Privario")
        }

        // A read-then-write of the stored count with 0 as default, so a stored 3 becomes 4 and a
        // missing value becomes 1.
        @JvmStatic
        fun incrementPhotoRecommendCount() {
            val currentCount = PreferenceUtils.getInt(DEFAULT_VALUE, "recommendation_sp", "recommendationValidCount_PHOTO")
            PreferenceUtils.putInt(currentCount + 1, "recommendation_sp", "recommendationValidCount_PHOTO")
        }

        // Records a photo recommendation: the type, one more on the daily count (missing counts as
        // 0), and the current time in milliseconds.
        @JvmStatic
        fun recordPhotoRecommendation() {
            PreferenceUtils.putString("recommendation_sp", "lastRecommendationType", "PHOTO")
            val dailyCount = PreferenceUtils.getInt(DEFAULT_VALUE, "recommendation_sp", "dailyRecommendationCount")
            PreferenceUtils.putInt(dailyCount + 1, "recommendation_sp", "dailyRecommendationCount")
            PreferenceUtils.putLong(System.currentTimeMillis(), "recommendation_sp", "lastRecommendationTime")
            AnalyticsLogger.logEvent("App_RecommendSystem_Show", "Option", "Privario")
        }

        // Logs the call before the null check, so a null intent still leaves a log line but starts
        // nothing.
        @JvmStatic
        fun startActivityForResultLogged(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) return
            activity.startActivityForResult(intent, requestCode)
        }

        // As above for a plain start: logs first, then returns without starting when the intent is
        // null.
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }

    /** A dialog or page of this screen has gone (the base dialogs and fragments tell it so). */
    override fun onChildFragmentDetached(fragment: Fragment) = onFragmentChanged(fragment)

    /**
     * A DialogFragment or TaskCenterFragment leaving may count as a homepage view, but only when
     * canShowHomepageEvent passes (foreground, Home tab, no dialog left, no pending stop). For a
     * DialogFragment, the popup check runs while hasJumpTarget is still set, so the dialog that
     * closed a jump cannot start the queue at once; later checks can.
     */
    override fun onFragmentChanged(fragment: Fragment) {
        if (fragment is DialogFragment || fragment is TaskCenterFragment) {
            if (canShowHomepageEvent()) {
                IssueBridge.runOrQueue(ExperimentToggleTask("app_mainpage_show", DEFAULT_VALUE))
            }
        }
        if (fragment is DialogFragment) {
            checkPendingPopup()
            hasJumpTarget = false
        }
    }

    /**
     * Missing extras read as empty strings and an empty target returns at once; unknown targets
     * fall through the when and do nothing.
     */
    fun handleIntent(intent: Intent?) {
        val target = intent?.getStringExtra("target") ?: ""
        val from = intent?.getStringExtra("from") ?: ""
        if (TextUtils.isEmpty(target)) return

        when (target) {
            "intentTarget" -> {
                // The intentTarget route first clears the screen: it blocks popups, returns to
                // Home if another tab is shown and the home fragment is added, then closes the
                // root-container fragment and every dialog before the URI is routed.
                hasJumpTarget = true
                if (!uiDelegate.isHomeTab()) {
                    val home = homeFragment
                    if (home != null && home.isAdded) navigateToTab("Home")
                }
                // The task center is closed through its view models so its exit event runs; any
                // other fragment in the root container is simply removed.
                val existingDlg = supportFragmentManager.findFragmentById(R.id.root_fragment)
                if (existingDlg != null) {
                    if (existingDlg is TaskCenterFragment) {
                        mainActivityViewModel.closeTaskCenter()
                    } else {
                        supportFragmentManager.beginTransaction().remove(existingDlg).commit()
                    }
                }
                for (f in supportFragmentManager.fragments) {
                    if (f is DialogFragment) {
                        // dismissAllowingStateLoss lets the dismiss go through even after the
                        // state has been saved, where dismiss would throw IllegalStateException.
                        f.dismissAllowingStateLoss()
                    }
                }
                homeFragment?.let { home ->
                    if (uiDelegate.isHomeTab() && home.isAdded) {
                        for (f in home.childFragmentManager.fragments) {
                            if (f is DialogFragment) {
                                f.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
                // Replaces the activity's intent so the getIntent reads below, and the
                // handleIntent(intent) call in onGuidanceShown, see this intent's data.
                setIntent(intent)
                val router = deepLinkRouter
                if (router != null && getIntent() != null && getIntent().data != null) {
                    val uri = getIntent().data.toString()
                    // The shared action table is filled again on every deep link; puts overwrite
                    // by key, so repeated calls leave one entry per key, with a fresh reward link
                    // whose challengeCode is empty.
                    val registry = ActionRouter.actions
                    registry["home"] = ChallengeTarget(5)
                    registry["vote"] = ChallengeTarget(10)
                    registry["photo"] = ChallengeTarget(7)
                    registry["sticker"] = ChallengeTarget(8)
                    registry["taskCenter"] = ChallengeTarget(9)
                    registry["challengeList"] = ChallengeTarget(2)
                    registry["challengeDetail"] = ChallengeDeepLink(0)
                    registry["faceEdit"] = ChallengeTarget(4)
                    registry["clothesEdit"] = ChallengeTarget(3)
                    registry["beautyEdit"] = ChallengeTarget(1)
                    registry["backgroundEdit"] = ChallengeTarget(0)
                    registry["reward"] = ChallengeDeepLink(1).apply {
                        challengeCode = ""
                    }
                    val parser = StickerPageController(text = uri)
                    val code = parser.extra as String
                    // A known code gets the parsed page, an unknown non-empty code falls back to
                    // ChallengeTarget(6), and an empty code leaves action null. For example "vote"
                    // finds ChallengeTarget(10), while "xyz" gets the fallback.
                    var action = registry[code] as DeepLink?
                    if (action != null) {
                        action.page = parser
                    } else if (!TextUtils.isEmpty(code)) {
                        action = ChallengeTarget(6)
                        action.page = parser
                    }
                    // The router is marked handled whether or not an action opened, so a URI with
                    // no matching or openable action is not tried again on this router.
                    if (!router.handled) {
                        if (action != null) {
                            if (action.page != null && action.canHandle()) {
                                action.open(this)
                            }
                        } else {
                            TextUtils.isEmpty(uri)
                        }
                        router.handled = true
                    }
                }
            }
            "home" -> {
                navigateToTab("Home")
            }
            "vote" -> {
                // Until the vote guide has been shown, the vote jump also blocks the popup queue
                // so the guide is not covered.
                if (!PreferenceUtils.getBoolean("pk_state_sp", "is_vote_guide_shown", false)) {
                    hasJumpTarget = true
                }
                // The page-show event carries its source only when a "from" extra was given.
                if (TextUtils.isEmpty(from)) {
                    AnalyticsLogger.logEvent("App_Vote_Page_Show")
                } else {
                    AnalyticsLogger.logEvent("App_Vote_Page_Show", "From", from)
                }
                uiDelegate.navigateTo("pk")
            }
            "error" -> {
                RewardErrorDialog().also {
                    it.showDialogFragment(supportFragmentManager)
                }
            }
            "photo" -> {
                // An empty item keeps whatever scroll item the view model already holds.
                navigateToPrivario("")
            }
            "sticker" -> {
                uiDelegate.navigateTo("Sticker")
            }
            "profile" -> {
                uiDelegate.navigateTo("profile")
            }
            "taskcenter" -> {
                // The task-center target opens the tab tagged "mission".
                uiDelegate.navigateTo("mission")
            }
        }
    }

    override fun onEntranceChanged(entranceType: String?) {
        // Null arguments from the entrance, option and tab callbacks are dropped instead of
        // reaching uiDelegate.
        if (entranceType == null) return
        uiDelegate.updateEntrance(entranceType)
    }

    override fun onOptionSelected(optionID: String?, feedback: String?) {
        if (optionID == null || feedback == null) return
        uiDelegate.showOption(optionID, feedback)
    }

    override fun onTabEvent(eventName: String?, source: String?) {
        if (eventName == null || source == null) return
        uiDelegate.handleTabEvent(eventName, source)
    }

    /**
     * Active means not finishing, on the Home tab and in the foreground; canShowRecommendation
     * depends on it.
     */
    override fun isActive(): Boolean {
        if (isFinishing) return false
        if (!uiDelegate.isHomeTab()) return false
        return ScreenUtils.isForeground(this)
    }

    // RecommendManager's calls: the recommendation tips on the tab bar, as HomeFragment shows them
    override fun isValidTarget(str: String?): Boolean = canShowRecommendation(str)

    override fun trackEvent(str: String?, str2: String?) {
        // The !! means a null argument here throws NullPointerException instead of being ignored
        // as in onTabEvent; the same holds for the three tip methods below.
        uiDelegate.showTabTip(str!!, str2!!)
    }

    override fun trackAction(str: String?, str2: String?) {
        uiDelegate.showSourceTip(str!!, str2!!)
    }

    override fun setPartSelected(str: String?) {
        uiDelegate.hideTabTip(str!!)
    }

    override fun selectCategory(str: String?) {
        uiDelegate.hideSourceTip(str!!)
    }

    /** With the homepage test on, the main page opens with the overlay guide (see onGuidanceShown). */
    fun showMainPage() {
        uiDelegate.showOverlay()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * A null path is ignored; otherwise the tip is shown first and then reported to the shared
     * recommendation state.
     */
    override fun onRecommendationShown(imagePath: String?) {
        if (imagePath == null) return
        uiDelegate.showRecommendation(imagePath)
        AvatarStateHolder.state.onShown(imagePath)
    }

    /**
     * Whether the root container holds a fragment drives the view model flag, the delegate and the
     * bottom bar. When it empties, the bar returns only on the Home tab and the popup check runs
     * again.
     */
    override fun onBackStackChanged() {
        if (supportFragmentManager.findFragmentById(R.id.root_fragment) != null) {
            mainActivityViewModel.rootFragmentVisible.setValue(true)
            uiDelegate.onRootFragmentShown()
            setBottomNavVisible(false)
        } else {
            mainActivityViewModel.rootFragmentVisible.setValue(false)
            uiDelegate.onRootFragmentHidden()
            if (uiDelegate.isHomeTab()) {
                setBottomNavVisible(true)
            }
            checkPendingPopup()
        }
    }

    /**
     * Counts a dialog as present when the root container holds any fragment, when any
     * activity-level DialogFragment is in the manager, or, on the Home tab with the home fragment
     * added, when any of its children is a DialogFragment; presence in the manager counts,
     * visibility is not checked.
     */
    fun hasVisibleDialog(): Boolean {
        if (supportFragmentManager.findFragmentById(R.id.root_fragment) != null) {
            return true
        }
        for (f in supportFragmentManager.fragments) {
            if (f is DialogFragment) {
                return true
            }
        }
        homeFragment?.let { home ->
            val ud = uiDelegate
            if (ud.isHomeTab() && home.isAdded) {
                for (f in home.childFragmentManager.fragments) {
                    if (f is DialogFragment) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Gates homepage-view events: the Home tab is required here, unlike isReadyForPopup, which
     * does not check the tab but does check the notification flag.
     */
    fun canShowHomepageEvent(): Boolean {
        if (!ScreenUtils.isForeground(this)) return false
        if (!uiDelegate.isHomeTab()) return false
        if (hasVisibleDialog()) return false
        if (ForegroundTracker.getInstance().pendingStop) return false
        return true
    }

    /**
     * All four must hold: foreground, no dialog from hasVisibleDialog, no pending stop in the
     * foreground tracker, and not opened from a notification.
     */
    fun isReadyForPopup(): Boolean {
        return ScreenUtils.isForeground(this) &&
                !hasVisibleDialog() &&
                !ForegroundTracker.getInstance().pendingStop &&
                !isFromNotification
    }

    /**
     * Unlisted jumpTo values do nothing; "Cloth" and "Avatar" only set view-model flags for
     * observers to open the editors.
     */
    fun handlePushJump(jumpTo: String) {
        when (jumpTo) {
            "Challenge" -> ScreenUtils.openChallenge(this, "Push")
            "Vote" -> {
                AnalyticsLogger.logEvent("App_Vote_Page_Show", "From", "Push")
                navigateToTab("pk")
            }
            "Cloth" -> mainActivityViewModel.openClothesEditor.setValue(true)
            "Photo" -> navigateToPrivario("")
            "Avatar" -> mainActivityViewModel.openAvatarEditor.setValue(true)
        }
    }

    fun logTabClicked(fragmentTag: String) {
        // The first when queues an experiment event for six tab tags (Home is not among them); the
        // second updates shared state for the same tap.
        when (fragmentTag) {
            "profile" -> IssueBridge.runOrQueue(ExperimentToggleTask("me_click", 2))
            "Sticker" -> IssueBridge.runOrQueue(ExperimentToggleTask("sticker_click", 2))
            "pk" -> IssueBridge.runOrQueue(ExperimentToggleTask("vote_click", 2))
            "mission" -> IssueBridge.runOrQueue(ExperimentToggleTask("mission_click", 2))
            "Privario" -> IssueBridge.runOrQueue(ExperimentToggleTask("privario_click", 2))
            "Creation" -> IssueBridge.runOrQueue(ExperimentToggleTask("explore_click", 2))
        }
        when (fragmentTag) {
            "Privario" -> {
                AvatarStateHolder.state.onRecommendClicked("photo")
                AvatarStateHolder.state.onNewContentClicked("photo")
            }
            "Home" -> {
                // Tapping Home ends the notification block, so the popup check right after it can
                // pass.
                if (isFromNotification) isFromNotification = false
                checkPendingPopup()
            }
            "Sticker" -> {
                AvatarStateHolder.state.onRecommendClicked("sticker")
                AvatarStateHolder.state.onNewContentClicked("sticker")
            }
        }
    }

    /**
     * guideFinished is set before the intent is handled, because checkPendingPopup returns early
     * until it is true.
     */
    fun onGuidanceShown() {
        AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Guidance")
        mainActivityViewModel.guideFinished.setValue(true)
        handleIntent(intent)
        needsUpdate = false
    }

    /**
     * Each gate returns early. For example, in the foreground with no dialog, not from a
     * notification, no jump target, guide finished and nothing scheduled, the flag is set and
     * MainActivityTask(this, 0) is posted to the activity's handler, so it runs after the current
     * message.
     */
    fun checkPendingPopup() {
        if (!isReadyForPopup()) return
        if (hasJumpTarget) return
        if (mainActivityViewModel.guideFinished.value != true) return
        if (isPopupScheduled) return
        isPopupScheduled = true
        handler.post(MainActivityTask(this, 0))
    }

    fun setBottomNavVisible(visible: Boolean) {
        uiDelegate.setBottomBarVisible(visible)
    }

    /** Home shows the home style's background behind it; the other tabs the plain color. */
    fun setHomeVisible(visible: Boolean) = setWindowBackground(visible)

    /** The tab hosts without a bar of their own post its visibility to the screens that hold it. */
    fun setBottomTabVisible(visible: Boolean) {
        // Each call posts a new Event wrapping the flag on the view model's tabBarVisibleEvent.
        mainActivityViewModel.tabBarVisibleEvent.setValue(app.avatar4.Event(visible))
    }

    /**
     * Same as setBottomTabVisible.
     */
    fun setNavigationVisible(visible: Boolean) = setBottomTabVisible(visible)

    fun navigateToTab(tab: String) {
        uiDelegate.navigateTo(tab)
    }

    fun navigateToPrivario(scrollToItem: String) {
        // An empty item leaves the previous privarioScrollItem value in place.
        if (!TextUtils.isEmpty(scrollToItem)) {
            mainActivityViewModel.privarioScrollItem.setValue(scrollToItem)
        }
        uiDelegate.navigateTo("Privario")
    }

    /**
     * False for a null or empty resource name, or while isActive is false.
     */
    override fun canShowRecommendation(mConfigResName: String?): Boolean {
        if (TextUtils.isEmpty(mConfigResName) || !isActive()) return false
        return true
    }

    /**
     * The status-bar flag is assigned, not combined, so on Marshmallow and later any other
     * systemUiVisibility bits are replaced with the light status bar. False sets the plain color;
     * true loads the drawable for the current home style.
     */
    fun setWindowBackground(isRt: Boolean) {
        if (DeviceConfig.isMarshmallowOrLater) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (!isRt) {
            window.setBackgroundDrawableResource(R.color.main_bg_color)
        } else {
            val drawable = AppHelper.loadBackgroundDrawable(AppUtils.getHomeBgStyle(), this)
            window.setBackgroundDrawable(drawable)
        }
    }

    /**
     * A pending deferred link is taken first and returns early, as in onResume. Otherwise, when a
     * homepage view may be counted, the style value is read once per process (guarded by
     * AdManager.styleLogged) before each homepage_show value is logged.
     */
    override fun onForeground(from: Activity) {
        needsUpdate = true
        if (shouldDeferDeepLink) {
            val app = BaseApplication.instance as ATApplication
            app.deferredDeepLink.setValue(false)
            ScreenUtils.openDeferredLink(this, 0, "DeferredDeepLinking")
            return
        }
        if (canShowHomepageEvent()) {
            if (!AdManager.styleLogged && IssueBridge.enabled) {
                AdManager.styleLogged = true
                IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
            }
            IssueBridge.logValue("issue-84rszzhoz", "homepage_show", null)
        }
    }

    /**
     * Going to the background starts a new session for the per-session counters: the
     * recommendation shown flag, the TaskQueue shown count and each non-null popup item's session
     * count.
     */
    override fun onBackground(from: Activity) {
        AvatarStateHolder.state.isSessionShown = false
        TaskQueue.shownCount = 0
        for (item in HomePopupManager.itemsState.binder) {
            if (item == null) continue
            item.sessionCount = 0
        }
    }

    /**
     * Request codes 1 and 2 match the face/beauty and cloth editor starts in onCreate's push
     * handling. A RESULT_CANCELED with data still takes the data branch, since only a cancel
     * without data counts as an exit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // For code 1: cancel without data logs FACE_Exit; data without is_new_avatar logs
                // Face_Save and, when is_avatar_edited is set, posts the current avatar's UUID on
                // "avatar_feature_updated"; is_new_avatar logs NewAvatar_Save.
                if (resultCode == Activity.RESULT_CANCELED && data == null) {
                    AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "FACE_Exit")
                } else if (data != null) {
                    if (!data.getBooleanExtra("is_new_avatar", false)) {
                        AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Face_Save")
                        if (data.getBooleanExtra("is_avatar_edited", false)) {
                            val bundle = Bundle()
                            bundle.putString("UUID", EditorViewHolder.getInstance().getCurrentAvatarInfo()?.uuid)
                            EventBus.post(bundle, "avatar_feature_updated")
                        }
                    } else {
                        AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "NewAvatar_Save")
                    }
                }
            }
            2 -> {
                // Code 2 follows the face case, without the new-avatar split.
                if (resultCode == Activity.RESULT_CANCELED && data == null) {
                    AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Cloth_Exit")
                } else if (data != null) {
                    AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Cloth_Save")
                    if (data.getBooleanExtra("is_avatar_edited", false)) {
                        val bundle = Bundle()
                        bundle.putString("UUID", EditorViewHolder.getInstance().getCurrentAvatarInfo()?.uuid)
                        EventBus.post(bundle, "avatar_feature_updated")
                    }
                }
            }
            3 -> {
                AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Vip_Exit")
            }
            4 -> {
                AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "CoinCenter_Exit")
            }
            5 -> {
                // The sound and home background change only on RESULT_OK, while the bottom bar is
                // shown again for any result.
                if (resultCode == Activity.RESULT_OK) {
                    AppSound.play(SoundEffects.SOUND_OPT)
                    // The home behind shows the background just saved (merged with its decoration).
                    setWindowBackground(true)
                }
                setBottomNavVisible(true)
            }
        }
    }

    /**
     * The order of steps is: an open top panel takes the back press; then the one-time survey;
     * then the task or detention alert; then the two-press exit.
     */
    override fun onBackPressed() {
        val ud = uiDelegate

        if (ud.getTopPanel() != null) {
            super.onBackPressed()
            return
        }

        // The survey is offered while its shown preference is unset, the config enables it and the
        // device locale's country is in its Country list. For example, with country "US" and the
        // list ["US","BR"], the dialog shows and this press is used up.
        if (!PreferenceUtils.getBoolean("APP_QUESTION", "APP_QUESTION_SHOWN", false)) {
            val survey = ConfigLoader.config.getMap("ImproveSurvey")
            val reader = survey
            if (reader.getBoolean("IsEnable")) {
                val locale = BaseApplication.instance.resources.configuration.locale
                val countries = reader.getArray("Country")
                val size = countries.size
                for (i in 0 until size) {
                    if (countries[i] == locale.country) {
                        AppQuestionDialog().showDialogFragment(supportFragmentManager)
                        return
                    }
                }
            }
        }

        // Set before the alerts, so it is true even when this press ends up leaving the app.
        BackPressState.backPressed = true
        // The session-stop task alert, when its test is on, takes the place of the detention alert
        run alerts@{
            // With the task-alert test on and a show time of "both" or "session_stop", every
            // return@alerts leaves the whole run block, so the detention alert below is skipped as
            // well and the press goes on to the exit logic.
            if (IssueBridge.getBooleanFromIssue("issue-84rszz8jx", "enable_task_center_alert_test", false)) {
                val showTime = IssueBridge.getStringFromIssue("issue-84rszz8jx", "task_center_alert_show_time", "none")
                if (showTime == "both" || showTime == "session_stop") {
                    val taskCenter = TaskCenterManager.instance
                    if (CoinViewModel.getInstance().isVip() ||
                        PreferenceUtils.getBoolean("CoinTask", "isTaskDialogShownWhenSessionStopCurrentSession", false)
                    ) {
                        return@alerts
                    }
                    val alert = ConfigLoader.config.getMap("DetentionAlert")
                    val enabled = alert.get("Enabled") ?: false
                    if (!(enabled as Boolean)) {
                        return@alerts
                    }
                    val ignoreCount = (alert.get("IgnoreCountOfForbidAlert") ?: 0).toString()
                    // The alert shows only while the stored count is below the config limit and
                    // tasks are available. For example, with IgnoreCountOfForbidAlert 3, a count
                    // of 3 skips it, while a count of 2 shows it and stores 3.
                    if (PreferenceUtils.getInt(0, "CoinTask", "taskDialogShownCountWhenSessionStop") >= Integer.parseInt(ignoreCount)
                        || taskCenter.getAvailableTaskCount() <= 0
                    ) {
                        return@alerts
                    }
                    val dialog = RewardedTaskDialog().apply {
                        arguments = Bundle().apply {
                            putBoolean("is_from_session_start", false)
                        }
                    }
                    dialog.showDialogFragment(supportFragmentManager)
                    // Marks this session as alerted so the VIP/session check above skips later
                    // presses.
                    PreferenceUtils.putBoolean("CoinTask", "isTaskDialogShownWhenSessionStopCurrentSession", true)
                    PreferenceUtils.putInt(
                        PreferenceUtils.getInt(0, "CoinTask", "taskDialogShownCountWhenSessionStop") + 1, "CoinTask",
                        "taskDialogShownCountWhenSessionStop"
                    )
                    return
                }
            }
            // The detention alert needs a non-VIP user, no AdGate already showing, the config
            // enabled, the ignore count under its limit and at least one available task.
            if (!CoinViewModel.getInstance().isVip() && !AdGate.isShowing) {
                val alert = ConfigLoader.config.getMap("DetentionAlert")
                val enabled = alert.get("Enabled") ?: false
                if (enabled as Boolean) {
                    val ignoreCount = (alert.get("IgnoreCountOfForbidAlert") ?: 0).toString()
                    if (PreferenceUtils.getInt(0, "detention_sp", "ignore_count") < Integer.parseInt(ignoreCount) &&
                        TaskCenterManager.instance.getAvailableTaskCount() > 0
                    ) {
                        AdGate().showFragment(supportFragmentManager, "DetentionDialog")
                        return
                    }
                }
            }
        }

        val currentTimeMillis = System.currentTimeMillis()
        // A missing exitTime counts as 0, which puts the current time far beyond 2000 ms, so only
        // a stored exit time within the last two seconds leaves at once.
        val exitTime = mainActivityViewModel.exitTime.value as Long?
        if (currentTimeMillis - (exitTime ?: 0L) <= 2000L) {
            super.onBackPressed()
            return
        }
        // The first press records its time, shows the toast and posts MainActivityTask(this, 1)
        // after 2000 ms; a further press made while lastBackPressTime is still non-zero falls
        // through to super and leaves.
        if (lastBackPressTime == 0L) {
            lastBackPressTime = System.currentTimeMillis()
            ChallengeSelectionListener.showResourceToast(2131886980)
            handler.postDelayed(MainActivityTask(this, 1), 2000L)
            return
        }
        super.onBackPressed()
    }

    /** The plain window background; the home style's background is set by setWindowBackground(true). */
    private fun setupWindow() = setWindowBackground(false)

    /** HomepageTest.isEnabled(): the homepage test (issue-84rszyrhu), read as onCreate reads it for the queue's mode. */
    private fun isHomepageTestEnabled(): Boolean {
        if (!IssueBridge.enabled) return false
        // The checked flag is set before the value is read, so it is set even when the read
        // returns false; with IssueBridge disabled it is left untouched.
        AbTestFlags.homepageChecked = true
        return IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
    }

    /** The task center closes itself through its view model's exit event. */
    private fun AvatarViewModel.closeTaskCenter() {
        // The TaskCenterViewModel is fetched with this activity as owner, so it is the instance
        // the task center fragment shares.
        ViewModelProvider(this@MainActivity).get(app.taskcenter.TaskCenterViewModel::class.java).closeTaskCenter()
        // The task alert (RewardedTaskDialog) closes on this activity view model's dismiss event.
        dismissEvent.value = app.avatar4.Event(Unit)
    }

    /**
     * The order matters: the view model must exist before the intent flags are stored on it, and
     * uiDelegate must be initialised before bottom-bar, tab or intent handling uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        mainActivityViewModel = ViewModelProvider(this).get(AvatarViewModel::class.java)

        // The notification flag is copied to wasFromNotification before anything clears it.
        isFromNotification = intent.getBooleanExtra("IS_NOTIFICATION", false)
        wasFromNotification = isFromNotification

        val from = intent.getStringExtra("from") ?: ""
        val isFromAppOpen = "App_Open" == from
        // The home that a new avatar's save opens (CreateAvatarActivity.finishWithSave): an avatar exists
        // now, so the home clears the first-create flag (HomeEventObserver 3) and its popups may follow.
        if ("NewAvatar_Save" == from) mainActivityViewModel.firstCreateState.postValue(true)
        if (isFromNotification) {
            val jumpTo = intent.getStringExtra("jumpTo") ?: ""
            // Only these three jumpTo values mark a push jump target; "Cloth", "Avatar" and others
            // do not.
            if (listOf("Photo", "Sticker", "Vote").contains(jumpTo)) {
                hasPushJumpTarget = true
            }
        }

        if ("deepLink" == from) {
            val target = intent?.getStringExtra("target") ?: ""
            if ("home" != target) {
                isFromDeepLink = true
            }
        }

        EditorViewHolder.getInstance().getCurrentAvatarInfo()

        // The unlock caches are replaced only when a stored JSON string exists; an empty
        // preference keeps the current maps.
        val ed = PreferenceUtils.getString("release_sp_file", "key_releases", "")
        val empty = TextUtils.isEmpty(ed)
        val gson = UnlockCache.gson
        if (!empty) {
            UnlockCache.releaseMap = gson.fromJson(ed, HashMap::class.java) as HashMap<String, ArrayList<String>>
        }
        val ed1 = PreferenceUtils.getString("reward_sp_file", "key_rewards", "")
        if (!TextUtils.isEmpty(ed1)) {
            UnlockCache.rewardMap = gson.fromJson(ed1, HashMap::class.java) as HashMap<String, ArrayList<String>>
        }

        // The style ordinal picks the tab host. For example, 3 gives HomeTabController(this, 2), 6
        // gives HomeTabController(this, 0) through DEFAULT_VALUE, 7 gives HomeTabController(this,
        // 1), and any ordinal from 0 to 2 or above 7 gives HomeNavController.
        val delegate: UiDelegate = when (StyleResolver.resolveStyle().ordinal) {
            3 -> HomeTabController(this, 2)
            4 -> MainTabController(this)
            5 -> MainFunctionTabDelegate(this)
            6 -> HomeTabController(this, DEFAULT_VALUE)
            7 -> HomeTabController(this, 1)
            else -> HomeNavController(this)
        }
        uiDelegate = delegate

        uiDelegate.initViews(savedInstanceState)

        // A fresh start shows the bar. On restore it is shown only when a "Home" fragment exists
        // and is not hidden; a missing Home counts as hidden.
        if (savedInstanceState == null) {
            setBottomNavVisible(true)
        } else {
            val home: Fragment? = supportFragmentManager.findFragmentByTag("Home")
            val hidden = if (home != null) home.isHidden else true
            setBottomNavVisible(!hidden)
        }

        homeFragment = (supportFragmentManager.findFragmentByTag("Home") as? HomeFragment)

        // The session event observer is attached only in the homepage test group.
        if (isHomepageTestEnabled()) {
            mainActivityViewModel.sessionEvent.observe(this, EventObserver(MainActivityLambda(this, 0)))
        }

        // Navigation events and ui events go to the same handler, MainActivityLambda(this, 1).
        mainActivityViewModel.navigationEvent.observe(this, FunctionObserver(12, MainActivityLambda(this, 1)))
        // The pages' requests for a tab or page (the profile's settings entry, the home entries) come as ui
        // events; a tab host that switches on them itself (MainFunctionTabDelegate) has taken each already.
        mainActivityViewModel.uiEvent.observe(this, EventObserver(MainActivityLambda(this, 1)))
        // The popup queue's ready state is worked out only while observed; once ready, the queue runs.
        mainActivityViewModel.mergedState.observe(this) { if (it == true) checkPendingPopup() }

        // The notification permission is requested on API 33 and above on every create; Android
        // shows no prompt once it has been granted.
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf("android.permission.POST_NOTIFICATIONS"),
                1
            )
        }

        // The sign-in streak for notification opens. The same day changes nothing; the next day
        // adds one, capped at 7 (for example 7 stays 7); a longer gap resets it to 0. The date is
        // then stored as today.
        if (intent.getBooleanExtra("IS_NOTIFICATION", false)) {
            val signInDate = PreferenceUtils.getString("sign_in_day", "push_sign_in_date", "")!!
            val daysSinceSignIn = TaskCenterManager.daysSince(signInDate)
            if (daysSinceSignIn != 0) {
                if (daysSinceSignIn != 1) {
                    PreferenceUtils.putInt(0, "sign_in_day", "last_push_sign_in_days")
                } else {
                    val days = PreferenceUtils.getInt(0, "sign_in_day", "last_push_sign_in_days") + 1
                    PreferenceUtils.putInt(if (days > 7) 7 else days, "sign_in_day", "last_push_sign_in_days")
                }
                PreferenceUtils.putString(
                    "sign_in_day", "push_sign_in_date",
                    TaskCenterManager.dateFormat.format(Calendar.getInstance().time)
                )
            }
            // isFromNotification already holds the value, so later reads of this intent's
            // IS_NOTIFICATION extra give false.
            intent.removeExtra("IS_NOTIFICATION")
            val pushType = intent.getStringExtra("PUSH_TYPE") ?: ""
            val pushId = intent.getStringExtra("PUSH_ID") ?: ""
            val jumpTo = intent.getStringExtra("jumpTo") ?: ""
            val jumpToDetail = intent.getStringExtra("jumpToDetail") ?: ""
            when (pushType) {
                "PUSH_TYPE_WORK_STATE_CHANGED" -> {
                    // replace drops every "reject_" in the string, so "reject_abc" opens the
                    // not-approve page with the work URL "abc"; any other value is passed as the
                    // work id.
                    if (jumpTo.startsWith("reject_")) {
                        val workUrl = jumpTo.replace("reject_", "")
                        val workIntent = Intent(this, WorkNotApproveActivity::class.java)
                        workIntent.putExtra("work_url", workUrl)
                        startActivityLogged(this, workIntent)
                    } else {
                        val workIntent = Intent(this, WorkDetailActivity::class.java)
                        workIntent.putExtra("work_id", jumpTo)
                        workIntent.putExtra("from", "from_push")
                        startActivityLogged(this, workIntent)
                    }
                }
                "PUSH_TYPE_PK" -> handlePushJump(jumpTo)
                "PUSH_TYPE_FUNCTION" -> handlePushJump(jumpTo)
                "PUSH_TYPE_PK_TOPIC_VOTE" -> handlePushJump(jumpTo)
                else -> {
                    // Face and Beauty start the editor with request code 1 and Cloth with code 2;
                    // their results come back to onActivityResult. The festival page opens only
                    // when jumpTo equals a non-empty StickerTag from the config.
                    val stickerTag = ConfigLoader.config.getMap("EventOperation").getMap("PrivaRio")
                        .getString("StickerTag")
                    if (jumpTo == "Face") {
                        val extras = Bundle()
                        extras.putBoolean("is_face", true)
                        extras.putBoolean("is_require_result", true)
                        extras.putInt("Source", 0)
                        val editIntent = Intent(this, CreateAvatarActivity::class.java)
                        editIntent.putExtras(extras)
                        startActivityForResultLogged(this, editIntent, 1)
                    } else if (jumpTo == "Beauty") {
                        val extras = Bundle()
                        extras.putBoolean("is_face", true)
                        extras.putBoolean("is_beauty", true)
                        extras.putBoolean("is_require_result", true)
                        extras.putInt("Source", 0)
                        val editIntent = Intent(this, CreateAvatarActivity::class.java)
                        editIntent.putExtras(extras)
                        startActivityForResultLogged(this, editIntent, 1)
                    } else if (jumpTo == "Cloth") {
                        val extras = Bundle()
                        extras.putBoolean("is_face", false)
                        extras.putBoolean("is_require_result", true)
                        extras.putInt("Source", 0)
                        val editIntent = Intent(this, CreateAvatarActivity::class.java)
                        editIntent.putExtras(extras)
                        startActivityForResultLogged(this, editIntent, 2)
                    } else if (jumpTo == "Photo") {
                        navigateToPrivario(jumpToDetail)
                    } else if (jumpTo == "Sticker") {
                        uiDelegate.navigateTo("Sticker")
                    } else if (jumpTo == "Avatar") {
                        mainActivityViewModel.setAvatarEditorOpen(true)
                    } else if (jumpTo == "Vote") {
                        AnalyticsLogger.logEvent("App_Vote_Page_Show", "From", "Push")
                        navigateToTab("pk")
                    } else if (jumpTo == stickerTag && !TextUtils.isEmpty(stickerTag)) {
                        val festivalIntent = Intent(this, FestivalActivity::class.java)
                        festivalIntent.putExtra("FestivalFrom", "push")
                        startActivityLogged(this, festivalIntent)
                    }
                }
            }
            // push_click is logged for every notification open, whatever its type; the
            // type-specific events follow.
            AnalyticsLogger.logEvent("push_click", "type", AppHelpers.mapPushType(pushType))
            when (pushType) {
                "PUSH_TYPE_CONTENT" -> {
                    val params = AppHelpers.buildContentParams(pushId)
                    params["Country"] = Locale.getDefault().country
                    AppHelpers.logEvent(params, "Notification_ContentPush_Clicked")
                    // Content pushes log a second, country-suffixed event for the ten listed
                    // countries. For example, "FR" also logs
                    // "Notification_ContentPush_Clicked_FR", while an unlisted country logs only
                    // the plain event.
                    val country = Locale.getDefault().country
                    when (country) {
                        "BR", "ES", "FR", "IN", "IT", "MX", "PH", "RU", "TR", "US" ->
                            AppHelpers.logEvent(
                                AppHelpers.buildContentParams(pushId),
                                "Notification_ContentPush_Clicked_" + country
                            )
                    }
                }
                "PUSH_TYPE_REMOTE" ->
                    AppHelpers.logEvent(AppHelpers.buildContentParams(pushId), "App_Remote_Notification_Click")
                "PUSH_TYPE_WORK_STATE_CHANGED" ->
                    AppHelpers.logEvent(AppHelpers.buildPushEvent(pushId), "Notification_PK_Work_State_Change_Click")
                "PUSH_TYPE_PK" ->
                    AppHelpers.logEvent(AppHelpers.buildPushParams(pushId), "Notification_PK_Click")
                "PUSH_TYPE_FUNCTION" ->
                    AppHelpers.logEvent(AppHelpers.buildContentParams(pushId), "Notification_FunctionPush_Clicked_DIY")
                "PUSH_TYPE_PK_TOPIC_VOTE" -> {
                    val params = AppHelpers.buildPushEvent(pushId)
                    AppHelpers.logEvent(params, "topicpush_click")
                    AppHelpers.logCountryEvent(params, "topicpush_click")
                }
            }
        }

        // The activity becomes the recommendation target for photo and sticker; onDestroy removes
        // both keys from the providers and cacheMap maps.
        RecommendManager.register("photo", this)
        RecommendManager.register("sticker", this)

        RecommendManager.cacheMap.put("photo", this)
        RecommendManager.cacheMap.put("sticker", this)

        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("pk_group", "enablePk", "true")

        RequestQueue.enqueue(ConfigRequest(false, ConfigCallback()))
        TextFilterUtils.ensureBadWordsLoaded(applicationContext)

        // With no stored access token, only the login runs. With a token, the data loads start and
        // the push token, portrait and user name steps run only where their stored values are
        // still missing.
        val accessToken = PreferenceUtils.getString("avatar_user_sp", "user_access_token", "")
        if (accessToken.length == 0) {
            val viewModel = avatarViewModel
            viewModel.viewModelScope.launch { viewModel.fetchLogin() }
        } else {
            val viewModel = avatarViewModel
            viewModel.viewModelScope.launch { viewModel.viewModelLoadCoroutine() }
            avatarViewModel.loadChallenge("all")
            if (!PreferenceUtils.getBoolean("avatar_user_sp", "message_token_is_set", false)) {
                avatarViewModel.registerPushToken()
            }
            val portrait = PreferenceUtils.getString("avatar_user_sp", "user_portrait", "")
            if (portrait.length == 0) {
                avatarViewModel.uploadPortrait()
            }
            val userName = PreferenceUtils.getString("avatar_user_sp", "user_name", "")
            if (userName.length == 0) {
                avatarViewModel.createChallenge(null)
            }
        }

        // Login info and daily bonus updates go to MainActivityObserver 2 and 3.
        avatarViewModel.loginInfoLive.observe(this, MainActivityObserver(this, 2))

        DailyBonusState.updates.observe(this, MainActivityObserver(this, 3))

        // The page-show event carries the raw "from" extra, and is skipped when the extra is
        // missing or empty.
        val fromExtra = intent.getStringExtra("from")
        if (fromExtra != null && !TextUtils.isEmpty(fromExtra)) {
            AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", fromExtra)
        }

        if (ScreenUtils.isNewUser()) {
            Analytics2.logInfo("App_NewUser_MainPage_Show")
        }

        AdManager.preload()

        // The contains check keeps a second add from putting this activity into the foreground
        // listeners twice.
        val listeners = ForegroundTracker.getInstance().listeners
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
        supportFragmentManager.addOnBackStackChangedListener(this)

        val homepageTestEnabled: Boolean
        if (!IssueBridge.enabled) {
            homepageTestEnabled = false
        } else {
            AbTestFlags.homepageChecked = true
            homepageTestEnabled = IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }
        // Mode 2 is the homepage test group and 1 the rest; the queue reloads only when the mode
        // changes, under the TaskQueue class lock.
        val newMode = if (homepageTestEnabled) 2 else 1
        synchronized(TaskQueue::class.java) {
            if (TaskQueue.mode != newMode) {
                TaskQueue.mode = newMode
                TaskQueue.reload()
            }
        }
        // The prompt tasks registered here are removed in onDestroy by their TipType and BonusType
        // ids.
        TaskQueue.register(MainActivityPromptTask(this, 0), TipType.CHALLENGE_FIRST_COMMIT_GUIDE, BonusType.CHALLENGE_FIRST_COMMIT_GUIDE)
        TaskQueue.registerTip(MainActivityPromptTask(this, 1), TipType.INS_GUIDE)
        TaskQueue.register(MainActivityPromptTask(this, 2), TipType.WORK_STATE_CHANGE, BonusType.WORK_STATE_CHANGE)

        val apGroupTask = MainActivityPromptTask(this, 3)

        TaskQueue.registerTip(ContentRecommendTask(), TipType.DAILY_RECOMMENDATION_TIPS)

        // The group task is always stored among the bonus tasks under key 2, and made active only
        // in mode 2.
        TaskQueue.bonusTasks.put(2, apGroupTask)
        if (TaskQueue.mode == 2) {
            TaskQueue.activeTasks.put(2, apGroupTask)
        }

        // A fresh router is made before the handleIntent call below, so this launch's deep link
        // can be opened.
        deepLinkRouter = ActionRouter()

        // No guide is waited for in either group (nothing posts sessionEvent): popups may run at once, from
        // a fresh queue as after the guide (onGuidanceShown), and the intent is handled here.
        mainActivityViewModel.guideFinished.value = true
        needsUpdate = false
        // On restore the intent is not handled again, so a jump is not repeated after recreation.
        if (savedInstanceState == null) handleIntent(intent)

        // Mirrors the started state into the view model on ON_START and ON_STOP.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onActivityStart() {
                mainActivityViewModel.activityStarted.setValue(true)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onActivityStop() {
                mainActivityViewModel.activityStarted.setValue(false)
            }
        })

        for (key in keys) {
            HomePopupManager.entranceTargets.put(key, this)
        }

        popupViewModel.voteEvent.observe(this, MainActivityObserver(this, 0))
        popupViewModel.photoEvent.observe(this, MainActivityObserver(this, 1))

        // When a match reward is pending, its amount from lazyStateHolder (read as a Number) is
        // added to the coins and the preference flag is cleared, so it is paid once.
        if (mainActivityViewModel.lastMatchReward.value == true) {
            CoinViewModel.getInstance().addCoins((mainActivityViewModel.lazyStateHolder.value as Number).toInt())
            PreferenceUtils.putBoolean("match_challenge", "last_match_reward", false)
        }
    }

    /**
     * Undoes onCreate's setup: the plain background is restored, the listeners and the task,
     * recommendation and entrance registrations are removed, and the home native ad is released
     * when the ad SDK resolves one for its placement.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.setBackgroundDrawableResource(R.color.main_bg_color)
        supportFragmentManager.removeOnBackStackChangedListener(this)
        val foregroundListeners = ForegroundTracker.getInstance().listeners
        foregroundListeners.remove(this)
        val tipTypes = arrayOf(TipType.CHALLENGE_FIRST_COMMIT_GUIDE, TipType.INS_GUIDE, TipType.WORK_STATE_CHANGE, TipType.DAILY_RECOMMENDATION_TIPS)
        for (index in tipTypes.indices) {
            val id = tipTypes[index].id
            TaskQueue.tipTasks.remove(id)
            TaskQueue.activeTasks.remove(id)
        }
        val types = arrayOf(BonusType.CHALLENGE_FIRST_COMMIT_GUIDE, BonusType.WORK_STATE_CHANGE, BonusType.TYPE_AP_GROUP)
        for (index in types.indices) {
            val id = types[index].id
            TaskQueue.bonusTasks.remove(id)
            TaskQueue.activeTasks.remove(id)
        }
        RecommendManager.providers.remove("photo")
        RecommendManager.providers.remove("sticker")
        RecommendManager.cacheMap.remove("photo")
        RecommendManager.cacheMap.remove("sticker")
        for (key in keys) {
            HomePopupManager.entranceTargets.remove(key)
        }
        val placementName = AdsConfig.getInstance().placementName
        val provider = AdsSdk.provider
        val ad = provider?.getAd(placementName)
        if (ad != null) {
            AdLoader.release(ad)
        }
    }

    /**
     * A new router lets this intent's deep link open even if the previous one was handled. Only
     * the intentTarget route calls setIntent, so for other targets getIntent still returns the
     * earlier intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        deepLinkRouter = ActionRouter()
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // The 24-hour avatar metrics are logged once per install: after initTime is at least
        // 86,400,000 ms old, the flag and its preference are set. The test group is read once per
        // process before each value is logged.
        if (!MultiFaceUtils.log24Enabled) {
            val sharedPrefs = MultiFaceUtils.keyPrefix
            val initTime = PreferenceUtils.getLong(-1L, sharedPrefs, "initTime")
            if (initTime > 0 && System.currentTimeMillis() - initTime >= 86_400_000L) {
                val value = AvatarRepository.getInstance().getAvatarCount()
                if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                IssueBridge.logValue("issue-84rt02f3m", "after24h_avatar_count", value.toDouble())
                if (!CoinViewModel.getInstance().isVip()) {
                    // Non-VIP users also log avatars beyond the daily gift limit; for example, 5
                    // avatars with a limit of 2 log 3.
                    val unlockedCount = AvatarRepository.getInstance().getAvatarCount() - DailyGiftStorage.getDailyGiftLimit()
                    if (!AvatarUtils.remoteConfigFetched && IssueBridge.enabled) {
                        AvatarUtils.remoteConfigFetched = true
                        IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                    }
                    IssueBridge.logValue("issue-84rt02f3m", "after24h_unlocked_count", unlockedCount.toDouble())
                }
                MultiFaceUtils.log24Enabled = true
                PreferenceUtils.putBoolean(sharedPrefs, "log24count", true)
            }
        }
        if (!ChallengePhotoUtils.log24CountEnabled) {
            val initTime = PreferenceUtils.getLong(-1L, MapUtils.getUpdateInfoKey(), "initTime")
            if (initTime > 0 && System.currentTimeMillis() - initTime >= 86_400_000L) {
                val voteCount = PreferenceUtils.getInt(0, "vote_sp", "vote_count")
                // Vote counts under 30 are logged as the exact number, 30 to 40 as "30-40" and
                // anything higher as "40+"; for example 35 gives "30-40" and 41 gives "40+".
                val bucket = if (voteCount < 30) {
                    voteCount.toString()
                } else if (30 <= voteCount && voteCount < 41) {
                    "30-40"
                } else {
                    "40+"
                }
                AnalyticsLogger.logEvent("App_After24h_Voted_Count", "Count", bucket)
                ChallengePhotoUtils.log24CountEnabled = true
                PreferenceUtils.putBoolean("vote_sp", "log24count", true)
            }
        }
        // A deferred link returns before the post below, so on that resume the popup check does
        // not run and hasJumpTarget and isFromNotification are not cleared.
        if (shouldDeferDeepLink) {
            val app = BaseApplication.instance as ATApplication
            app.deferredDeepLink.setValue(false)
            ScreenUtils.openDeferredLink(this, 0, "DeferredDeepLinking")
            return
        }
        // checkPendingPopup runs before hasJumpTarget is cleared, so a jump target set by the
        // intent handled in this cycle still blocks the popup on this resume and stops blocking
        // later ones. The activity is RESUMED (isForeground) only once onResume has returned.
        handler.post {
            checkPendingPopup()
            hasJumpTarget = false
            if (isFromNotification) {
                isFromNotification = false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current tab is stored under "current_tab" before super saves the rest of the state.
        val tabTag = uiDelegate.getCurrentTab()
        outState.putString("current_tab", tabTag)
        super.onSaveInstanceState(outState)
    }
}

// onDestroy's names for freeing the home native ad: its placement, found again through the ad SDK's
// placement store, then destroyed.
private fun AdsConfig.Companion.getInstance() = nativeAdPlacement
private val ads.model.AdMeta.placementName get() = placement
/**
 * May be null, which is why onDestroy reaches getAd through ?. and skips the release.
 */
private val AdsSdk.provider get() = config
/**
 * Resolves the placement name to an ad through the SDK's fallback lookup; a null result means
 * there is nothing to release.
 */
private fun app.ads2.AdUnitProvider.getAd(placementName: String) = resolveFallbackAdUnit(placementName)
/**
 * Releasing the ad means handing it to AdManager.destroyAd.
 */
private fun AdLoader.Companion.release(ad: ads.model.AdMeta) = AdManager.destroyAd(ad)
