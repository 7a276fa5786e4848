/*
 * Runs the app's home page: the fragment picks one page delegate based on the resolved style, then
 * links the shared view models, the event bus, RecommendManager and TaskQueue to itself while its
 * view exists. onCreateView sets pageDelegate, and every later step that touches the page goes
 * through it, so onCreateView must run first. onViewCreated registers the observers, event
 * handlers, recommendation slots and tip and bonus callbacks, and onDestroyView removes the
 * registry entries again. Entrance methods log experiment and analytics events and then start
 * editor, gallery, decoration, game or tab screens. The companion keeps recommendation counters in
 * the "recommendation_sp" preferences and wraps activity launches with a log line and a
 * null-intent guard.
 */
package app.mainpage

import app.dispatch3.AnalyticsLogger
import app.avatar.util.AbTestFlags
import app.avatar.render.AvatarUtils
import adutil.AdUtils
import app.ads.AdManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import androidx.activity.ComponentActivity
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.avatar.listener.AvatarViewModel
import app.avatareditor.AvatarEditorHelper
import app.ui2.BaseFragment
import app.background.select.DispatchingCallback
import app.coin.ClothesColorModel
import app.coin.ColorStateProvider
import com.safedk.android.utils.Logger
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.core.ShopUtils
import app.core.AppHelper
import app.dispatch.LoadCallbackDispatcher
import app.dispatch.TaskRunnable
import events.EventBus
import app.experiments.ExperimentToggleTask
import app.avatar.gallery.AvatarGalleryActivity
import app.gallery2.GalleryFragment
import app.util6.Analytics2 as AvatarImages
import app.selrodex.GlideRequestManager as ImageRequests
import app.issue.IssueBridge
import launch.LaunchState
import mobi.elmerio.selvolix.activity.MainActivity
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity
import mobi.elmerio.selvolix.avatarshare.MineDexActivity
import mobi.elmerio.selvolix.decoration.DecorationActivity
import mobi.elmerio.selvolix.game.RenriMexEntranceActivity
import mobi.elmerio.selvolix.festival.FestivalActivity
import app.privario.EditorViewHolder
import app.home.popup.HomePopupManager
import app.home.popup.RecommendViewModel
import app.prefs.PreferenceUtils
import app.coin.price.CoinViewModel
import app.recommend.AvatarChangeListener
import app.recommend.AvatarStateHolder
import app.recommend.PartSelectionListener
import app.recommend.RecommendManager
import app.decoration2.StyleResolver
import app.ads.util.MainThreadUtils
import app.utils.BonusType
import app.utils.TaskQueue
import app.utils.TipType
import app.home.ui.HomeActionLambda
import app.home.ui.HomeTipView
import app.home.ui.HomeFragmentDelegate
import app.home.ui.HomeViewController
import app.home.ui.HomeViewDelegate
import app.home.ui.HomeViewHolder
import app.ui.util.ViewUtils
import app.mainpage.HomeEventObserver as AdsConfig
import app.mainpage.GuidanceObserver as DailySignInCallback
import app.mainpage.FragmentHolder as TipCallback
import app.mainpage.HomeEventTask as ClothesImageLoader
import app.mainpage.AvatarRenameCallback as AppConfigManager

/**
 * Serves as the color-state provider, avatar-change listener and part-selection listener for
 * RecommendManager; most of those callbacks pass their strings to pageDelegate, and isActive and
 * isValidTarget are gated on isAvatarReady.
 */
class HomeFragment : BaseFragment(), ColorStateProvider, AvatarChangeListener, PartSelectionListener {

    /**
     * pageDelegate is assigned here, before onViewCreated calls onViewReady on it, and the
     * delegate builds and returns the view tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The page layout variant is chosen by the ordinal of the resolved style
        this.pageDelegate = when (StyleResolver.resolveStyle().ordinal) {
            // Ordinals 3, 4 and 7 share HomeFragmentDelegate with variants 1, 0 and 2; for
            // example, ordinal 6 gives HomeViewController, and any ordinal outside 3..7 falls back
            // to HomeViewDelegate.
            3 -> HomeFragmentDelegate(this, 1)
            4 -> HomeFragmentDelegate(this, 0)
            5 -> HomeViewHolder(this)
            6 -> HomeViewController(this)
            7 -> HomeFragmentDelegate(this, 2)
            else -> HomeViewDelegate(this)
        }
        return this.pageDelegate.createView(inflater, container)
    }
    /**
     * lateinit: reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var pageDelegate: HomeTipView
    /**
     * Null until onViewCreated fetches the activity-scoped instance, so onHiddenChanged checks it
     * before writing homeVisible.
     */
    @JvmField
    var mainViewModel: AvatarViewModel? = null
    /**
     * Set in onViewCreated from the same activity-scoped provider, so it is shared with other
     * fragments of the host.
     */
    var recommendViewModel: RecommendViewModel? = null
    /**
     * Starts at 1 for the first display and goes up each time the fragment is unhidden; shown,
     * hidden and shown again gives 2.
     */
    var showCount = 1
    /**
     * One-shot flag used by onResume: when true, the next resume plays SOUND_OPT once and clears
     * the flag.
     */
    var soundOptPending: Boolean = false
    var hasPendingAction: Boolean = false

