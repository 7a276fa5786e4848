/*
 * A bottom dialog shown when the user lacks coins, offering a subscription, a rewarded video that
 * grants coins, and a native ad. Its arguments fix the needed coin count and an origin string. The
 * origin picks the ad placement names and which analytics and experiment events fire. onCreateView
 * binds the views, and onViewCreated wires the three click handlers and decides whether to show
 * the native ad. onResume reads the TaskStateViewModel flags to log the video as shown and, after
 * a reward, add coins and close once the balance covers coinCount.
 */
package app.coin2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.adbanner.EventHandler
import app.coin.AdEventHandler
import app.coin.price.PurchaseStore
import app.experiments.ExperimentToggleTask
import app.ui.util.ViewUtils
import app.utils.TextFilterUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.ads.TaskStateViewModel
import app.ads2.AdsSdk
import app.avatar.tracking.EditCategory
import app.avatar.util.AbTestFlags
import app.ui2.BaseBottomDialog
import app.clothes.ui2.ClothesViewModel
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.issue.IssueBridge
import app.photo.ui.DialogBuilder
import adutil.AdUtils
import app.avatar4.ScreenUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.CustomProgressView
import java.util.concurrent.TimeUnit

/**
 * Expects arguments carrying coin_key and origin_key. Without arguments, origin and both placement
 * names stay unset, and the first read of any of them throws UninitializedPropertyAccessException.
 */
class InsufficientCoinDialog : BaseBottomDialog() {
    companion object {
        /**
         * Used both to open the subscription screen and to recognise its result in
         * onActivityResult.
         */
        const val UNLOCK_CLOTHES_REQUEST_CODE = 0
    }

    /**
     * This is the activity-scoped instance, so the purchaseEvents reached through getStoreState
     * are shared with the host activity.
     */
    val viewModel: ClothesViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated and read in onResume, so it relies on the view being created
     * before the first resume.
     */
    lateinit var adViewModel: TaskStateViewModel

    lateinit var iv_back: AppCompatImageView
    lateinit var tv_watch_video: AppCompatTextView
    lateinit var vl_share_free_trial: ConstraintLayout
    lateinit var vl_share_watch_video: ConstraintLayout
    lateinit var iv_loading: CustomProgressView
    lateinit var tv_preparing: AppCompatTextView
    lateinit var iv_watch_video: AppCompatImageView
    lateinit var ads_container: FrameLayout

    /**
     * Coins the pending purchase needs; after a reward it is compared with
     * PurchaseStore.getStarCount.
     */
    var coinCount = 0
    lateinit var origin: String
    lateinit var nativeDrataZa: String
    /**
     * Set only when a native ad is actually shown here, so releaseAd destroys an ad only in that
     * case.
     */
    var nativeAdShown = false
    lateinit var rewardVideoDrataZa: String
    /**
     * Limits the watch-video analytics to the first tap. onResume resets it when a reward still
     * leaves the coins short.
     */
    var rewardVideoStarted = false

    /**
     * The result can be null, so each caller goes through ?.apply.
     */
    fun getStoreState() = viewModel.purchaseEvents

    /**
     * Undoes the preparing state that the watch-video click sets when no ad was ready.
     */
    fun showWatchVideo() {
        iv_loading.stopLoading()
        tv_preparing.visibility = View.GONE
        iv_watch_video.visibility = View.VISIBLE
        tv_watch_video.visibility = View.VISIBLE
    }

