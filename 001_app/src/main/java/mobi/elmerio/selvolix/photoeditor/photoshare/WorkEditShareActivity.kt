/*
 * Shows the screen that follows a saved work: it offers a challenge entrance card, a list of share
 * targets and an optional native ad. onCreate picks a controller by the "handily_type" extra and
 * builds workState from the intent and saved state. It then lays out either the big (left) or the
 * small (right) entrance set and fills the list. Share clicks go through onShareItemClick to the
 * controller and the share helpers. A submit result from onActivityResult or onSubmitSuccess marks
 * workState as submitted and posts delayed runnables. workState also picks the preview path,
 * carries the entrance flags and is returned to the caller on back.
 */
package mobi.elmerio.selvolix.photoeditor.photoshare

import app.adbanner.ActivityAccessor
import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.ads2.AdsSdk
import app.dispatch3.AnalyticsLogger
import app.issue.IssueBridge
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHelper
import app.core.AppUtils
import app.core.ClothesHelper
import app.core.DialogHelper
import app.photoedit.CallbackAdapter
import app.avatar.listener.ChallengeViewModel
import app.coin.price.CoinViewModel
import com.bumptech.glide.Glide
import com.safedk.android.utils.Logger
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.selrodex.GlideRequestManager
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util4.DataUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo
import mobi.elmerio.selvolix.view.StretchTextView
import app.popup.PopupUtils
import privacy.ui.PrivacyTextHelper
import torlelia.DiamondPurchaseHandler
import app.avatar4.ScreenUtils
import app.dispatch5.ActivityViewModelFactoryProvider
import app.photoshare.HiltWorkEditShareActivity
import app.dispatch5.ChallengeShareBase
import app.dispatch5.PhotoEditShareHandler
import app.dispatch5.PhotoEditShareUIInfo
import app.dispatch5.PhotoShareViewModel
import app.dispatch5.MineDexHandler
import app.dispatch5.ShareAnimationRunnable
import app.dispatch5.ShareItemAdapter
import app.dispatch5.ShareLazyInitializer
import app.dispatch5.ShareListAdapter
import app.dispatch5.ShareResponseObserver
import app.tasks.TaskCenterManager
import app.ui.util.ViewUtils

class WorkEditShareActivity : HiltWorkEditShareActivity() {

    @JvmField var titleView: AppCompatTextView? = null
    @JvmField var descriptionView: AppCompatTextView? = null
    @JvmField var bottomTextView: AppCompatTextView? = null
    @JvmField var shareTextView: AppCompatTextView? = null
    @JvmField var leftIcon: AppCompatImageView? = null
    @JvmField var leftIconSmall: AppCompatImageView? = null
    @JvmField var rightIcon: AppCompatImageView? = null
    @JvmField var rightIconSmall: AppCompatImageView? = null
    @JvmField var leftImage: AppCompatImageView? = null
    @JvmField var rightImage: AppCompatImageView? = null
    @JvmField var leftLabel: StretchTextView? = null
    @JvmField var leftSubLabel: StretchTextView? = null
    @JvmField var rightLabel: StretchTextView? = null
    @JvmField var rightSubLabel: StretchTextView? = null
    @JvmField var leftLayout: ConstraintLayout? = null
    @JvmField var rightLayout: ConstraintLayout? = null
    @JvmField var leftCard: CardView? = null
    @JvmField var rightCard: CardView? = null
    @JvmField var leftContainer: ConstraintLayout? = null
    @JvmField var rightContainer: ConstraintLayout? = null
    @JvmField var topEntranceText: StretchTextView? = null
    @JvmField var topEntranceTextAlt: StretchTextView? = null
    @JvmField var bottomEntranceText: AppCompatTextView? = null
    @JvmField var rootLayout: ConstraintLayout? = null

    @JvmField var adContainer: FrameLayout? = null
    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Created lazily and under synchronization from ShareLazyInitializer with selector 2. Its
     * shareLiveData is first read in onCreate, where it is observed.
     */
    @JvmField val lazyHelper = AppUtils.createSynchronizedLazy(ShareLazyInitializer(this, 2) as () -> PhotoShareViewModel)