    /**
     * The experiment event fires only when the host is MainActivity and allows a homepage event,
     * while "mainpage_show" is logged on every resume.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null && activity is MainActivity) {
            if (activity.canShowHomepageEvent()) {
                IssueBridge.runOrQueue(ExperimentToggleTask("app_mainpage_show", 0))
            }
        }
        IssueBridge.logEvent("mainpage_show")
        if (this.soundOptPending) {
            // Cleared before the sound plays, so a later resume does not play it again.
            this.soundOptPending = false
            AppSound.play(SoundEffects.SOUND_OPT)
        }
        CoinViewModel.getInstance().showVipReward(requireActivity())
    }

    /**
     * Removes what onViewCreated put into static registries, so they hold no reference to this
     * fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.unregister(this.avatarEventHandler)
        // Lists both DAILY_TASK_BONUS variants, because onViewCreated registers at most one of
        // them depending on the experiment values; each key is removed from both its own map and
        // allCallbacks.
        val tipTypes = arrayOf(
            TipType.MULTI_FACE,
            TipType.PERIPHERAL_GOOD,
            TipType.DAILY_SIGN,
            TipType.HOME_RATE_GIFT,
            TipType.RECOMMENDATION_TIPS,
            TipType.DAILY_TASK_BONUS_A,
            TipType.DAILY_TASK_BONUS_B
        )
        for (tipType in tipTypes) {
            TaskQueue.tipCallbacks.remove(tipType.key)
            TaskQueue.allCallbacks.remove(tipType.key)
        }
        val bonusTypes = arrayOf(BonusType.DAILY_SIGN, BonusType.DAILY_TASK_BONUS_A, BonusType.DAILY_TASK_BONUS_B)
        for (bonusType in bonusTypes) {
            TaskQueue.bonusCallbacks.remove(bonusType.key)
            TaskQueue.allCallbacks.remove(bonusType.key)
        }
        // Matches the two register calls and two cacheMap puts in onViewCreated; "avatar" may also
        // have been registered again by onHiddenChanged.
        RecommendManager.providers.remove("clothes")
        RecommendManager.providers.remove("avatar")
        RecommendManager.cacheMap.remove("face")
        RecommendManager.cacheMap.remove("clothes")
    }

    /**
     * homeVisible mirrors the visibility: hidden=true writes false.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val viewModel = this.mainViewModel
        if (viewModel != null) {
            viewModel.homeVisible.setValue(!hidden)
        }
        if (!hidden) {
            this.showCount++
            RecommendManager.register("avatar", this)
            // Same guard as in onViewCreated: retries the native ad only when the manager is
            // initialized, not loading and not suspended.
            if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
                AdManager.retryNative()
            }
            IssueBridge.runOrQueue(ExperimentToggleTask("app_mainpage_show", 0))
            IssueBridge.logEvent("mainpage_show")
            // AdUtils.isLoading serves as a fetch-once flag for the "style" value: the first show
            // or entrance click sets it, and later ones skip the fetch, while logValue below runs
            // every time.
            if (!AdUtils.isLoading && IssueBridge.enabled) {
                AdUtils.isLoading = true
                IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
            }
            IssueBridge.logValue("issue-84rszzhoz", "homepage_show", null)
        } else {
            // Only HomeViewDelegate has the match-win tip and challenge animation, so hiding stops
            // and removes them there; other delegate types skip this.
            val delegate = this.pageDelegate
            if (delegate is HomeViewDelegate) {
                delegate.matchWinTip.clearAnimation()
                delegate.matchWinTip.visibility = View.GONE
                delegate.ivLottieChallenge.cancelAnimation()
                delegate.ivLottieChallenge.visibility = View.GONE
            }
        }
        var act = activity
        // Runs on hide and on show, and casts the host to MainActivity.
        if (this.isAdded && act != null) {
            (act as MainActivity).setHomeVisible(!hidden)
        }
    }

    /**
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed, not the
     * fragment.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val mainViewModel = ViewModelProvider(requireActivity()).get(AvatarViewModel::class.java)
        this.mainViewModel = mainViewModel
        // A newly created view counts as visible, matching the homeVisible updates in
        // onHiddenChanged.
        mainViewModel.homeVisible.setValue(true)
        val viewModel = ViewModelProvider(requireActivity()).get(AvatarViewModel::class.java)
        viewModel.avatarState.observe(viewLifecycleOwner, AdsConfig(this, 3))
        // avatarChange is created when missing so it can be observed below; after this branch the
        // !! read finds a value.
        if (viewModel.avatarChange == null) {
            viewModel.avatarChange = MutableLiveData()
        }
        viewModel.avatarChange!!.observe(viewLifecycleOwner, DailySignInCallback(this, viewModel, 1))
        viewModel.avatarListState.observe(viewLifecycleOwner, DailySignInCallback(this, viewModel, 2))
        viewModel.avatarCountState.observe(viewLifecycleOwner, DailySignInCallback(this, viewModel, 3))
        viewModel.avatarEvent.observe(viewLifecycleOwner, EventObserver(AppConfigManager(this, viewModel)))
        // The delegate is told the view is ready after the avatar observers are attached and
        // before the coin and recommendation observers.
        pageDelegate.onViewReady()
        CoinViewModel.getInstance().vipState.observe(viewLifecycleOwner, AdsConfig(this, 5))
        CoinViewModel.getInstance().tipState.observe(viewLifecycleOwner, ShowFlagObserver())
        val recommend = ViewModelProvider(requireActivity()).get(RecommendViewModel::class.java)
        this.recommendViewModel = recommend
        recommend.recommendation.observe(viewLifecycleOwner, AdsConfig(this, 0))
        recommend.recommendationDismissed.observe(viewLifecycleOwner, AdsConfig(this, 1))
        recommend.recommendationRefresh.observe(viewLifecycleOwner, AdsConfig(this, 2))
        viewModel.signInState.observe(viewLifecycleOwner, DailySignInCallback(this, viewModel, 0))
        viewModel.taskState.observe(viewLifecycleOwner, AdsConfig(this, 4))
        // true lets the activity's skip flags be checked and a pending popup be posted; the avatar
        // image loads either way.
        refreshBackground(true)
        if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
            AdManager.retryNative()
        }
        // The same handler instance is registered for five event names, and onDestroyView passes
        // that instance to EventBus.unregister.
        val avatarEventHandler = this.avatarEventHandler
        EventBus.register("avatar_feature_updated", avatarEventHandler)
        EventBus.register("selected_avatar_changed", avatarEventHandler)
        EventBus.register("avatar_created", avatarEventHandler)
        EventBus.register("avatar_deleted", avatarEventHandler)
        EventBus.register("pose_saved", avatarEventHandler)
        RecommendManager.register("clothes", this)
        RecommendManager.register("avatar", this)
        RecommendManager.cacheMap.put("face", this)
        RecommendManager.cacheMap.put("clothes", this)
        TaskQueue.register(TipCallback(this, 0), TipType.MULTI_FACE)
        TaskQueue.register(TipCallback(this, 1), TipType.PERIPHERAL_GOOD)
        // Marked after the event and recommendation registrations above have run.
        LaunchState.homeReady = true
        // The task-center alert is registered only when the flag is on and the show time is "both"
        // or "session_start"; with the default "none" nothing is added, and the before-daily-bonus
        // flag picks variant A, otherwise B.
        if (IssueBridge.getBooleanFromIssue("issue-84rszz8jx", "enable_task_center_alert_test", false)) {
            val stringFromIssue = IssueBridge.getStringFromIssue("issue-84rszz8jx", "task_center_alert_show_time", "none")
            if (stringFromIssue == "both" || stringFromIssue == "session_start") {
                val type = if (IssueBridge.getBooleanFromIssue("issue-84rszz8jx", "task_center_alert_show_before_daily_bonus", false)) {
                    Pair(TipType.DAILY_TASK_BONUS_A, BonusType.DAILY_TASK_BONUS_A)
                } else {
                    Pair(TipType.DAILY_TASK_BONUS_B, BonusType.DAILY_TASK_BONUS_B)
                }
                // Registered before the DAILY_SIGN callback on the next line.
                TaskQueue.registerWithBonus(TipCallback(this, 5), type.first, type.second)
            }
        }
        TaskQueue.registerWithBonus(TipCallback(this, 2), TipType.DAILY_SIGN, BonusType.DAILY_SIGN)
        TaskQueue.register(TipCallback(this, 3), TipType.HOME_RATE_GIFT)
        TaskQueue.register(TipCallback(this, 4), TipType.RECOMMENDATION_TIPS)
    }

    /**
     * Returns a fixed model on each call, tagged with the VIP click event name and the "Mainpage"
     * source.
     */
    override fun getColorState(): ClothesColorModel {
        return ClothesColorModel("", false, false, true, 0, "App_MainPage_VIP_Clicked", "Mainpage")
    }

