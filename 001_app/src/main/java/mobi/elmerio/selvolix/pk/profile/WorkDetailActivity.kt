/*
 * Shows the detail page for one challenge work, which is reached either with a parceled
 * WorkItemData or with only a work id. onCreate binds the views, shows a loading cover with a
 * 60-second timeout (or the retry view when offline), observes the view model and then starts the
 * detail load. When a parceled item is present, bindWorkItem fills the header right away, before
 * the network answer comes in. A retry result is held in pendingResult. It is shown straight away,
 * or only after an interstitial returns, with onResume showing it. The property block near the end
 * exposes members under the names that WorkDetailCallback and the listeners use.
 */
package mobi.elmerio.selvolix.pk.profile

import app.dispatch3.AnalyticsLogger
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.tabs.TabLayout
import app.ads.AdManager
import app.ads.AdManager as AdAvailability
import app.ads4.AdConfigProvider
import app.ui.adapter.TabPagerAdapter
import app.avatar.listener.ChallengeViewModel
import app.coin.price.CoinViewModel
import app.core.AppUtils
import app.core.DialogHelper
import app.di.BaseApplication
import app.avatar4.ScreenUtils
import app.issue.IssueBridge
import layout.RunOnLayoutListener as LayoutChangeListener
import app.adbanner.FunctionObserver
import com.bumptech.glide.request.RequestOptions as CacheSignature
import app.photoedit.CallbackAdapter
import app.photoedit.RewardedAdTracker
import app.popup.IconTextViewFactory
import app.popup.PopupShowTask
import app.photo.preview.ActivityViewModelFactoryProvider
import app.photo.preview.WorkDetailBaseActivity
import app.photo.preview.WorkDetailCallback
import app.photo.preview.WorkDetailClickAction
import app.photo.preview.WorkDetailPageListener
import app.challenge.retry.RetryConfig
import app.avatar.mapping.StringUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.CommonResultData
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import mobi.elmerio.selvolix.view.ATViewPager
import mobi.elmerio.selvolix.view.CustomProgressView
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView

class WorkDetailActivity : WorkDetailBaseActivity() {

    /**
     * Null when the page is opened with only a "work_id" extra. In that case the header is not
     * filled until the detail load answers.
     */
    var workItem: WorkItemData? = null

    /**
     * Filled from the parceled item's challengeId. It is also read and written through shareTitle.
     */
    @JvmField var workCode: String? = null

    /**
     * Backing field for both retryShown and retryPending, so a write through either alias is seen
     * by the other.
     */
    var hasPendingRetry = false

    /**
     * Held here until showResultDialog runs, which sets it back to null. resultHandled reads that
     * null state.
     */
    var pendingResult: CommonResultData? = null

    /**
     * Set by showRetryAdThenResult when an interstitial is launched. onResume clears it before
     * showing the held result, so the result is shown once per ad.
     */
    var shouldShowResultOnResume = false

    var retryAdShown = false

    /**
     * Also reachable as retryAnimator.
     */
    var rankAnimator: ObjectAnimator? = null

    /**
     * Scoped to this activity's ViewModelStore, with the factory supplied by
     * ActivityViewModelFactoryProvider. Both LiveData streams observed in onCreate come from this
     * one instance.
     */
    val viewModel: ChallengeViewModel by ViewModelLazy(
        ChallengeViewModel::class,
        { viewModelStore },
        ActivityViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    /**
     * Despite its name, it ends up holding the work's worksId, or the "work_id" extra. That value
     * is what loadWorkDetail receives.
     */
    var challengeId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_detail)

        // The views are bound here, before initViews and before any use. Every lateinit view below
        // is read later in this method, so its binding must come first.
        layoutLoading = findViewById(R.id.cl_loading_layout)
        tvTitleHeader = findViewById(R.id.tv_title_default_header)
        tvSubtitleHeader = findViewById(R.id.tv_subtitle_default_header)
        tvPrimaryLabel = findViewById(R.id.tv_primary_label_default_header)
        ivAvatarLeft = findViewById(R.id.iv_avatar_left_default_header)
        ivAvatarRight = findViewById(R.id.iv_avatar_right_default_header)
        ivWork = findViewById(R.id.church_iv_work)
        tvWorkTitle = findViewById(R.id.church_work_title)
        tvWorkSubtitle = findViewById(R.id.church_work_des)
        tvRank = findViewById(R.id.church_rank_text)
        ivRank = findViewById(R.id.church_iv_rank)
        viewRank = findViewById(R.id.church_view_rank)
        ivWorkReported = findViewById(R.id.church_iv_work_reported)
        layoutTop = findViewById(R.id.church_view_top)
        tvWorkStatus = findViewById(R.id.church_tv_des)
        layoutSubPager = findViewById(R.id.challenge_camera_layout_subnav_body)
        viewPager = findViewById(R.id.challenge_camera_nav_vp)
        tabs = findViewById(R.id.challenge_camera_tab)
        layoutCardContainer = findViewById(R.id.challenge_pk_layout_card_container)
        progressView = findViewById(R.id.challenge_pk_punish_progress)
        tvWorkCount = findViewById(R.id.challenge_card_pk_votes)
        bannerDetail = findViewById(R.id.challenge_card_pk_selvolix)
        ivBack = findViewById(R.id.iv_challenge_camera_back)
        loadingCover = findViewById(R.id.avatar_loading_cover)
        // Binds the retry panel views and sets isReady to true.
        initViews(this)

