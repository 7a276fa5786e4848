/*
 * Builds a share screen that puts a loaded avatar pose image on a 720x1080 background, shows the
 * result as a preview, and offers save, unlock and challenge actions. The companion's static
 * helpers are what the numbered actions call. They start Glide bitmap loads whose results come
 * back through MineDexTarget, or they build a solid-colour background on the spot and compose it
 * at once. composeShareBitmap reads the avatarBitmap and backgroundBitmap fields and writes
 * shareBitmap and the preview. onCreate chooses a challenge layout or a normal layout from the
 * intent, then wires LiveData observers and clicks through kind-numbered MineDexLambda and
 * MineDexAction objects. The private extensions at the end map the short names used here onto
 * library and view model members.
 */
package mobi.elmerio.selvolix.avatarshare

import app.adconfig.AdConfigProvider as AdConfig
import ads.AdPools as AdRegistry
import app.ads.AdManager as AdReleaser
import app.ads.AdManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.privario.EditorViewHolder
import minedex.Background
import mobi.elmerio.selvolix.ad.BannerAdManager as BannerAdRegistry
import cache.DiskCachePolicy
import app.avatar.listener.ChallengeViewModel
import clicks.SimpleClickListener
import app.coin.price.CoinViewModel
import com.applovin.impl.S1_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.tabs.TabLayout
import common.PoseAssets
import common.PoseBannerFlags
import common.TabLayoutHelper
import coroutines.CoroutineLauncher
import avatar.select.viewmodel.ElementViewModel
import element.TabObserver
import avatar.select.viewmodel.TabTitleBinder
import avatar.select.viewmodel.TextAnimationConfig
import executors.MainThreadExecutors
import files.AvatEditorUtils
import app.common.IntPair
import home.BottomPriceBinder
import home.HomeViewModel
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.issue.IssueBridge
import app.selvolix.dialog.ImageLoadListener2 as ImageLoadListener
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo
import mobi.elmerio.selvolix.view.ATViewPager
import mobi.elmerio.selvolix.view.CustomProgressView
import mobi.elmerio.selvolix.view.RoundCornerConstrainLayout
import app.adbanner.FunctionObserver
import app.dispatch.ContentPagerAdapter
import uidata.GroupItem
import posetab.PoseTabController
import app.minedex.AvatarInfoLoader
import app.clothes.ui2.BaseAvatarActivity
import app.minedex.MineDexAction
import app.minedex.MineDexAnimator
import app.minedex.MineDexCallback
import app.minedex.registerForActivityResult
import app.minedex.MineDexLambda
import minedex.MineDexPageListener
import app.minedex.MineDexPhaseAnimator
import minedex.MineDexTarget
import app.minedex.SavePoseTask
import app.minedex.ScoreAnimatorUpdateListener
import app.minedex.ValidateViewModel
import app.prefs.PreferenceUtils
import app.avatar4.ScreenUtils
import tabanim.TabAnimation
import app.editor.TabAnimationBuilder
import app.utils.TextFilterUtils
import app.ui.util.ViewUtils
import app.ui.pk.VotingConfig

/**
 * The activity owns the view references and bitmaps that the companion helpers and the numbered
 * callbacks read and write. It is passed to them explicitly.
 */
class MineDexActivity : BaseAvatarActivity() {