    override fun isActive(): Boolean = isAvatarReady()

    /** HomeEventObserver's name for isAvatarReady: a popup may show only on a visible, attached home. */
    fun canShowPopup(): Boolean = isAvatarReady()

    /**
     * True only when the fragment is added, not detached, removing or hidden, and ScreenUtils
     * reports the activity alive; for example, a home hidden behind another tab gives false.
     */
    fun isAvatarReady(): Boolean {
        return !(this.isDetached || this.isRemoving || this.isHidden) && this.isAdded && ScreenUtils.isActivityAlive(getActivity())
    }

    /**
     * An empty string is rejected before the readiness check.
     */
    override fun isValidTarget(s: String): Boolean {
        return !TextUtils.isEmpty(s) && isAvatarReady()
    }

    /**
     * Both strings go unchanged to the delegate's function tip.
     */
    override fun trackEvent(s1: String, s2: String) {
        pageDelegate.showFunctionTip(s1, s2)
    }

    override fun trackAction(s1: String, s2: String) {
        pageDelegate.showSourceTip(s1, s2)
    }

    override fun setPartSelected(s: String) {
        pageDelegate.hideFunctionTip(s, true)
    }

    /**
     * Shows the source tip for the key, then records the recommendation as ignored in the shared
     * AvatarStateHolder state.
     */
    override fun selectCategory(s: String) {
        pageDelegate.setSourceTipVisible(s, true)
        val recommendManager = AvatarStateHolder.state
        recommendManager.onRecommendIgnored(s)
    }