        workItem = intent.getParcelableExtra("work_item")
        // A parceled item wins: its worksId is used. Only without one is the "work_id" string
        // extra read.
        challengeId = workItem.let { if (it == null) intent.getStringExtra("work_id") else it.worksId!! }
        bannerDetail.visibility = View.GONE
        layoutSubPager.visibility = View.GONE
        layoutLoading.visibility = View.VISIBLE
        // Clears any timeout already posted on the cover's handler before the new 60-second one
        // may be posted below.
        loadingCover.timeoutHandler.removeCallbacks(loadingCover.timeoutRunnable)
        val connectivityManager = BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connected = connectivityManager != null && try {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: RuntimeException) {
            // a failing network lookup is treated as connected
            true
        }
        // Offline shows the retry view through disconnectProcess. Online shows the spinner with
        // the retry view hidden, and after 60000 ms timeoutRunnable fires unless it is removed
        // first.
        if (!connected) {
            loadingCover.showRetryView()
        } else {
            loadingCover.visibility = View.VISIBLE
            loadingCover.loadingView.visibility = View.VISIBLE
            loadingCover.retryView.visibility = View.GONE
            loadingCover.timeoutHandler.postDelayed(loadingCover.timeoutRunnable, 60000L)
        }
        // The observer is registered before loadWorkDetail starts, on the same view model
        // instance.
        viewModel.workDetailLive.observe(this, FunctionObserver(7, WorkDetailCallback(this, 1)))
        val id = challengeId!!
        viewModel.loadWorkDetail(id)