    /**
     * Set to true only by the ad branch in onCreate; showPlacementAd does nothing while it is
     * false.
     */
    @JvmField var adEnabled = false

    /**
     * ChallengeViewModel is resolved on the first read of value, using the store and extras from
     * ActivityAccessor selectors 23 and 24. The first read happens in onCreate, when the
     * controller is built.
     */
    @JvmField val viewModel = ViewModelLazy(
        ChallengeViewModel::class,
        ActivityAccessor(this, 23) as () -> ViewModelStore,
        ActivityViewModelFactoryProvider(this),
        ActivityAccessor(this, 24) as () -> CreationExtras
    )

    /**
     * Assigned at the start of onCreate. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: ChallengeShareBase
    /**
     * Chosen from the remote "pk2_entrance_type" value. It decides which card set onCreate shows
     * and which image view loadPreviewImage fills.
     */
    @JvmField var smallEntrance = false
    /**
     * Starts as the screen width minus 32 dp. onCreate overwrites it with the screen width minus
     * the shown card's start and end margins; a 1080 px screen with 48 px margins gives 984.
     */
    @JvmField var contentWidth = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp(16)
    /**
     * While true, onDoneClick and onBackPressed return without setting a result or finishing.
     */
    @JvmField var finishing = false
    /**
     * An empty default that onCreate replaces or fills before any use.
     */
    @JvmField var workState = WorkStateInfo()

    /**
     * Any value other than "pose", including a missing extra, gives the photo key.
     */
    fun getChallengeName(): String {
        return if (intent.getStringExtra("handily_type") == "pose") "quick_pose_title" else "quick_photo_title"
    }

    /**
     * A missing or null extra becomes an empty string. This path is what entrance clicks and share
     * targets use, and it is the fallback result of onDoneClick.
     */
    fun getContentPath3(): String {
        return DialogHelper.getIntentExtra(this, "KEY_CONTENT_PATH").orEmpty()
    }

    /** Set while a pose submit is in flight (MineDexHandler), cleared by its response. */
    @JvmField var isSubmitting = false

    /**
     * Both entrance containers are toggled, so the call holds whichever of the two is visible.
     */
    fun updateSubmitState(enabled: Boolean) {
        leftLayout?.isEnabled = enabled
        rightLayout?.isEnabled = enabled
    }

    /**
     * Called when a pose submit ends, whether or not it succeeded, to let both entrances take
     * clicks again.
     */
    fun onSubmitFinished() = updateSubmitState(true)

    /** A pose submit succeeded: the same switch to the submitted labels as a photo submit. */
    fun onSubmitSuccess(delay: Long) = scheduleDelayedActions(delay)