    /**
     * Records the click and hides the tip; for a non-empty key, the last show time is updated only
     * if a new-content key was pending. For example, newContentKey "x" leads to updateLastShowTime
     * and then ""; an empty s leaves the key as it was.
     */
    fun selectPart(s: String) {
        val recommendManager = AvatarStateHolder.state
        recommendManager.onNewContentClicked(s)
        pageDelegate.hideFunctionTip(s, false)
        if (!TextUtils.isEmpty(s)) {
            if (!TextUtils.isEmpty(recommendManager.newContentKey)) {
                recommendManager.updateLastShowTime()
            }
            recommendManager.newContentKey = ""
        }
    }

    /**
     * Created with the fragment, so the same instance is used for EventBus register and unregister
     * across view recreations.
     */
    val avatarEventHandler: DispatchingCallback = DispatchingCallback(this, 16)

    /**
     * Logs the same event as reportGalleryRecommendClick, then opens the gallery through the usual
     * path.
     */
    fun onGalleryRecommendAccepted() {
        AnalyticsLogger.logEvent("App_RecommendSystem_Clicked", "Option", "AvatarGallery")
        showGalleryFragment()
    }

    /**
     * Request 1 comes from openFaceEditor and openBeautyEditor; resultCode 0 is a cancel and is
     * logged as an exit from adding an avatar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == 0 && requestCode == 1) {
            AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "Gallery_AddAvatarExit")
        }
        // Only RESULT_OK goes on; with it, requests 2 (clothes) and 5 (decoration) do nothing
        // here.
        if (resultCode != android.app.Activity.RESULT_OK) return
        if (requestCode == 1) {
            AnalyticsLogger.logEvent("App_MainPage_Show", "Origin", "NewAvatar_Save")
            val bundle = Bundle()
            bundle.putBoolean("is_set_selected_avatar", true)
            // Posted under "avatar_created", one of the names avatarEventHandler listens to, with
            // a flag asking for the new avatar to be selected.
            EventBus.post(bundle, "avatar_created")
        }
    }

    /**
     * When z is true, a skip flag on the activity consumes exactly one check: hasPushJumpTarget
     * first, then isFromDeepLink. Only when neither is set can a popup be posted. The avatar
     * image reloads in every case.
     */
    fun refreshBackground(z: Boolean) {
        if (z && this.isAdded) {
            val activity = requireActivity() as MainActivity
            if (activity.hasPushJumpTarget) {
                (activity).hasPushJumpTarget = false
            } else if ((activity).isFromDeepLink) {
                (activity).isFromDeepLink = false
            } else if (this.isAdded) {
                // The pending-popup check is posted to the main thread only while the home tab is
                // current.
                if (activity.uiDelegate.isHomeTab()) {
                    MainThreadUtils.runOnMainThread(ClothesImageLoader(this, 0))
                }
            }
        }
        // Runs whether or not z is set, so each call reloads the avatar image.
        val clothesImageLoader = ClothesImageLoader(this, 1)
        val avatarImageView = pageDelegate.getAvatarImageView()
        // sourceOf applies !! to the current avatar info, so this throws when there is no current
        // avatar.
        val activeAvatarInfo = AvatarImages.sourceOf(EditorViewHolder.getInstance().getCurrentAvatarInfo())
        (com.bumptech.glide.Glide.with(avatarImageView) as ImageRequests).loadAny(activeAvatarInfo).addListener(LoadCallbackDispatcher<Any>(clothesImageLoader, 9)).into(avatarImageView)
        // The image load above finishes later, so the portrait refresh runs before the image
        // arrives.
        pageDelegate.refreshPortrait()
    }