        // With a parceled item, the image, state badge and title are drawn at once. The analytics
        // event carries the challenge id and the numeric state as a string.
        workItem?.let {
            workCode = it.challengeId
            bindWorkItem(it.state, it.worksUrl, it.title)
            AnalyticsLogger.logEvent("App_Profile_MyChallenge_Info_Show", "Challenge", it.challengeId, "State", it.state.toString())
        }
        loadingCover.setListener(CallbackAdapter(this, 16))
        // The tabs mirror the pager's pages through setupWithViewPager. Page changes go to
        // WorkDetailPageListener.
        viewPager.setAdapter(TabPagerAdapter(this, getSupportFragmentManager(), 1))
        tabs.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(WorkDetailPageListener(this))
        ViewUtils.setThrottledClickListener(ivBack, WorkDetailClickAction(this, 0))
        // The retry's answer (competition/rejoin) arrives in competitionDetailLive.
        viewModel.competitionDetailLive.observe(this, FunctionObserver(7, WorkDetailCallback(this, 0)))
    }

    /**
     * Returns false right away when the type is empty, a retry already exists or there is no id.
     * Otherwise it needs both the remote "enable_test" flag and state 6. For example, a non-empty
     * type, hasRetry false, flag true and state 6 give true, while state 5 gives false.
     */
    fun canShowTestRetry(data: WorkDetailData): Boolean {
        if (TextUtils.isEmpty(data.type) || data.hasRetry || challengeId == null) return false
        // the remote flag is only read once the config bridge is ready
        val testEnabled = if (!IssueBridge.enabled) {
            false
        } else {
            // Marks the retry config as read, and only on the path where the bridge is enabled.
            RetryConfig.accessed = true
            IssueBridge.getBooleanFromIssue("issue-84rszz6iw", "enable_test", false)
        }
        return testEnabled && data.state == 6
    }

    /**
     * Draws the work image, the state badge and the title for the given state. The label and icon
     * come from DialogHelper, and the per-state branch below then restyles them.
     */
    fun bindWorkItem(state: Int, worksUrl: String?, title: String?) {
        // The image is center-cropped and rounded with 10 dp corners, and shows R.drawable.ke
        // until it loads.
        com.bumptech.glide.Glide.with(this).load(worksUrl).apply(CacheSignature().transform(CenterCropTransform(), RoundedCornersTransform(ScreenUtils.dpToPx(10)))).placeholder(R.drawable.ke).into(ivWork)
        tvRank.setText(DialogHelper.getLabelResId(state))
        val leftIconRes = DialogHelper.getIconResForType(state, true)
        // With no icon for this state, the icon is hidden and the label gets 12 dp on both sides.
        // Later branches may still change these margins.
        if (leftIconRes == null) {
            ivRank.visibility = View.GONE
            val params = tvRank.getLayoutParams() as ConstraintLayout.LayoutParams
            params.setMarginStart(ScreenUtils.dpToPx(12))
            params.setMarginEnd(ScreenUtils.dpToPx(12))
            tvRank.setLayoutParams(params)
        } else {
            ivRank.setImageResource(leftIconRes)
        }
        tvWorkTitle.setText(title)
        // States 5 and 6 replace the label text set above. The other branches keep it and change
        // only the background, color or margins.
        when (state) {
            5 -> {
                viewRank.setBackgroundResource(R.drawable.km)
                tvRank.setText(R.string.string_007316)
                // -1 is 0xFFFFFFFF, which is opaque white.
                tvRank.setTextColor(-1)
                val params = tvRank.getLayoutParams() as ConstraintLayout.LayoutParams
                params.setMarginStart(ScreenUtils.dpToPx(15))
                params.setMarginEnd(ScreenUtils.dpToPx(27))
                tvRank.setLayoutParams(params)
                val p1 = ivRank.getLayoutParams() as ConstraintLayout.LayoutParams
                p1.setMarginStart(0)
                p1.width = ScreenUtils.dpToPx(23)
                ivRank.setLayoutParams(p1)
            }
            6 -> {
                viewRank.setBackgroundResource(R.drawable.kk)
                tvRank.setText(R.string.string_007288)
                tvRank.setTextColor(Color.parseColor("#393939"))
                val params = tvRank.getLayoutParams() as ConstraintLayout.LayoutParams
                params.setMarginStart(ScreenUtils.dpToPx(15))
                params.setMarginEnd(ScreenUtils.dpToPx(27))
                tvRank.setLayoutParams(params)
                val p2 = ivRank.getLayoutParams() as ConstraintLayout.LayoutParams
                p2.setMarginStart(0)
                p2.width = ScreenUtils.dpToPx(23)
                ivRank.setLayoutParams(p2)
            }
            // These four states share one gradient-filled label.
            4, 10, 20, 30 -> {
                viewRank.setBackgroundResource(R.drawable.kn)
                val colors = intArrayOf(
                    Color.parseColor("#ff3f59"),
                    Color.parseColor("#d037ff"),
                    Color.parseColor("#1b91f7")
                )
                // The gradient width is approximated as text size times character count. For
                // example, 14 px text with 5 characters gives a 70 px span. CLAMP keeps the end
                // color beyond that span.
                val barWidth = (tvRank.getPaint().getTextSize() * tvRank.getText().length)
                val shader = LinearGradient(0f, 0f, barWidth, 0f, colors, floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP)
                tvRank.getPaint().setShader(shader)
                // Redraws the label so that the new shader takes effect.
                tvRank.invalidate()
                val params = tvRank.getLayoutParams() as ConstraintLayout.LayoutParams
                params.setMarginStart(ScreenUtils.dpToPx(5))
                params.setMarginEnd(ScreenUtils.dpToPx(11))
                tvRank.setLayoutParams(params)
                val p3 = ivRank.getLayoutParams() as ConstraintLayout.LayoutParams
                p3.setMarginStart(ScreenUtils.dpToPx(5))
                p3.width = ScreenUtils.dpToPx(20)
                ivRank.setLayoutParams(p3)
            }
            40 -> {
                viewRank.setBackgroundResource(R.drawable.kq)
                tvRank.setTextColor(Color.parseColor("#bd882d"))
            }
            41 -> {
                viewRank.setBackgroundResource(R.drawable.kr)
                tvRank.setTextColor(Color.parseColor("#687a99"))
            }
            42 -> {
                viewRank.setBackgroundResource(R.drawable.ks)
                tvRank.setTextColor(Color.parseColor("#b37649"))
            }
            else -> {
                viewRank.setBackgroundResource(R.drawable.kp)
                tvRank.setTextColor(Color.parseColor("#000000"))
            }
        }
        // Only state 2 shows the reported icon and attaches its throttled click action.
        if (state == 2) {
            ivWorkReported.visibility = View.VISIBLE
            ViewUtils.setThrottledClickListener(ivWorkReported, WorkDetailClickAction(this, 1))
        }
    }

    fun showResultDialog(data: CommonResultData) {
        // Code 0 gets one icon, codes 1 to 4 share a second, and any other code, negatives
        // included, gets a third. For example, code 3 gives R.drawable.nr with string_007436.
        val icon = if (data.code == 0) R.drawable.qd else if (data.code in 1..4) R.drawable.nr else R.drawable.q7
        val text = when (data.code) {
            0 -> R.string.string_007437
            1 -> R.string.string_007090
            2 -> R.string.string_007290
            3 -> R.string.string_007436
            // Codes 1 and 4 show the same text.
            4 -> R.string.string_007090
            else -> R.string.string_600182
        }
        val factory = IconTextViewFactory(icon, text)
        // When the activity is destroyed, nothing is shown, but pendingResult is still cleared
        // below.
        if (!ScreenUtils.isActivityDestroyed(this)) {
            val decorView = window.decorView
            val task = PopupShowTask(this, decorView, factory, 1)
            // show right away when attached, otherwise wait for the first layout
            if (decorView.isAttachedToWindow) {
                task.run()
            } else {
                // Before the decor view is attached, the popup task waits for a layout pass
                // instead of running now.
                decorView.addOnLayoutChangeListener(LayoutChangeListener(decorView, task))
            }
        }
        pendingResult = null
    }

    /**
     * Shows the result held while an interstitial covered the page, then drops the flag.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        if (shouldShowResultOnResume) {
            shouldShowResultOnResume = false
            pendingResult?.let { showResultDialog(it) }
        }
    }

    /**
     * isPaused is kept in step with the lifecycle, so outside callers can tell whether the page is
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Binds the retry panel's views once a retry result arrives before they were set up. */
        @JvmStatic
        fun initViews(activity: WorkDetailActivity) {
            activity.layout_retry = activity.findViewById(R.id.layout_retry)
            activity.tv_retry_tips = activity.findViewById(R.id.tv_retry_tips)
            activity.layout_btn = activity.findViewById(R.id.layout_btn)
            activity.iv_loading = activity.findViewById(R.id.iv_loading)
            activity.tv_btn = activity.findViewById(R.id.tv_btn)
            activity.isReady = true
        }

        @JvmStatic
        fun showRetryAdThenResult(activity: WorkDetailActivity) {
            if (CoinViewModel.getInstance().isVipActive) return
            val placement = AdConfigProvider.interstitialAdPlacement.placement
            val ready = AdAvailability.isAdReady(placement)
            AppUtils.reportDrataZa("App_Profile_Challenge_Retry_Interstitial", ready)
            // With no ad ready, the interstitial is refreshed for next time and the held result is
            // shown at once.
            if (!ready) {
                AdManager.refreshInterstitial()
                activity.pendingResult?.let { activity.showResultDialog(it) }
                return
            }
            // The flag is set before loadAd, so the onResume that follows the ad's return shows
            // the result.
            activity.shouldShowResultOnResume = true
            activity.retryAdShown = true
            AdManager.loadAd(activity, "App_Profile_Challenge_Retry_Interstitial", null, RewardedAdTracker(5))
        }
    }


    /**
     * These views are assigned in onCreate. Reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutLoading: ConstraintLayout

    lateinit var tvTitleHeader: AppCompatTextView

    lateinit var tvSubtitleHeader: AppCompatTextView

    lateinit var tvPrimaryLabel: AppCompatTextView

    lateinit var ivAvatarLeft: AppCompatImageView

    lateinit var ivAvatarRight: AppCompatImageView

    lateinit var ivWork: AppCompatImageView

    lateinit var tvWorkTitle: AppCompatTextView

    lateinit var tvWorkSubtitle: AppCompatTextView

    lateinit var tvRank: AppCompatTextView

    lateinit var ivRank: AppCompatImageView

    lateinit var viewRank: ConstraintLayout

    lateinit var ivWorkReported: AppCompatImageView

    lateinit var layoutTop: LinearLayout

    lateinit var tvWorkStatus: AppCompatTextView

    lateinit var layoutSubPager: LinearLayout

    lateinit var viewPager: ATViewPager

    lateinit var tabs: TabLayout

    lateinit var layoutCardContainer: ConstraintLayout

    lateinit var progressView: CustomProgressView

    lateinit var tvWorkCount: AppCompatTextView

    lateinit var bannerDetail: ConstraintLayout

    lateinit var ivBack: AppCompatImageView

    lateinit var loadingCover: AdapterLoadingView

    // The names WorkDetailCallback uses for the members and views above.
    val workId: String? get() = challengeId
    val sharedWorkId: WorkItemData? get() = workItem
    /**
     * An alias for workCode.
     */
    var shareTitle: String?
        get() = workCode
        set(value) { workCode = value }
    /**
     * Same backing field as retryPending.
     */
    var retryShown: Boolean
        get() = hasPendingRetry
        set(value) { hasPendingRetry = value }
    var retryAnimator: ObjectAnimator?
        get() = rankAnimator
        set(value) { rankAnimator = value }
    val banner_detail: ConstraintLayout get() = bannerDetail
    val layout_sub_pager: LinearLayout get() = layoutSubPager
    val loading_cover: AdapterLoadingView get() = loadingCover
    val layout_loading: ConstraintLayout get() = layoutLoading
    val tv_work_desc: AppCompatTextView get() = tvWorkSubtitle
    val tv_vote_count: AppCompatTextView get() = tvWorkCount
    /**
     * These do a findViewById on every access rather than caching the view.
     */
    val tv_win_count: AppCompatTextView get() = findViewById(R.id.tv_win_count)
    val tv_failure_count: AppCompatTextView get() = findViewById(R.id.tv_failure_count)
    val iv_divider1: AppCompatImageView get() = findViewById(R.id.iv_divider1)
    val iv_divider2: AppCompatImageView get() = findViewById(R.id.iv_divider2)
    /**
     * These one-line members forward to the methods above under the names the callbacks call.
     */
    fun ellipsize(view: TextView, str: String) = ellipsizeTitle(view, str)
    fun challengeViewModel() = viewModel
    fun shouldShowRetry(data: WorkDetailData) = canShowTestRetry(data)
    fun updateChallengeInfo(state: Int, worksUrl: String?, title: String?) = bindWorkItem(state, worksUrl, title)
    fun showResult(data: CommonResultData) = showResultDialog(data)
    fun showRetryAdThenResult() = Companion.showRetryAdThenResult(this)
    var retryPending: Boolean
        get() = hasPendingRetry
        set(value) { hasPendingRetry = value }
    // A result is handled once shown: showResultDialog clears pendingResult.
    val resultHandled: Boolean get() = pendingResult == null
    /**
     * Written only by onResume and onPause.
     */
    var isPaused = false
    /**
     * Set to true by initViews once the retry panel views are bound.
     */
    var isReady = false

    // The retry panel: its tip, the retry button with its loading indicator and label.
    lateinit var layout_retry: ConstraintLayout
    lateinit var tv_retry_tips: AppCompatTextView
    lateinit var layout_btn: ConstraintLayout
    lateinit var iv_loading: ContentLoadingProgressBar
    lateinit var tv_btn: AppCompatTextView

    /**
     * Drops two characters at a time, through recursion, until the text plus "...  " and
     * string_600470 fits within two lines of width (screen width − 174 dp). For example, on a 1080
     * px screen at density 3, the line width is 1080 − 522 = 558 px and the limit is 1116 px. If
     * the text measures 1200 px, two characters are cut and the check runs again. The result is
     * the trimmed text without the suffix, and it stops shrinking once the text is 2 characters or
     * fewer.
     */
    fun ellipsizeTitle(view: TextView, str: String): String {
        var text = str
        val sb = StringBuilder()
        sb.append(text)
        sb.append("...  ")
        sb.append(getString(R.string.string_600470))
        val formedText = sb.toString()
        val y = ScreenUtils.getScreenWidth().toFloat() - ScreenUtils.dpToPx(174).toFloat()
        return if (view.getPaint().measureText(formedText) > y * 2 && text.length > 2) {
            text = text.substring(0, text.length - 2)
            // Trailing spaces are stripped before the next pass, so the "..." follows a visible
            // character.
            ellipsizeTitle(view, text.trimEnd(' '))
        } else text
    }
}

// The loading cover's members under the names this page uses.
val AdapterLoadingView.timeoutHandler get() = handler
/**
 * Both handler aliases return the same handler, so removing callbacks through one also affects
 * work posted through the other.
 */
val AdapterLoadingView.delayHandler get() = handler
/**
 * The same runnable as timeoutRunnable.
 */
val AdapterLoadingView.delayRunnable get() = timeoutRunnable
val AdapterLoadingView.errorView get() = retryView
/**
 * Routes to disconnectProcess, which is used here for the offline state.
 */
fun AdapterLoadingView.showRetryView() = disconnectProcess()