    /**
     * The controller must exist before workState is read, since it reads its own extras from the
     * same intent. restoreState runs after the intent values, so a recreated activity keeps what
     * onSaveInstanceState stored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = intent.getStringExtra("handily_type")
        val isPose = type == "pose"

        // Both controllers share the same ChallengeViewModel; the photo controller starts with an
        // empty sourceId.
        controller = if (isPose) {
            MineDexHandler(this, viewModel.value)
        } else {
            PhotoEditShareHandler(this, viewModel.value).apply { sourceId = "" }
        }

        // A full WorkStateInfo parcel, such as one returned by onBackPressed, takes priority.
        // Without it, the fields are read one by one from the intent.
        val info = intent.getParcelableExtra<WorkStateInfo>("work_state_info")
        if (info != null) {
            workState = info
        } else {
            workState.readFromIntent(intent)
        }

        controller.readIntentExtras(intent)
        workState.restoreState(savedInstanceState)
        // Only a system photo may be submitted as a pose.
        viewModel.value.canSubmitPose = workState.isSystemPhoto

        // The layout must be set before the findViewById calls below; otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_work_share)

        titleView = findViewById(R.id.textview_title)
        shareTextView = findViewById(R.id.textview_share_result)
        topEntranceText = findViewById(R.id.stretch_text_view_top_entrance)
        bottomEntranceText = findViewById(R.id.text_view_bottom_entrance)
        descriptionView = findViewById(R.id.textview_description)
        topEntranceTextAlt = findViewById(R.id.text_view_top_entrance_alt)
        bottomTextView = findViewById(R.id.textview_bottom)
        leftLayout = findViewById(R.id.container_left)
        rightLayout = findViewById(R.id.container_right)
        leftCard = findViewById(R.id.card_left)
        rightCard = findViewById(R.id.card_right)
        leftImage = findViewById(R.id.iv_left_photo)
        rightImage = findViewById(R.id.iv_right_photo)
        leftIcon = findViewById(R.id.icon_left)
        leftIconSmall = findViewById(R.id.icon_left_small)
        rightIcon = findViewById(R.id.icon_right)
        rightIconSmall = findViewById(R.id.icon_right_small)
        leftContainer = findViewById(R.id.left_container)
        rightContainer = findViewById(R.id.right_container)
        leftLabel = findViewById(R.id.label_left)
        leftSubLabel = findViewById(R.id.label_left_sub)
        rightLabel = findViewById(R.id.label_right)
        rightSubLabel = findViewById(R.id.label_right_sub)
        shareTextView = findViewById(R.id.textview_share_result)
        recyclerView = findViewById(R.id.recycler_view)
        adContainer = findViewById(R.id.ad_container)
        rootLayout = findViewById(R.id.root_layout)

        titleView?.setText(controller.getTitle())

        AppHelper.pkEnabledChecked = true
        // The default "big" means the left, big card is used when the remote value is unavailable.
        smallEntrance = IssueBridge.getStringFromIssue("issue-84rt01upi", "pk2_entrance_type", "big") == "small"

        AppHelper.pkEnabledChecked = true
        // The default "1" picks the first text set. Any other value picks the second, whose bottom
        // text is formatted with the number 300.
        val textVariant = IssueBridge.getStringFromIssue("issue-84rt01upi", "pk2_entrance_text", "1")

        if (textVariant == "1") {
            topEntranceText?.setText(getString(2131886976))
            topEntranceTextAlt?.setText(getString(2131886976))
            bottomEntranceText?.setText(getString(2131886974))
        } else {
            topEntranceText?.setText(getString(2131886977))
            topEntranceTextAlt?.setText(getString(2131886977))
            bottomEntranceText?.text = getString(2131886975, 300)
        }

        // Only the right set is shown. Its container's left margin is set to the whole content
        // width, and the submitted branch below replaces it with a fixed dp margin.
        if (smallEntrance) {
            leftLayout?.visibility = View.GONE
            rightLayout?.visibility = View.VISIBLE

            val totalWidth = ScreenUtils.getScreenWidth()
            var leftMargin = 0
            var rightMargin = 0
            val cardParams = rightCard?.layoutParams
            // When the card's params carry no margins, both stay 0 and contentWidth equals the
            // full screen width.
            if (cardParams is ViewGroup.MarginLayoutParams) {
                leftMargin = MarginLayoutParamsCompat.getMarginStart(cardParams)
                rightMargin = MarginLayoutParamsCompat.getMarginEnd(cardParams)
            }

            contentWidth = totalWidth - (leftMargin + rightMargin)
            // The cast throws if the container is missing or is not laid out inside a
            // ConstraintLayout.
            val containerParams = rightContainer?.layoutParams as ConstraintLayout.LayoutParams
            containerParams.leftMargin = contentWidth
            rightContainer?.layoutParams = containerParams
        } else {
            leftLayout?.visibility = View.VISIBLE
            rightLayout?.visibility = View.GONE

            val totalWidth = ScreenUtils.getScreenWidth()
            var leftMargin = 0
            var rightMargin = 0
            val cardParams = leftCard?.layoutParams
            if (cardParams is ViewGroup.MarginLayoutParams) {
                leftMargin = MarginLayoutParamsCompat.getMarginStart(cardParams)
                rightMargin = MarginLayoutParamsCompat.getMarginEnd(cardParams)
            }

            contentWidth = totalWidth - (leftMargin + rightMargin)
            val containerParams = leftContainer?.layoutParams as ConstraintLayout.LayoutParams
            containerParams.leftMargin = contentWidth
            leftContainer?.layoutParams = containerParams
        }

        // Both sub labels get the same text, so either entrance set is ready whichever one is
        // visible.
        if (CoinViewModel.getInstance().isPriceFree()) {
            leftSubLabel?.setText(getString(2131886377))
            rightSubLabel?.setText(getString(2131886377))
        } else {
            leftSubLabel?.setText(getString(2131886376))
            rightSubLabel?.setText(getString(2131886376))
        }

        descriptionView?.setText(controller.getSubtitle())
        bottomTextView?.setText(controller.getSubtitle())

        // Runs after smallEntrance is known, because that flag picks the target image view.
        loadPreviewImage()

        // A restored, already submitted work goes straight to its final layout: prompts hidden,
        // labels shown.
        if (workState.submitted) {
            if (smallEntrance) {
                leftIconSmall?.visibility = View.GONE
                topEntranceTextAlt?.visibility = View.GONE
                bottomTextView?.visibility = View.GONE

                val iconParams = rightIconSmall?.layoutParams as ConstraintLayout.LayoutParams
                // At density 3 with contentWidth 984, this is 984 − 307.5 = 676.5 before rounding.
                // The container margin below is 172.5 before rounding.
                iconParams.rightMargin = DataUtils.roundToInt(contentWidth - ScreenUtils.dpFloat(102.5f))
                rightIconSmall?.layoutParams = iconParams

                val containerParams = rightContainer?.layoutParams as ConstraintLayout.LayoutParams
                containerParams.leftMargin = DataUtils.roundToInt(ScreenUtils.dpFloat(57.5f))
                rightContainer?.layoutParams = containerParams

                rightLabel?.visibility = View.VISIBLE
                rightSubLabel?.visibility = View.VISIBLE
            } else {
                leftIcon?.visibility = View.GONE
                topEntranceText?.visibility = View.GONE
                bottomEntranceText?.visibility = View.GONE
                descriptionView?.visibility = View.GONE

                val iconParams = rightIcon?.layoutParams as ConstraintLayout.LayoutParams
                // At density 3 with contentWidth 984, this is 984 − 327 = 657. The container
                // margin below is 201.
                iconParams.rightMargin = DataUtils.roundToInt(contentWidth - ScreenUtils.dpFloat(109.0f))
                rightIcon?.layoutParams = iconParams

                val containerParams = leftContainer?.layoutParams as ConstraintLayout.LayoutParams
                containerParams.leftMargin = DataUtils.roundToInt(ScreenUtils.dpFloat(67.0f))
                leftContainer?.layoutParams = containerParams

                leftLabel?.visibility = View.VISIBLE
                leftSubLabel?.visibility = View.VISIBLE
            }
        }

        // Throws if the layout lacks textview_share_result.
        PrivacyTextHelper.setupPrivacyText(shareTextView!!, controller.getSubtitle(), this)

        // The challenge entrance (the big or the small card): the saved picture enters the quick challenge; only the
        // first click of this work counts as new.
        for (entrance in listOf(leftLayout, rightLayout)) entrance?.let {
            // The old value of hasClickedEntrance is passed before it is set. This means the
            // controller receives false only until the first click of this work.
            ViewUtils.setThrottledClickListener(it) {
                controller.onEntranceClicked(getContentPath3(), workState.hasClickedEntrance)
                workState.hasClickedEntrance = true
            }
        }
        descriptionView?.let { ViewUtils.setThrottledClickListener(it) { ShareLazyInitializer(this, 0).invoke() } }
        bottomTextView?.let { ViewUtils.setThrottledClickListener(it) { ShareLazyInitializer(this, 1).invoke() } }

        // Observed with this activity as lifecycle owner, so LiveData stops delivering once the
        // activity is destroyed.
        lazyHelper.value.shareLiveData.observe(this, ShareResponseObserver(this, 0))
        // Runnable selector 4 fires 500 ms after creation. Nothing is posted when rootLayout is
        // null.
        rootLayout?.postDelayed(ShareAnimationRunnable(this, 4), 500L)

        val adMeta = AdConfigProvider.nativeAdPlacement
        val adReady = AdManager.isAdReady(adMeta.placement)

        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val supported = ScreenUtils.isFeatureSupported()

        // The ad and the horizontal list appear only when all three checks pass: the feature is
        // supported, diamonds can be used and the placement's ad is ready.
        if (supported && CoinViewModel.getInstance().canBuyWithDiamonds() && adReady) {
            AppUtils.reportDrataZa(controller.getAnalyticsEventName(), adReady)
            this.adEnabled = true
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            adContainer?.visibility = View.VISIBLE
            AdManager.showAdInto(this, controller.getAnalyticsEventName(), adContainer!!, 2131558935, 16)

            // Item clicks go to DiamondPurchaseHandler. The items are replaced and then the whole
            // list is refreshed.
            val adapter = ShareListAdapter(2131558588, null, 6)
            adapter.itemClickCallback = DiamondPurchaseHandler(1, this, adapter)::invoke
            recyclerView?.adapter = adapter
            adapter.replaceItems(getNewVersionItems())
            adapter.notifyDataSetChanged()
        } else {
            // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so without an ad the list reaches the
            // bottom of the parent.
            val params = recyclerView?.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = 0
            recyclerView?.layoutParams = params

            layoutManager.orientation = LinearLayoutManager.VERTICAL
            val adapter = ShareItemAdapter(getNewVersionItems(), CallbackAdapter(this, 2))
            recyclerView?.adapter = adapter
        }

        viewModel.value.submitResultLive.observe(this, ShareResponseObserver(this, 1))

        // Same pattern as the entrance click: the previous hasShownEntrance value is reported,
        // then set to true.
        controller.onPageShown(workState.hasShownEntrance)
        workState.hasShownEntrance = true
    }

    /**
     * The result prefers submitPath when it is non-empty and otherwise uses the content path. For
     * example, with an empty submitPath and content path "/a.jpg", image_url is "/a.jpg".
     */
    fun onDoneClick(view: View) {
        controller.markPhotoSaved()
        if (finishing) return
        app.mainpage.AppSound.playClick()
        val resultIntent = Intent()
        resultIntent.putExtra("image_url", if (workState.submitPath.length > 0) workState.submitPath else getContentPath3())
        setResult(Activity.RESULT_OK, resultIntent)
        showPlacementAd()
        finish()
    }