    /** HomeEventTask 0 (see refreshBackground): the activity posts its pending home popup if one may show now. */
    fun handlePendingAction() = (requireActivity() as MainActivity).checkPendingPopup()

    /**
     * Only HomeViewDelegate gets the tip and the animations; the delayed task at the end is posted
     * for every delegate type.
     */
    fun showMatchWinTip() {
        val delegate = this.pageDelegate
        if (delegate is HomeViewDelegate) {
            delegate.matchWinTip.visibility = View.VISIBLE
            ViewUtils.setClickAction(delegate.matchWinTip, HomeActionLambda(delegate, 13))
            // false means the scale and the alpha keep their own interpolators instead of sharing
            // one.
            val set = AnimationSet(false)
            // Scales from 20% to full size, pivoting on the left edge (x 0.0) and the vertical
            // middle (y 0.5).
            val animation = ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 400
            animation.interpolator = PathInterpolatorCompat.create(0.4f, 0.8f, 0.74f, 1.0f)
            set.addAnimation(animation)
            val animation2: Animation = AlphaAnimation(0.0f, 1.0f)
            animation2.duration = 400
            animation2.interpolator = LinearInterpolator()
            set.addAnimation(animation2)
            delegate.matchWinTip.startAnimation(set)
            delegate.ivLottieChallenge.visibility = View.VISIBLE
            ViewUtils.setClickAction(delegate.ivLottieChallenge, HomeActionLambda(delegate, 14))
            delegate.ivLottieChallenge.playAnimation()
            // After 3 s the delegate runs its own follow-up task on its root view.
            delegate.rootView.postDelayed(TaskRunnable(delegate, 8), 3000L)
        }
        // requireView throws if the view has already been destroyed when this is called.
        requireView().postDelayed(ClothesImageLoader(this, 2), 1000L)
    }

    /**
     * The recommendation state is updated before the state-saved check, so it is recorded even
     * when no fragment is shown.
     */
    fun showGalleryFragment() {
        pageDelegate.hideGuide()
        val recommendManager = AvatarStateHolder.state
        recommendManager.onRecommendClicked("avatar")
        pageDelegate.setSourceTipVisible("avatar", false)
        recommendManager.onRecommendIgnored("avatar")
        val fragmentManager = this.childFragmentManager
        // A transaction committed after the state is saved throws IllegalStateException, so the
        // method returns here and skips the report event too.
        if (fragmentManager.isStateSaved) {
            return
        }
        // Three ways to show the gallery: the "TestGroup1" fragment, the GalleryFragment flag, or
        // else the avatar editor helper.
        if (AvatarUtils.getTestGroup() == "TestGroup1") {
            val tag = "gallery"
            val fragment = fragmentManager.findFragmentByTag(tag)
            // Adds the fragment only when none with the "gallery" tag is present and added, so
            // repeated taps add no duplicates; container id 0 places it in no view container.
            if (fragment == null || !fragment.isAdded) {
                val galleryFragment = AvatarGalleryActivity()
                val transaction = fragmentManager.beginTransaction()
                transaction.add(0, galleryFragment, "gallery")
                transaction.commit()
            }
        } else if (AvatarUtils.useGalleryFragment()) {
            val isEdit = false
            val editable = false
            GalleryFragment.showGallery(fragmentManager, isEdit, editable)
        } else {
            AvatarEditorHelper.show(fragmentManager, false, false)
        }
        AvatarUtils.reportTestGroupEvent("gallery_show")
    }