    /**
     * The helpers are static and take the activity as a parameter, so callback classes that hold
     * only the activity can call them.
     */
    companion object {

        // Margins and the area the avatar may take inside the 720x1080 share image
        @JvmField
        val sideMargin = ScreenUtils.dpToPx(30)
        /**
         * If dpToPx doubles its input, sideMargin is 60 px and bottomBarHeight is 100 px. These
         * are the values used in the example inside composeShareBitmap.
         */
        @JvmField
        val bottomBarHeight = ScreenUtils.dpToPx(50)
        /**
         * These dp-based margins are subtracted from the fixed pixel size of the share image, so
         * the avatar area shrinks on denser screens. With 60 px margins the width is 720 - 120 =
         * 600.
         */
        @JvmField
        val maxBitmapWidth = 720 - sideMargin - sideMargin
        /**
         * With the same density, 1080 - 100 - 60 = 920 px of height is available to the avatar.
         */
        @JvmField
        val maxBitmapHeight = 1080 - bottomBarHeight - sideMargin

        /** A picked pose group or background is shown (ActionLambda kinds 27, 26). */
        @JvmStatic
        fun selectGroupItem(activity: MineDexActivity, group: GroupItem) = loadPoseImage(activity, group)
        /**
         * Forwards to showShareImage. The chosen background replaces backgroundBitmap, and the
         * share image is rebuilt.
         */
        @JvmStatic
        fun selectBackground(activity: MineDexActivity, background: Background) = showShareImage(activity, background)

        /**
         * Starts an asynchronous bitmap load of the group's image. This method returns before the
         * image arrives. Until then the loading view stays up and the placeholder stays hidden.
         */
        @JvmStatic
        fun loadPoseImage(activity: MineDexActivity, group: GroupItem) {
            // The loading view is shown before the request starts; the image arrives later through
            // MineDexTarget.
            activity.loadingLayout?.visibility = View.VISIBLE
            activity.placeholderImage?.visibility = View.GONE
            activity.progressView?.startLoading()
            // asBitmap makes the target receive a Bitmap. ImageLoadListener kind 2 carries the
            // group, so a load result can be tied to the item that requested it.
            val request = ((Glide.with(activity) as GlideRequestManager)
                .u()
                .load(group.getImageUrl()) as GlideRequestBuilder<*>)
                .e0(Priority.HIGH)
                .X(DiskCachePolicy.standard)
                .U(ImageLoadListener(2, activity, group))
            // K ignores its last three arguments and calls into(target). MineDexTarget kind 0
            // receives the avatar image.
            request.K(MineDexTarget(activity, 0), null, request, MainThreadExecutors.mainThread)
        }

        /**
         * Background type 0 is fetched from a remote URL. Any other type is treated as a solid
         * colour, and its color string is used.
         */
        @JvmStatic
        fun showShareImage(activity: MineDexActivity, background: Background) {
            if (background.type == 0) {
                activity.loadingLayout?.visibility = View.VISIBLE
                activity.placeholderImage?.visibility = View.GONE
                activity.progressView?.startLoading()
                // centerCrop together with override(720, 1080) makes the fetched background match
                // the share canvas exactly. dontAnimate skips Glide's transition. MineDexTarget
                // kind 1 receives it.
                val request = ((Glide.with(activity) as GlideRequestManager)
                    .u()
                    .load(PoseAssets.getBackgroundUrl()) as GlideRequestBuilder<*>)
                    .e0(Priority.HIGH)
                    .Y()
                    .b0(720, 1080)
                    .X(DiskCachePolicy.standard)
                    .W()
                    .U(ImageLoadListener(3, activity, background))
                request.K(MineDexTarget(activity, 1), null, request, MainThreadExecutors.mainThread)
            } else {
                // RGB_565 has no alpha channel, so any alpha in the colour string is dropped when
                // the bitmap is erased.
                val bitmap = Bitmap.createBitmap(720, 1080, Bitmap.Config.RGB_565)
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and some colour
                // names. It throws IllegalArgumentException for anything else, and this code does
                // not catch it.
                bitmap.eraseColor(Color.parseColor(background.color))
                activity.backgroundBitmap = bitmap
                // Composed synchronously. If avatarBitmap is not yet usable, the preview shows
                // only this colour, and the loading view is left as it was.
                activity.composeShareBitmap()
                // No asynchronous load is involved on this path, so the model's loading state is
                // cleared right away.
                activity.getPoseViewModel().setLoading(false)
            }
        }

        /**
         * Expands or collapses the pose sheet while resizing the avatar. Calls made while
         * animationStarted is true return at once. This method only ever sets the flag to true.
         */
        @JvmStatic
        fun animateBottomSheet(activity: MineDexActivity, show: Boolean) {
            if (activity.animationStarted) return
            activity.animationStarted = true

            // The collapsed height is one 66 dp row.
            val initialHeight = ScreenUtils.dpToPxFloat(66f)
            // With 2 or fewer items, the sheet is count*66+61 dp: 2 items give 193 dp. With more
            // items, the height is capped at contentLayout's height minus 47 dp. For example, if
            // dpToPx doubles and the content is 1200 px, 10 items want 1442 px but get 1106 px.
            // With no adapter the height is 0.
            val finalHeight = activity.poseList?.adapter?.itemCount?.let { count ->
                if (count <= 2) {
                    ScreenUtils.dpToPx(count * 66 + 61).toFloat()
                } else {
                    val availableHeight = (activity.contentLayout?.height ?: 0) - ScreenUtils.dpToPx(47)
                    val contentHeight = ScreenUtils.dpToPx(count * 66 + 61)
                    val resultHeight = if (availableHeight > contentHeight) contentHeight else availableHeight
                    resultHeight.toFloat()
                }
            } ?: 0f

            // These margins and the container height (0 when contentLayout is null) are handed to
            // both listeners. The listeners can then place the sheet inside its parent.
            val topMargin = ScreenUtils.dpToPx(5)
            val bottomMargin = ScreenUtils.dpToPx(10)
            val containerHeight = activity.contentLayout?.height ?: 0

            val animatorSet = AnimatorSet()
            // Showing animates from the collapsed height to the final height. Hiding runs the same
            // range in reverse.
            val heightAnimator = if (show) {
                ValueAnimator.ofFloat(initialHeight, finalHeight)
            } else {
                ValueAnimator.ofFloat(finalHeight, initialHeight)
            }

            // poseContainer must be non-null and must sit in a ConstraintLayout, otherwise this
            // cast throws.
            val layoutParams = activity.poseContainer?.layoutParams as ConstraintLayout.LayoutParams
            heightAnimator.duration = 250L
            // The control points (0, 0, 0.58, 1) give the standard ease-out curve: the sheet
            // starts fast and settles slowly.
            heightAnimator.interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)
            // ScoreAnimatorUpdateListener receives every animated height value, together with the
            // shared layout params and margins.
            heightAnimator.addUpdateListener(ScoreAnimatorUpdateListener(layoutParams, containerHeight, topMargin, bottomMargin, activity))

            // The set's listener gets both end heights and the show flag, so it can handle the
            // start and end of either direction.
            animatorSet.addListener(MineDexAnimator(show, activity, finalHeight, layoutParams, containerHeight, initialHeight, topMargin, bottomMargin))

            // The order differs by direction. When showing, the avatar scales up over the first 50
            // ms and the sheet starts growing after a 50 ms delay. When hiding, the sheet shrinks
            // for 250 ms first, and the avatar scales down afterwards. Only scaleX carries the
            // phase listener, kind 0 or 1.
            if (show) {
                heightAnimator.startDelay = 50L
                val avatarScaleX = ObjectAnimator.ofFloat(activity.avatarImage, "scaleX", 0.8529f, 1f).setDuration(50)
                val avatarScaleY = ObjectAnimator.ofFloat(activity.avatarImage, "scaleY", 0.8684f, 1f).setDuration(50)
                avatarScaleX.addListener(MineDexPhaseAnimator(activity, 0))
                animatorSet.playTogether(avatarScaleX, avatarScaleY, heightAnimator)
            } else {
                val avatarScaleX = ObjectAnimator.ofFloat(activity.avatarImage, "scaleX", 1f, 0.8529f).setDuration(50).apply { startDelay = 250L }
                val avatarScaleY = ObjectAnimator.ofFloat(activity.avatarImage, "scaleY", 1f, 0.8684f).setDuration(50).apply { startDelay = 250L }
                avatarScaleX.addListener(MineDexPhaseAnimator(activity, 1))
                animatorSet.playTogether(heightAnimator, avatarScaleX, avatarScaleY)
            }
            animatorSet.start()
        }
    }

    /**
     * Each ViewModelLazy is scoped to this activity's ViewModelStore. The model is created on the
     * first .value and reused after that.
     */
    @JvmField
    val poseViewModel = ViewModelLazy(
        ValidateViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    @JvmField
    var poseContainer: RoundCornerConstrainLayout? = null
    @JvmField
    var viewPager: ATViewPager? = null
    @JvmField
    var previewLayout: ConstraintLayout? = null
    @JvmField
    var challengeIcon: AppCompatImageView? = null
    @JvmField
    var closeButton: AppCompatImageView? = null
    @JvmField
    var backButton: AppCompatImageView? = null
    @JvmField
    var titleText: AppCompatTextView? = null
    @JvmField
    var topBar: ConstraintLayout? = null
    @JvmField
    var tabLayout: TabLayout? = null
    @JvmField
    val poseDataViewModel = ViewModelLazy(
        ElementViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Read by composeShareBitmap. A null or recycled bitmap is treated as not loaded yet.
     */
    @JvmField
    var avatarBitmap: Bitmap? = null
    @JvmField
    var backgroundBitmap: Bitmap? = null
    /**
     * The last composed share image. It is null when composition ran out of memory.
     */
    @JvmField
    var shareBitmap: Bitmap? = null
    /**
     * The guard flag for animateBottomSheet. This class only sets it, so whatever should allow the
     * next animation has to clear it.
     */
    @JvmField
    var animationStarted = false
    @JvmField
    var saveIcon: AppCompatImageView? = null
    @JvmField
    var bannerLayout: ConstraintLayout? = null
    @JvmField
    var loadingLayout: ConstraintLayout? = null
    @JvmField
    var hintText: AppCompatTextView? = null
    @JvmField
    var countText: TextView? = null
    @JvmField
    var bottomActions: LinearLayout? = null
    @JvmField
    var progressView: CustomProgressView? = null
    @JvmField
    var placeholderImage: AppCompatImageView? = null
    @JvmField
    var previewImage: AppCompatImageView? = null
    @JvmField
    var avatarImage: AppCompatImageView? = null
    @JvmField
    var nameText: AppCompatTextView? = null
    @JvmField
    var likeIcon: AppCompatImageView? = null
    @JvmField
    var poseList: RecyclerView? = null
    @JvmField
    var contentLayout: ConstraintLayout? = null
    @JvmField
    val shareViewModel = ViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    @JvmField
    val challengeViewModel = ViewModelLazy(
        ChallengeViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Launchers are registered as field initialisers because the Activity Result API requires
     * registration before the activity reaches STARTED. MineDexCallback kinds 0, 1 and 2 tell the
     * three results apart.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), MineDexCallback(this, 0))
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineDexCallback(this, 1))
    @JvmField
    val secondaryResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineDexCallback(this, 2))
    @JvmField
    val workStateInfo = WorkStateInfo()
    @JvmField
    val tabController = PoseTabController(this)

    /**
     * Read from the intent on every access, and false when the extra is missing. It decides the
     * theme, the layout, the observers and the click wiring.
     */
    val isFromChallenge: Boolean
        get() = intent.getBooleanExtra("is_from_challenge", false)

    fun getPoseViewModel(): ValidateViewModel = poseViewModel.value
    /** The pose model under the name the click actions use (ActionLambda kinds 26, 27). */
    val viewModel: ValidateViewModel get() = getPoseViewModel()

    /**
     * The selected pose is stored as a Triple whose second element is the GroupItem. Group "A"
     * gives "_poseA". Any other group, and no selection at all, give "_poseB".
     */
    fun getPoseSuffix(): String {
        val groupItem = getPoseDataViewModel().getSelectedPose().value as Triple<*, *, *>?
        val pose = groupItem?.second as GroupItem?
        return if (pose?.group == "A") {
            "_poseA"
        } else {
            "_poseB"
        }
    }

    fun getShareTempPath(): String = S1_2.g(AvatEditorUtils.getStoragePath(), "share_temp", getPoseSuffix(), ".png")

    /**
     * setTheme has to come before super.onCreate and setContentView, or the translucent challenge
     * theme would not apply to the inflated views.
     */
    override fun onCreate(bundle: Bundle?) {
        if (isFromChallenge) {
            setTheme(R.style.AvatarTheme_Translucent)
        }
        super.onCreate(bundle)
        setContentView(R.layout.activity_pose)

        // Every lookup happens after setContentView. An id missing from activity_pose leaves its
        // field null, and the nullable calls that follow then do nothing.
        topBar = findViewById(R.id.view_bar)
        titleText = findViewById(R.id.select_pose)
        backButton = findViewById(R.id.back)
        closeButton = findViewById(R.id.close)
        challengeIcon = findViewById(R.id.image_challenge)
        previewLayout = findViewById(R.id.pose_layout)
        viewPager = findViewById(R.id.view_pager)
        poseContainer = findViewById(R.id.bottom_sheet)
        contentLayout = findViewById(R.id.layoutContent)
        poseList = findViewById(R.id.pose_list)
        likeIcon = findViewById(R.id.image_like)
        nameText = findViewById(R.id.text_name)
        avatarImage = findViewById(R.id.image_avatar)
        previewImage = findViewById(R.id.image_preview)
        placeholderImage = findViewById(R.id.image_placeholder)
        progressView = findViewById(R.id.progressView)
        bottomActions = findViewById(R.id.bottom_actions)
        countText = findViewById(R.id.text_count)
        hintText = findViewById(R.id.text_hint)
        loadingLayout = findViewById(R.id.layout_loading)
        bannerLayout = findViewById(R.id.bannerContainer)
        saveIcon = findViewById(R.id.image_save)
        tabLayout = findViewById(R.id.tab_layout)

        // Challenge mode shows only the top bar with the challenge icon. It removes the preview's
        // vertical margins and sets the preview's vertical bias to 0.4266.
        if (isFromChallenge) {
            topBar?.visibility = View.VISIBLE
            titleText?.visibility = View.GONE
            backButton?.visibility = View.GONE
            saveIcon?.visibility = View.GONE
            closeButton?.visibility = View.GONE
            challengeIcon?.visibility = View.VISIBLE
            val previewParams = previewImage?.layoutParams as ConstraintLayout.LayoutParams
            previewParams.topMargin = 0
            previewParams.bottomMargin = 0
            previewImage?.requestLayout()
            (previewLayout?.layoutParams as ConstraintLayout.LayoutParams).S = 0.4266f
            previewLayout?.requestLayout()
        } else {
            // Outside challenges, PoseBannerFlags is set whenever ads should show. The banner
            // itself appears only if the issue flag is also true, and that flag defaults to false.
            if (CoinViewModel.getInstance().shouldShowBanner()) {
                PoseBannerFlags.enabled = true
                if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)) {
                    bannerLayout?.visibility = View.VISIBLE
                    val previewParams = previewImage?.layoutParams as ConstraintLayout.LayoutParams
                    previewParams.topMargin = 0
                    previewParams.bottomMargin = 0
                    previewImage?.requestLayout()
                    (previewLayout?.layoutParams as ConstraintLayout.LayoutParams).S = 0.4797f
                    previewLayout?.requestLayout()
                    // bannerLayout!! throws if the layout has no bannerContainer.
                    BannerAdRegistry.showBanner(this, bannerLayout!!, "App_Pose_Banner", baseHandler)
                    CoinViewModel.getInstance().bannerState.observe(this, FunctionObserver(21, MineDexLambda(10, this)))
                }
            }
        }

        // A challenge loads the avatar info in a coroutine on the model's scope. Otherwise it is
        // copied synchronously from the editor's current selection, which also triggers the kind 6
        // observer.
        if (isFromChallenge) {
            val viewModel = getPoseViewModel()
            CoroutineLauncher.launch(viewModel.viewModelScope, null, 0, AvatarInfoLoader(viewModel, null), 3)
        } else {
            getPoseViewModel().getAvatarInfo().setValue(EditorViewHolder.getInstance().getSelectedAvatarInfo())
        }

        viewPager?.c(MineDexPageListener())

        // Every observer is bound to this activity's lifecycle through FunctionObserver(21, ...).
        // The MineDexLambda kind selects the handler: 2 for the selected pose, 3 for unlock info,
        // 4 for the avatar bitmap, 6 for avatar info and 7 for events.
        getPoseDataViewModel().getSelectedPose().observe(this, FunctionObserver(21, MineDexLambda(2, this)))
        getPoseDataViewModel().unlockInfo.observe(this, FunctionObserver(21, MineDexLambda(3, this)))
        poseViewModel.value.avatarBitmapData.observe(this, FunctionObserver(21, MineDexLambda(4, this)))
        // The video unlock page posts its unlock on the activity's model; the unlocked pose is then selected.
        ViewModelProvider(this)[data.AvatarDataViewModel::class.java].unlockState.observe(this, FunctionObserver(21, MineDexLambda(5, this)))
        getPoseViewModel().getAvatarInfo().observe(this, FunctionObserver(21, MineDexLambda(6, this)))
        getPoseViewModel().getEvents().observe(this, FunctionObserver(21, MineDexLambda(7, this)))

        // Like state and challenge submit results are observed only in challenge mode. Both
        // likeIcon here and backButton in the other branch use MineDexAction kind 3.
        if (isFromChallenge) {
            getPoseViewModel().likeState.observe(this, FunctionObserver(21, MineDexLambda(0, this)))
            challengeViewModel.value.challengeEvents.observe(this, FunctionObserver(21, MineDexLambda(1, this)))
            likeIcon?.let { ViewUtils.onClick(it, MineDexAction(3, this)) }
            nameText?.let { ViewUtils.onClick(it, MineDexAction(4, this)) }
            challengeIcon?.let { ViewUtils.onClick(it, MineDexAction(5, this)) }
            avatarImage?.let { ViewUtils.onClick(it, MineDexAction(0, this)) }
        } else {
            closeButton?.let { ViewUtils.onClick(it, MineDexAction(1, this)) }
            backButton?.let { ViewUtils.onClick(it, MineDexAction(3, this)) }
            // The save icon uses SimpleClickListener(5) rather than a MineDexAction.
            saveIcon?.setOnClickListener(SimpleClickListener(5))
            titleText?.let { ViewUtils.onClick(it, MineDexAction(2, this)) }
        }

        // The same three flags are checked before each retry, and they are read again after
        // retryInterstitial has run.
        if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
            AdManager.retryInterstitial()
        }
        if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
            AdManager.retryNative()
        }

        // These !! calls throw if the layout lacks tab_layout or view_pager. The pager adapter is
        // built with a page count of 2.
        val layout = tabLayout!!
        val pager = viewPager!!
        val controller = tabController
        val hostActivity = controller.activity
        pager.adapter = ContentPagerAdapter(hostActivity, 2)
        val animationBuilder = TabAnimationBuilder()
        animationBuilder.add(TextAnimationConfig.DEFAULT)
        TabLayoutHelper.setupWithViewPager(
            layout,
            pager,
            TabAnimation(animationBuilder.animations, animationBuilder.duration, animationBuilder.interpolator),
            TabTitleBinder.instance
        )
        // TabObserver kinds 0, 1 and 2 route avatar state, background state and tab selection to
        // the controller.
        controller.getElementViewModel().avatarState.observe(hostActivity, TabObserver(controller, 0))
        controller.getElementViewModel().backgroundState.observe(hostActivity, TabObserver(controller, 1))
        controller.getElementViewModel().tabSelection.observe(hostActivity, TabObserver(controller, 2))

        // Unlocking is offered only outside challenges and only while prices are not free. The
        // element model gets the same flag through unlockVisible.
        val unlockEnabled = !isFromChallenge && TextFilterUtils.isPoseUnlockEnabled()
        controller.getElementViewModel().unlockVisible.setValue(unlockEnabled)
        if (unlockEnabled) {
            CoinViewModel.getInstance().getPurchaseState().observe(this, FunctionObserver(21, MineDexLambda(8, this)))
            val priceText = bottomActions?.findViewById<TextView>(R.id.text_price)
            // The coin balance is written into the bottom bar's text_price view.
            CoinViewModel.getInstance().balance.observe(this, FunctionObserver(21, BottomPriceBinder(priceText, 10)))
            bottomActions?.let { ViewUtils.onClick(it, MineDexAction(6, this)) }
            getPoseDataViewModel().unlockResult.observe(this, FunctionObserver(21, MineDexLambda(9, this)))
            hintText?.let { ViewUtils.onClick(it, MineDexAction(7, this)) }
        }

        // The From parameter records which entry path opened the screen.
        app.dispatch3.AnalyticsLogger.logEvent("App_MainPage_Pose_Show", "From", if (isFromChallenge) "challenge" else "mainpage")

        if (!isFromChallenge) {
            TextFilterUtils.logEvent("pose_edit_show")
        }

        // Clears the challenge's cached detail work. postValue delivers null later on the main
        // thread, and the stored "voting_detail_work" preference is set to an empty string.
        val challenge = challengeViewModel.value.challengeStore
        challenge.getWorkData().i(null)
        PreferenceUtils.putString(challenge.prefs, "voting_detail_work", "")
    }

    /**
     * Releases the ad found for the configured placement. Nothing happens when the loader is null
     * or no ad is found.
     */
    override fun onDestroy() {
        super.onDestroy()
        val placementName = AdConfig.getInstance().placementName
        val adUnit = AdRegistry.loader?.findAd(placementName)
        if (adUnit != null) {
            AdReleaser.release(adUnit)
        }
    }

    /**
     * Outside challenges, the save is logged first. The realtime flag is fetched at most once per
     * process, guarded by VotingConfig.realtimeChecked, and its value is not used here.
     */
    fun savePose() {
        if (!isFromChallenge) {
            TextFilterUtils.logEvent("pose_save")

            if (!VotingConfig.realtimeChecked && IssueBridge.enabled) {
                VotingConfig.realtimeChecked = true
                IssueBridge.getBooleanFromIssue("issue-84rszyd7q", "enable_pk2.0_realtime", false)
            }

            IssueBridge.getStringFromIssue("issue-84rszyd7q", "pose_save", null)
        }

        // The bottom bar is disabled before the task launches, so repeated taps cannot start a
        // second save.
        updateBottomBar(false)
        CoroutineLauncher.launch(getPoseViewModel().viewModelScope, null, 0, SavePoseTask(this, null), 3)
    }

    /**
     * Does nothing until a usable background exists. With a background but no avatar, the preview
     * shows only the background and the loading view stays up.
     */
    fun composeShareBitmap() {
        if (backgroundBitmap != null && !backgroundBitmap!!.isRecycled) {
            if (avatarBitmap != null && !avatarBitmap!!.isRecycled) {
                val avatar = avatarBitmap!!
                val background = backgroundBitmap!!
                var resultBitmap: Bitmap? = null
                try {
                    // The canvas takes its size from the background, normally 720x1080, and its
                    // pixel config from the avatar.
                    resultBitmap = Bitmap.createBitmap(background.width, background.height, avatar.config)
                    val canvas = Canvas(resultBitmap!!)
                    canvas.drawBitmap(background, 0.0f, 0.0f, null as Paint?)
                    // The smaller of the two ratios fits the avatar inside maxBitmapWidth x
                    // maxBitmapHeight while keeping its aspect ratio. A 1000x1500 avatar gives
                    // 920/1500 ≈ 0.613 and 600/1000 = 0.6, so it becomes 600x900. Small avatars
                    // are scaled up, because nothing caps the scale at 1.
                    val scale = maxBitmapHeight.toFloat() / avatar.height.toFloat()
                    val widthScale = maxBitmapWidth.toFloat() / avatar.width.toFloat()
                    val finalScale = if (scale > widthScale) widthScale else scale
                    val matrix = Matrix()
                    matrix.postScale(finalScale, finalScale)
                    // Passing true turns on bilinear filtering while resizing.
                    val scaledAvatar = Bitmap.createBitmap(avatar, 0, 0, avatar.width, avatar.height, matrix, true)
                    // The avatar is centred vertically and then moved up by half of
                    // (bottomBarHeight - sideMargin). In the example that is (1080 - 600) / 2 -
                    // (100 - 60) / 2 = 220.
                    val offsetY = (background.height - scaledAvatar.height).toFloat() / 2.0f - ((bottomBarHeight - sideMargin) / 2).toFloat()
                    // The avatar is centred horizontally. The 600-wide example lands at x = (720 -
                    // 600) / 2 = 60.
                    canvas.drawBitmap(scaledAvatar, ((background.width - scaledAvatar.width).toFloat()) / 2.0f, offsetY, null as Paint?)
                } catch (ignored: OutOfMemoryError) {
                    resultBitmap = null
                }

                shareBitmap = resultBitmap
                if (resultBitmap != null) {
                    previewImage?.setImageBitmap(resultBitmap)
                }
                loadingLayout?.visibility = View.GONE
                progressView?.stopLoading()
            } else {
                previewImage?.setImageBitmap(backgroundBitmap)
            }
        }
    }

    fun getPoseDataViewModel(): ElementViewModel = poseDataViewModel.value

    /** Enables or disables the bottom actions and the save icon (off while a save runs). */
    fun updateBottomBar(enabled: Boolean) {
        bottomActions?.isEnabled = enabled
        saveIcon?.isEnabled = enabled
    }
}