    fun releaseAd() {
        if (nativeAdShown) {
            val placementName = AdConfigProvider.nativeAdPlacement.placement
            // The native placement is mapped through the SDK config's fallback ad unit; if the
            // config or the mapping is missing, nothing is destroyed.
            val placement = AdsSdk.config?.resolveFallbackAdUnit(placementName)
            if (placement != null) {
                AdManager.destroyAd(placement)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying this request code close the dialog, whatever the resultCode.
        if (requestCode == UNLOCK_CLOTHES_REQUEST_CODE) {
            releaseAd()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
        arguments?.let {
            // Missing keys default to 0 coins and the CreateAvatarFace origin.
            coinCount = it.getInt("coin_key", 0)
            origin = it.getString("origin_key", "CreateAvatarFace")
            // The face and clothes origins share the shopping-cart name. Any other origin, MineDex
            // included, falls to the pose name.
            nativeDrataZa = when (origin) {
                "CreateAvatarFace" -> "App_ShoppingCart_Insufficient_Native"
                "CreateAvatarClothes" -> "App_ShoppingCart_Insufficient_Native"
                "RecommendClothes" -> "App_AfterClothesSave_Insufficient_Native"
                "Decoration" -> "App_Background_Insufficient_Native"
                else -> "App_AvatarShare_Pose_Insufficient_Native"
            }
            // Same mapping as the native name, for the rewarded-video placement.
            rewardVideoDrataZa = when (origin) {
                "CreateAvatarFace" -> "App_ShoppingCart_Insufficient_RewardedVideo"
                "CreateAvatarClothes" -> "App_ShoppingCart_Insufficient_RewardedVideo"
                "RecommendClothes" -> "App_AfterClothesSave_Insufficient_RewardedVideo"
                "Decoration" -> "App_Background_Insufficient_RewardedVideo"
                else -> "App_AvatarShare_Pose_Insufficient_RewardVideo"
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val theme = theme
        return DialogBuilder(
            this,
            activity,
            theme,
            5
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_insufficient_coin_lagacy, container)
        iv_back = view.findViewById(R.id.btn_close_dialog_insufficient_coin)
        tv_watch_video = view.findViewById(R.id.txt_watch_video)
        vl_share_free_trial = view.findViewById(R.id.layout_share_free_trial)
        vl_share_watch_video = view.findViewById(R.id.layout_watch_video)
        iv_loading = view.findViewById(R.id.loadingView)
        tv_preparing = view.findViewById(R.id.txt_preparing)
        iv_watch_video = view.findViewById(R.id.img_watch_video)
        ads_container = view.findViewById(R.id.native_ad_insufficient_coin_container)
        // This is the same view as ads_container; the nullable field is what showNative receives.
        nativeAdContainer = view.findViewById(R.id.native_ad_insufficient_coin_container)
        return view
    }

    var nativeAdContainer: FrameLayout? = null

    override fun onResume() {
        super.onResume()
        // Checked on each resume. The shown event is logged only while AdManager still holds a
        // rewarded ad object.
        if (adViewModel.isPlayed) {
            AbTestFlags.record("coininsuff_ad_show")
            val params = mapOf("occasion" to rewardVideoDrataZa)
            if (AdManager.rewardedVideoAd != null) params.size
            if (AdManager.rewardedVideoAd != null) {
                mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap("Ad_Reward_Video_Shown", params)
            }
        }
        if (adViewModel.isClicked) {
            // Adds a fresh AdUtils.getRandomDimension amount, then compares the stored count with
            // coinCount. Needing 30 with 30 stored closes the dialog. Needing 30 with 20 stored
            // re-tracks the alert and lets another video start.
            CoinViewModel.getInstance().addCoins(AdUtils.getRandomDimension())
            if (coinCount <= PurchaseStore.getStarCount()) {
                dismissAllowingStateLoss()
            } else {
                getStoreState()?.apply {
                    trackInsufficientCoinAlert()
                }
                rewardVideoStarted = false
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this dialog rather than the activity, so the ad flags belong to this dialog
        // instance.
        adViewModel = ViewModelProvider(this).get(TaskStateViewModel::class.java)
        // The label's amount comes from its own call to getRandomDimension, separate from the one
        // in onResume.
        tv_watch_video.text = getString(R.string.watch_free_video, AdUtils.getRandomDimension())
        ViewUtils.setOnSingleClickListener(iv_back) {
            getStoreState()?.apply {
                // The face and beauty pages are avatar edit and the clothes page is cloth edit, as in
                // AvatarTracker.trackInsufficientCoinAlert.
                when (currentTab) {
                    EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> {
                        app.dispatch3.AnalyticsLogger.logEvent("App_AvatarEdit_ShoppingCart_CoinInsufficient_Alert_CloseButton_Clicked")
                    }
                    EditCategory.CLOTHES -> {
                        app.dispatch3.AnalyticsLogger.logEvent("App_ClothEdit_ShoppingCart_CoinInsufficient_Alert_CloseButton_Clicked")
                    }
                    else -> {}
                }
            }
            // The native ad is released before closing, matching the subscription-result path.
            releaseAd()
            dismissAllowingStateLoss()
        }
        ViewUtils.setOnSingleClickListener(vl_share_free_trial) {
            getStoreState()?.apply {
                val params = hashMapOf("Content" to "VIP")
                when (currentTab) {
                    EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> {
                        params.size
                    }
                    EditCategory.CLOTHES -> {
                        params.size
                    }
                    else -> {}
                }
            }
            // Returns through onActivityResult with UNLOCK_CLOTHES_REQUEST_CODE, which closes the
            // dialog.
            ScreenUtils.openSubscription(this, UNLOCK_CLOTHES_REQUEST_CODE, "InsufficientCoin")
        }
        ViewUtils.setOnSingleClickListener(vl_share_watch_video) {
            // The analytics block runs only until onResume clears the flag, but everything from
            // the origin logging down runs on every tap.
            if (!rewardVideoStarted) {
                rewardVideoStarted = true
                getStoreState()?.apply {
                    val params = hashMapOf("Content" to "RewardVideo")
                    when (currentTab) {
                        EditCategory.FIRST_FACE, EditCategory.NON_FIRST_FACE, EditCategory.BEAUTY -> {
                            params.size
                        }
                        EditCategory.CLOTHES -> {
                            params.size
                        }
                    }
                }
            }
            // Origin-specific logging. The three edit origins also read the homepage experiment
            // flag, but only while AbTestFlags.homepageTestChecked is false, before logging their
            // value. MineDex logs one event, and other origins log nothing here.
            when (origin) {
                "Decoration" -> {
                    TextFilterUtils.logEvent("ad_chance_bg_edit_lackcoin_rewardvideo")
                    // Read the homepage experiment flag once before reporting to the experiment
                    if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                        AbTestFlags.homepageTestChecked = true
                        IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                    }
                    IssueBridge.logValue("issue-84rszyrhu", "ad_chance_bgedit_insufficient_rewardvideo", null)
                }
                "CreateAvatarClothes" -> {
                    TextFilterUtils.logEvent("ad_chance_clothes_edit_lackcoin_rewardvideo")
                    IssueBridge.runOrQueue(ExperimentToggleTask("ad_chance_clothcoininsufficient_rewardvideo", 1))
                    if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                        AbTestFlags.homepageTestChecked = true
                        IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                    }
                    IssueBridge.logValue("issue-84rszyrhu", "ad_chance_clothedit_insufficient_rewardvideo", null)
                }
                "CreateAvatarFace" -> {
                    TextFilterUtils.logEvent("ad_chance_face_edit_lackcoin_rewardvideo")
                    if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
                        AbTestFlags.homepageTestChecked = true
                        IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
                    }
                    IssueBridge.logValue("issue-84rszyrhu", "ad_chance_faceedit_insufficient_rewardvideo", null)
                }
                "MineDex" -> {
                    TextFilterUtils.logEvent("ad_chance_pose_edit_lackcoin_rewardvideo")
                }
            }
            val placement = AdConfigProvider.rewardAdPlacement
            // Readiness is reported under the rewarded placement name before deciding whether to
            // show the ad now or wait for one.
            val available = AdManager.isAdReady(placement.placement)
            AppUtils.reportDrataZa(rewardVideoDrataZa, available)
            AbTestFlags.record("coininsuff_ad_chance")
            if (available) {
                // AdEventHandler of kind 3 receives this ad's events for the dialog.
                AdManager.showRewardedVideo(
                    this, rewardVideoDrataZa,
                    null,
                    AdEventHandler(this, 3)
                )
            } else {
                // No ad is ready, so the dialog shows the preparing state and starts a load unless
                // one is already running or AdManager is not initialized. It then polls once a
                // second on the main thread through EventHandler of kind 11.
                iv_loading.startLoading()
                tv_preparing.visibility = View.VISIBLE
                iv_watch_video.visibility = View.GONE
                tv_watch_video.visibility = View.GONE
                if (AdManager.initialized && !AdManager.rewardedLoading) {
                    AdManager.rewardedLoader.load()
                }
                val disposable = Observable.interval(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { EventHandler(this, 11).invoke(it) })
                // Kept in disposables so the interval subscription is tracked instead of being
                // dropped.
                disposables.add(disposable)
            }

        }

        // A native ad is considered only when ads are allowed and diamond purchase is possible;
        // otherwise its container stays hidden.
        if (ScreenUtils.isAdAllowed() && CoinViewModel.getInstance().canBuyWithDiamonds()) {
            val placement = AdConfigProvider.nativeAdPlacement
            val available = AdManager.isAdReady(placement.placement)
            AppUtils.reportDrataZa(nativeDrataZa, available)
            if (origin == "MineDex") {
                TextFilterUtils.logEvent("ad_chance_avatarshare_pose_insufficient_native")
            }
            if (available) {
                // Set before showing, so releaseAd knows to destroy this ad when the dialog
                // closes.
                nativeAdShown = true
                ads_container.visibility = View.VISIBLE
                if (origin == "Decoration") {
                    IssueBridge.runOrQueue(ExperimentToggleTask("backgoundpage_native_show", 3))
                }
                // nativeAdContainer was assigned in onCreateView, so the !! holds once the view
                // exists.
                AdManager.showNative(this, nativeDrataZa, nativeAdContainer!!)
            } else {
                ads_container.visibility = View.GONE
                // Nothing is shown now; the load prepares native ads for a later opening.
                AdManager.loadNativeAds()
            }
        } else {
            ads_container.visibility = View.GONE
        }

        // The total-show event fires for every origin, then at most one origin-specific event;
        // unlisted origins add none.
        TextFilterUtils.logEvent("lackcoin_total_show")
        if (origin == "Decoration") {
            TextFilterUtils.logEvent("lackcoin_bg_alert_show")
        } else if (origin == "MineDex") {
            TextFilterUtils.logEvent("lackcoin_pose_alert_show")
        } else if (origin == "CreateAvatarClothes") {
            TextFilterUtils.logEvent("lackcoin_clothes_alert_show")
        } else if (origin == "CreateAvatarFace") {
            TextFilterUtils.logEvent("lackcoin_face_alert_show")
        }

        // The alert is tracked once here on creation, and again in onResume after a reward that
        // leaves the coins short.
        getStoreState()?.apply {
            trackInsufficientCoinAlert()
        }

        AbTestFlags.record("coininsuff_alert_show")

        // The homepage experiment flag is read at most once while homepageTestChecked stays false,
        // before the show is logged to the experiment.
        if (!AbTestFlags.homepageTestChecked && IssueBridge.enabled) {
            AbTestFlags.homepageTestChecked = true
            IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }
        IssueBridge.logValue("issue-84rszyrhu", "insufficient_show", null)
    }
}