    /**
     * Opens the editor for clothes (is_face false) with request code 2 and Source 7, marked as
     * coming from home.
     */
    fun openClothesEditor() {
        IssueBridge.runOrQueue(ExperimentToggleTask("fashion_click", 2))
        pageDelegate.hideTutorial()
        // ivtTestFetched makes the ivt test-group fetch happen at most once while the flag stays
        // set, and the click value is logged each time.
        if (!AppHelper.ivtTestFetched && IssueBridge.enabled) {
            AppHelper.ivtTestFetched = true
            IssueBridge.getStringFromIssue("issue-84rt01sdh", "ivt_test_groups", "C")
        }
        IssueBridge.logValue("issue-84rt01sdh", "cloth_click", null)
        if (!AdUtils.isLoading && IssueBridge.enabled) {
            AdUtils.isLoading = true
            IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        IssueBridge.logValue("issue-84rszzhoz", "cloth_click", null)
        val recommendManager = AvatarStateHolder.state
        recommendManager.onRecommendClicked("clothes")
        pageDelegate.setSourceTipVisible("clothes", false)
        recommendManager.onRecommendIgnored("clothes")
        // Clears the "clothes" function tip and any pending new-content key before the editor
        // opens.
        selectPart("clothes")
        val bundle = Bundle()
        bundle.putBoolean("is_face", false)
        bundle.putBoolean("is_require_result", true)
        bundle.putBoolean("is_from_home", true)
        bundle.putInt("Source", 7)
        val activity = requireActivity()
        val intent = Intent(activity, CreateAvatarActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResultLogged(activity, intent, 2)
        AnalyticsLogger.logEvent("App_MainPage_Clothes_Clicked")
    }

    /**
     * Request code 1 means onActivityResult posts "avatar_created" when the face editor returns
     * RESULT_OK.
     */
    fun openFaceEditor() {
        IssueBridge.runOrQueue(ExperimentToggleTask("face_click", 2))
        if (!AdUtils.isLoading && IssueBridge.enabled) {
            AdUtils.isLoading = true
            IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        IssueBridge.logValue("issue-84rszzhoz", "face_click", null)
        val bundle = Bundle()
        bundle.putBoolean("is_face", true)
        bundle.putBoolean("is_require_result", true)
        bundle.putInt("Source", 6)
        val activity = requireActivity()
        val intent = Intent(activity, CreateAvatarActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResultLogged(activity, intent, 1)
        AnalyticsLogger.logEvent("App_MainPage_Face_Clicked")
        // Runs after the launch, unlike openClothesEditor, which clears the part before starting
        // the editor.
        selectPart("face")
    }

    fun openBeautyEditor() {
        IssueBridge.runOrQueue(ExperimentToggleTask("makeup_click", 2))
        if (!AdUtils.isLoading && IssueBridge.enabled) {
            AdUtils.isLoading = true
            IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        IssueBridge.logValue("issue-84rszzhoz", "makeup_click", null)
        // !! throws when there is no current avatar; hasChanges picks "Style", otherwise "Beauty".
        val isStyle = EditorViewHolder.getInstance().getCurrentAvatarInfo()!!.hasChanges
        val params = HashMap<String, String>()
        // The map holds this single entry, and its value is the one logged below.
        params["Type"] = if (isStyle) "Style" else "Beauty"
        AnalyticsLogger.logEvent("App_MainPage_Beauty_Clicked", "Type", params.getValue("Type"))
        val bundle = Bundle()
        bundle.putBoolean("is_face", true)
        bundle.putBoolean("is_require_result", true)
        bundle.putBoolean("is_beauty", true)
        bundle.putInt("Source", 6)
        val activity = requireActivity()
        val intent = Intent(activity, CreateAvatarActivity::class.java)
        intent.putExtras(bundle)
        // Shares request code 1 with the face editor, so a saved beauty edit is handled the same
        // way in onActivityResult.
        startActivityForResultLogged(activity, intent, 1)
        selectPart("face")
    }

    /**
     * homepageTestFetched is shared with openChallenge, so whichever entrance runs first does the
     * fetch.
     */
    fun openAvatarGallery() {
        IssueBridge.runOrQueue(ExperimentToggleTask("avatar_click", 2))
        AnalyticsLogger.logEvent("App_MainPage_Gallery_Clicked")
        if (!AdUtils.isLoading && IssueBridge.enabled) {
            AdUtils.isLoading = true
            IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        IssueBridge.logValue("issue-84rszzhoz", "avatar_click", null)
        HomePopupManager.onPopupShown("avatar")
        if (!AbTestFlags.homepageTestFetched && IssueBridge.enabled) {
            AbTestFlags.homepageTestFetched = true
            IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }
        IssueBridge.logValue("issue-84rszyrhu", "avatargallery_show", null)
        showGalleryFragment()
    }

    /**
     * Request code 5 gets no handling in onActivityResult beyond the shared RESULT_OK check.
     */
    fun openBackgroundDecoration() {
        IssueBridge.runOrQueue(ExperimentToggleTask("background_click", 2))
        if (!AdUtils.isLoading && IssueBridge.enabled) {
            AdUtils.isLoading = true
            IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        IssueBridge.logValue("issue-84rszzhoz", "background_click", null)
        AnalyticsLogger.logEvent("App_MainPage_Background_Clicked")
        val activity = requireActivity()
        startActivityForResultLogged(activity, Intent(activity, DecorationActivity::class.java), 5)
    }

    /** The festival event's entrance on the home page opens the festival screen. */
    fun openBattle() {
        val intent = Intent(requireContext(), FestivalActivity::class.java)
        // Tells the festival screen it was opened from "home"; this launch uses the fragment's own
        // startActivity, not the logged wrapper.
        intent.putExtra("FestivalFrom", "home")
        startActivity(intent)
    }

    /**
     * Starts the screen without asking for a result.
     */
    fun openMineDex() {
        IssueBridge.runOrQueue(ExperimentToggleTask("pose_click", 2))
        val context = requireContext()
        startActivityLogged(context, Intent(context, MineDexActivity::class.java))
        AnalyticsLogger.logEvent("App_MainPage_Share_Clicked")
    }

    fun openRenriMex() {
        ShopUtils.logGameEvent("mainpage_game_clicked")
        AnalyticsLogger.logEvent("mainpage_game_clicked")
        // The first-play flag defaults to true, so the first game click logs "unique_usercount"
        // once and then stores false.
        if (PreferenceUtils.getBoolean("dress_up_game_sp", "is_first_play_game", true)) {
            ShopUtils.logGameEvent("unique_usercount")
            PreferenceUtils.putBoolean("dress_up_game_sp", "is_first_play_game", false)
        }
        HomePopupManager.onPopupShown("game")
        val context = requireContext()
        startActivityLogged(context, Intent(context, RenriMexEntranceActivity::class.java))
    }

    /** True until the festival entrance is first clicked; the first click is logged once. */
    var festivalEntranceFirstShow = true

    // The home page's entrances (HomeActionLambda): activities, or the main tabs by their tags.
    fun openStore() = startActivityLogged(requireContext(), Intent(requireContext(), mobi.elmerio.selvolix.coin.diamond.DiamondCenterActivity::class.java))

    fun openCoinCenter() = startActivityLogged(requireContext(), Intent(requireContext(), mobi.elmerio.selvolix.coin.CoinCenterActivity::class.java))

    /**
     * Reuses openRenriMex, so it logs the same events and shares the same first-play flag.
     */
    fun openSyviNex() = openRenriMex()

    /**
     * The sign-in type is resolved before the fragment is shown through the activity's fragment
     * manager, not childFragmentManager.
     */
    fun openDailySignIn() {
        app.dailyreward.DailySignHelper.resolveSignInType()
        app.dailyreward.DailySignHelper.showDailySignFragment(requireActivity().supportFragmentManager, "homepage", 0, 0, 0, 0)
    }

    fun openPhotoEditor() = openTab("Privario")

    fun openStickers() = openTab("Sticker")

    fun openPkVoting() = openTab("pk")

    fun openProfile() = openTab("profile")

    /**
     * as? gives null for a host that is not MainActivity, and then no navigation happens.
     */
    private fun openTab(tag: String) {
        (activity as? MainActivity)?.uiDelegate?.navigateTo(tag)
    }

    /**
     * Logs two experiment events and the click before launching; the homepage test value is
     * fetched at most once and shared with openAvatarGallery.
     */
    fun openChallenge() {
        IssueBridge.runOrQueue(ExperimentToggleTask("app_challenge_entrancebutton_click", 0))
        IssueBridge.runOrQueue(ExperimentToggleTask("challenge_pick", 2))
        AnalyticsLogger.logEvent("App_MainPage_Challenge_Clicked")
        val activity = requireActivity()
        ScreenUtils.launchChallenge(activity, "Homepage")
        if (!AbTestFlags.homepageTestFetched && IssueBridge.enabled) {
            AbTestFlags.homepageTestFetched = true
            IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }
        IssueBridge.logValue("issue-84rszyrhu", "challenge_show", null)
    }

  /**
   * Static helpers for the hint animations and recommendation reports; they use only preferences
   * and analytics, not fragment state.
   */
  companion object {
    fun reportClothesRecommendClick() {
      AnalyticsLogger.logEvent("App_RecommendSystem_Clicked", "Option", "Clothes")
    }

    fun reportGalleryRecommendClick() {
      AnalyticsLogger.logEvent("App_RecommendSystem_Clicked", "Option", "AvatarGallery")
    }

    /**
     * Reads the stored count (0 if absent) and writes it back plus one, so the first call stores
     * 1.
     */
    fun countClothesRecommendValid() {
      val key = "recommendationValidCount_CLOTHES"
      val fileName = "recommendation_sp"
      PreferenceUtils.putInt(PreferenceUtils.getInt(0, fileName, key) + 1, fileName, key)
    }

    /** HomeViewController's hint animations: the clothes hint and the normal (gallery) hint. */
    fun onClothesHintAnimationStart() = recordClothesRecommendShown()

    fun onNormalHintAnimationStart() = recordGalleryRecommendShown()

    fun onClothesHintAnimationEnd() = countClothesRecommendValid()

    /** HomeViewController's hints: hiding a visible hint reports its click. */
    fun countClothesRecommendClick() = reportClothesRecommendClick()

    fun onNormalHintDismissed() = reportGalleryRecommendClick()

    fun countGalleryRecommendValid() {
      val key = "recommendationValidCount_GALLERY"
      val fileName = "recommendation_sp"
      PreferenceUtils.putInt(PreferenceUtils.getInt(0, fileName, key) + 1, fileName, key)
    }

    /**
     * Stores "CLOTHES" as the last type, increments the daily count and stamps the current time in
     * milliseconds; nothing here resets the daily count.
     */
    fun recordClothesRecommendShown() {
      val fileName = "recommendation_sp"
      PreferenceUtils.putString(fileName, "lastRecommendationType", "CLOTHES")
      PreferenceUtils.putInt(PreferenceUtils.getInt(0, fileName, "dailyRecommendationCount") + 1, fileName, "dailyRecommendationCount")
      PreferenceUtils.putLong(System.currentTimeMillis(), fileName, "lastRecommendationTime")
      AnalyticsLogger.logEvent("App_RecommendSystem_Show", "Option", "Clothes")
    }

    /**
     * Same bookkeeping as recordClothesRecommendShown, with "GALLERY" as the type and a matching
     * event option.
     */
    fun recordGalleryRecommendShown() {
      val fileName = "recommendation_sp"
      PreferenceUtils.putString(fileName, "lastRecommendationType", "GALLERY")
      PreferenceUtils.putInt(PreferenceUtils.getInt(0, fileName, "dailyRecommendationCount") + 1, fileName, "dailyRecommendationCount")
      PreferenceUtils.putLong(System.currentTimeMillis(), fileName, "lastRecommendationTime")
      AnalyticsLogger.logEvent("App_RecommendSystem_Show", "Option", "AvatarGallery")
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null
    fun startActivityForResultLogged(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
      if (intent == null) {
        return
      }
      activity.startActivityForResult(intent, requestCode)
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null
    fun startActivityLogged(context: Context, intent: Intent?) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
      if (intent == null) {
        return
      }
      context.startActivity(intent)
    }
}
}

// The current avatar's image model: the cropped avatar image, as the other avatar views load it.
private fun AvatarImages.Companion.sourceOf(info: app.clothes2.ClothesSelectionState?) = createSubscriptionListener(info!!)

// The no-ads purchase: while it holds, ShowFlagObserver keeps the ads suspended.
private val CoinViewModel.tipState get() = hasDiamondsLive