// The names this screen uses for library and shared members (shrunk names of Glide's request calls,
// the coin side's banner and purchase state, the element view model's selections).
private fun GlideRequestManager.u() = asBitmap()
private fun com.bumptech.glide.RequestBuilder<*>.e0(priority: Priority) = priority(priority)
private fun com.bumptech.glide.RequestBuilder<*>.X(strategy: com.bumptech.glide.load.engine.DiskCacheStrategy) = diskCacheStrategy(strategy)
@Suppress("UNCHECKED_CAST")
private fun com.bumptech.glide.RequestBuilder<*>.U(listener: com.bumptech.glide.request.RequestListener<*>) =
    (this as com.bumptech.glide.RequestBuilder<Any>).listener(listener as com.bumptech.glide.request.RequestListener<Any>)
private fun com.bumptech.glide.RequestBuilder<*>.Y() = centerCrop()
/**
 * override makes Glide decode to exactly width x height, before any transformation is applied.
 */
private fun com.bumptech.glide.RequestBuilder<*>.b0(width: Int, height: Int) = override(width, height)
private fun com.bumptech.glide.RequestBuilder<*>.W() = dontAnimate()
/** RequestBuilder.into(target, listener, options, executor) is package-private; the public into(target) runs the same request. */
@Suppress("UNCHECKED_CAST")
private fun com.bumptech.glide.RequestBuilder<*>.K(target: MineDexTarget, listener: Any?, options: Any?, executor: java.util.concurrent.Executor) {
    (this as com.bumptech.glide.RequestBuilder<android.graphics.Bitmap>).into(target)
}
/** The preview's vertical position in its parent (the same field MineDexLambda sets as verticalBias). */
private var ConstraintLayout.LayoutParams.S: Float
    get() = verticalBias
    set(value) { verticalBias = value }