    /**
     * Hands the ad unit resolved for the native placement to AdManager.destroyAd. It does nothing
     * when no ad was set up, when AdsSdk.config is null or when nothing resolves.
     */
    fun showPlacementAd() {
        if (adEnabled) {
            val adMeta = AdConfigProvider.nativeAdPlacement
            val resolvedMeta = AdsSdk.config?.resolveFallbackAdUnit(adMeta.placement)
            if (resolvedMeta != null) {
                AdManager.destroyAd(resolvedMeta)
            }
        }
    }

    /**
     * The activity finishes itself instead of calling super. It returns the whole workState under
     * "work_state_info", the key onCreate reads first.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (finishing) return
        val resultIntent = Intent()
        resultIntent.putExtra("work_state_info", workState)
        setResult(Activity.RESULT_CANCELED, resultIntent)
        showPlacementAd()
        finish()
    }

    fun onBackClick(view: View) {
        app.mainpage.AppSound.playClick()
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        CoinViewModel.getInstance().showVipReward(this)
    }

    /**
     * Only request 1001 with RESULT_OK is handled. A missing "image_path" leaves submitPath empty,
     * so the preview falls back to the intent's image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val imagePath = data?.getStringExtra("image_path") ?: ""
            workState.submitPath = imagePath
            loadPreviewImage()

            if (!AppHelper.pkEnabledChecked && IssueBridge.enabled) {
                AppHelper.pkEnabledChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rt01upi", "enable_pk", false)
            }

            IssueBridge.logValue("issue-84rt01upi", "quick_pk_photo_enter_sub_succe", null)

            // With 250, runnable 1 runs at 250 ms and runnable 0 at 380 ms.
            scheduleDelayedActions(250L)
        }
    }

    /**
     * Path priority is submitPath, then the intent's "image_path". When both are empty, no load
     * starts. The image is fitted inside and given 10 dp rounded corners.
     */
    fun loadPreviewImage() {
        val path = if (workState.submitPath.length > 0) workState.submitPath else intent.getStringExtra("image_path") ?: ""
        if (!TextUtils.isEmpty(path)) {
            val imageView = if (smallEntrance) rightImage else leftImage
            (Glide.with(imageView!!) as GlideRequestManager).loadString(path)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions().transform(CenterInside(), RoundedCorners(ScreenUtils.dp(10))))
                .into(imageView)
        }
    }

    /**
     * workState is written before super, so the bundle already holds it when the framework saves
     * it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        workState.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * A save target (6) logs "photo_save" and increments no task. Every other target, 0 included,
     * logs a share and increments the avatar task for "pose" or the photo task otherwise.
     */
    fun onShareItemClick(info: PhotoEditShareUIInfo) {
        if (info.target == 6) {
            AnalyticsLogger.logEvent("photo_save")
        } else {
            AnalyticsLogger.logEvent("photo_share")
            if (intent.getStringExtra("handily_type") == "pose") {
                TaskCenterManager.instance.incrementTask("ShareAvatarTask")
            } else {
                TaskCenterManager.instance.incrementTask("SharePhotoTask")
            }
        }

        // A target of 0 means none; any other target selects its own branch
        when (if (info.target == 0) -1 else info.target) {
            1 -> {
                controller.onShared("ins")
                ClothesHelper.shareToPackage(this, getContentPath3(), "com.instagram.android", "https://www.instagram.com/")
            }
            2 -> {
                controller.onShared("snap")
                ClothesHelper.shareToPackage(this, getContentPath3(), "com.snapchat.android", "https://www.snapchat.com/")
            }
            3 -> {
                controller.onShared("fb")
                ClothesHelper.shareToPackage(this, getContentPath3(), "com.facebook.katana", "https://www.facebook.com/")
            }
            4 -> {
                controller.onShared("whatsapp")
                ClothesHelper.shareToPackage(this, getContentPath3(), "com.whatsapp", "https://www.whatsapp.com")
            }
            5 -> {
                controller.onShared("messenger")
                ClothesHelper.shareToPackage(this, getContentPath3(), "com.facebook.orca", "https://www.messenger.com/")
            }
            // Only a tip is shown here; the controller records the share as "gallery".
            6 -> {
                controller.onShared("gallery")
                PopupUtils.showAltTip(this)
            }
            7 -> {
                controller.onShared("more")
                val intent = ClothesHelper.createShareIntent(this, getContentPath3())
                // startActivitySafely skips a null intent, so a missing share intent opens no
                // chooser.
                startActivitySafely(this, Intent.createChooser(intent, resources.getString(2131886599)))
            }
            // Unlike the other targets, this one calls no controller.onShared.
            8 -> {
                DialogHelper.showWallpaperDialog(this, getContentPath3())
            }
        }
    }

    /**
     * submitted is set first, so a save taken before the runnables fire still restores the
     * submitted layout in onCreate. The second post fires earlier than the first, since delay1 is
     * 130 ms longer.
     */
    fun scheduleDelayedActions(delay: Long) {
        workState.submitted = true
        val handler = handler
        val delay1 = 130L + delay
        val delay2 = delay

        handler.postDelayed(ShareAnimationRunnable(this, 0), delay1)
        handler.postDelayed(ShareAnimationRunnable(this, 1), delay2)
    }

    companion object {
        const val UNSET_VALUE = 0

        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }

        @JvmStatic
        fun getNewVersionItems(): ArrayList<Any> {
            val items = ArrayList<Any>()
            val enabled: Boolean

            // The remote flag is read once and then cached
            if (AppUtils.adsEnabled) {
                enabled = AppUtils.remoteConfigLoaded
            } else {
                enabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                AppUtils.remoteConfigLoaded = enabled
                AppUtils.adsEnabled = true
            }

            val decorations = DialogHelper.buildDecorationItems(enabled)
            items.addAll(decorations)
            return items
        }
    }
}