private fun CoinViewModel.shouldShowBanner() = shouldShowAds()
/** True while the user is VIP: the banner goes away (MineDexLambda kind 10). */
private val CoinViewModel.bannerState get() = vipLive
private fun CoinViewModel.getPurchaseState() = getStateData()
private val CoinViewModel.balance get() = coinsLive
/**
 * A new main-looper Handler is created on every access.
 */
private val MineDexActivity.baseHandler get() = android.os.Handler(android.os.Looper.getMainLooper())
private fun ATViewPager.c(listener: androidx.viewpager.widget.ViewPager.OnPageChangeListener) = addOnPageChangeListener(listener)
/**
 * The value is the Triple that getPoseSuffix unpacks.
 */
private fun ElementViewModel.getSelectedPose() = selectedItem
private val ElementViewModel.unlockInfo get() = tabItems
private val ChallengeViewModel.challengeEvents get() = submitResultLive
/**
 * The single tab text animation this screen adds is the gray text config.
 */
private val TextAnimationConfig.Companion.DEFAULT get() = GRAY_TEXT
private val TabTitleBinder.instance get() = TabTitleBinder
/** Whether the unlock offer is on: poses can be bought with coins only while prices are not free. */
private fun TextFilterUtils.isPoseUnlockEnabled() = !CoinViewModel.getInstance().isPriceFree()
private val ElementViewModel.unlockVisible get() = couponEnabled
/** The ad config this screen releases on destroy: the feed's native placement (the save task shows it). */
private fun AdConfig.getInstance() = getConfig()
private val ads.model.AdMeta.placementName get() = placement
/** The challenge side's work cache under the names this screen clears it by. */
private class ChallengeStore(val cache: app.work.WorkCacheRepository) {
    fun getWorkData() = cache.getDetailWork()
    val prefs get() = cache.prefFileName
}
/**
 * A new ChallengeStore wrapper around the same work cache is created on each access.
 */
private val ChallengeViewModel.challengeStore get() = ChallengeStore(pkWorkCache)
/**
 * postValue is asynchronous: observers see the value on the main thread after this call returns.
 */
private fun <T> androidx.lifecycle.MutableLiveData<T>.i(value: T) = postValue(value)
/** "pose_save" is an event of the issue: logged with no value. */
private fun IssueBridge.getStringFromIssue(idIssue: String, resourceName: String, defaultValue: Nothing?) = logValue(idIssue, resourceName, null)
