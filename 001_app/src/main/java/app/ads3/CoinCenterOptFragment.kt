/*
 * A coin center screen that offers a rewarded-video banner, subscription and purchase rows, an
 * optional task list with claim rewards, and a banner ad. onViewCreated wires everything in order:
 * it picks the banner variant from a remote string, builds the subscription adapter before the
 * first row refresh, attaches the SKU and view-model observers, then builds the task section and
 * sizes the banner area. Rewarded-video results come back through taskState, and onResume handles
 * them once and then clears its flags. Task completions arrive through onResult, which reorders
 * the task adapter's rows. Subscription flag changes rebuild the row list through refreshSubsList.
 */
package app.ads3

import mobi.elmerio.selvolix.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory

import app.abtest.PriceTestFlags
import app.databinding.CoinEntryBindingBase
import app.avatar4.ScreenUtils
import com.android.billingclient.api.ProductDetails as ProductInfo
import app.issue.IssueBridge
import app.di.BaseApplication
import app.popup.PopupUtils
import app.coin.CoinRewardDialog
import app.taskcenter.TaskCenterViewModel
import app.tasks.TaskCenterManager
import app.tasks.TaskItem
import app.ads.AdManager
import app.ads.AdManager as RewardVideoLoader
import app.prefs.PreferenceUtils
import app.avatar.util.AbTestFlags
import app.core.ShopUtils
import app.core.TestSolutionUtils
import app.coin.price.CoinViewModel
import app.ads.TaskStateViewModel

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

import mobi.elmerio.selvolix.tools.ViewWrapper
import app.ads3.SubsViewModel as CoinCenterViewModel
import app.ads3.CoinCenterAdapter as SubsAdapter
import app.ui2.BaseBindingFragment
import app.taskcenter.ResultCallback
import app.ads3.VideoRewardAction as CoinCenterOptClick
import app.ads3.CoinCenterObserver as CoinCenterOptObserver
import app.ads3.TaskListAdapter as TaskAdapter
import task.ui.ClothesEvent
import app.taskcenter.ui.TaskAdWrapper
import app.ads3.CoinCenterCallback as CoinCenterOptHandler
import app.ui.util.ViewUtils
import app.avatar4.EventObserver

/** The coin entry of the toolbar follows this fragment's coins. */
private fun mobi.elmerio.selvolix.coinanim.CoinEntryLayout.setFragment(fragment: androidx.fragment.app.Fragment) =
    bindToFragment(fragment)

/**
 * Implements ResultCallback so task results, given by task id, reach onResult.
 */
class CoinCenterOptFragment : BaseBindingFragment<CoinEntryBindingBase>(), ResultCallback {
    private var rewardShown = false
    private var dialogShown = false
    private var animatorX: ObjectAnimator? = null
    private var animatorY: ObjectAnimator? = null
    // Built only for the "game" variant, where it pulses the game banner icon.
    var animatorSet: AnimatorSet? = null
    var isAnimating = false
    /** The option list's expand state and its two height animators, built on first use (StickerActionLambda). */
    var expanded = false
    var collapseAnimator: ObjectAnimator? = null
    var expandAnimator: ObjectAnimator? = null
    // Typed nullable, so every view access below goes through safe calls.
    fun P(): CoinEntryBindingBase? = binding
    /** The coin center banner: when no banner fills, its space is hidden. */
    val bannerCallback = object : ads.model.AdListener {
        override fun onAdFailed(adMeta: ads.model.AdMeta, adError: ads.model.AdError) {
            P()?.coinBanner?.root?.visibility = View.GONE
        }
    }
    // Null views are ignored; other views get the action through ViewUtils.bindClick.
    fun bindClick(view: View?, action: () -> Unit) { if (view != null) ViewUtils.bindClick(view, action) }
    // The click passes the same view back to the BindableAction.
    fun bindAction(view: View?, action: BindableAction) = bindClick(view) { action.bindAction(view) }
    // The names the subscription observers and the back button use.
    fun updateUi() = refreshSubsList()
    // Dismissing with allowed state loss avoids the exception a plain dismiss throws once the host
    // state is saved.
    fun onCloseClicked() = dismissAllowingStateLoss()
    /** CoinCenterObserver's default SKU: an entry click on it opens the subscription screen. */
    val subscriptionSku: String get() = trialSkuId
    /** Ends what VideoRewardAction started while waiting for the video: the loading animations and hidden reward controls. */
    fun stopLoadingAnimation() {
        // Returns early when there is no binding, so this does nothing once the views are gone.
        val b = P() ?: return
        // All three variants are reset, not only the visible one, so no variant keeps a running
        // loading animation.
        for (banner in listOf(b.gameBanner, b.toolsBanner, b.twoPeopleBanner)) {
            banner?.loadingAnim?.cancelAnimation()
            banner?.rewardLabel?.visibility = View.VISIBLE
        }
        // Only the tools and two-people banners get their video buttons shown again here.
        b.toolsBanner?.videoButton?.visibility = View.VISIBLE
        b.twoPeopleBanner?.videoButton?.visibility = View.VISIBLE
    }
    /** No-ads was bought: the coin center's banner ad goes away. */
    fun hideAds() {
        P()?.coinBanner?.root?.visibility = View.GONE
    }
    /** The purchase result arrived: the activity's progress dialog goes away. */
    fun dismissLoading() = dismissActivityProgress()
    /** A one-time purchase from an entry row went through. */
    fun onPurchaseFinished() {
        // Rows are rebuilt from the current subscription flags, so any row whose flag is now TRUE
        // drops out.
        dismissActivityProgress()
        refreshSubsList()
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_coin_center_opt
    }

    override fun getThemeResId(): Int {
        return R.style.CoinCenterTitleStyle
    }

    override fun onViewReady(view: View) {}
    override fun getFragmentTag(): String {
        return "CoinCenterOpt"
    }

    // onResume passes this amount as "coinKey" to the reward dialog and to spendCoins when a video
    // click is pending.
    var coinValue = 0

    // 来源标识（用于区分金币来源）
    var fromSource: String = ""
    // Stays null unless the claim section is built, and onResult returns early while it is null.
    private var taskAdapter: TaskAdapter? = null
    // The factory is tied to this fragment as saved-state owner, so a view model it creates can be
    // given a saved-state handle.
    private val savedStateFactory = SavedStateViewModelFactory(BaseApplication.getInstance(), this)
    // Fragment-scoped; its task, isPlayed and isClicked fields carry the rewarded-video outcome
    // into onResume.
    val taskState: TaskStateViewModel by viewModels { savedStateFactory }
    /** The view-model factory the task state is made by, as ValueProvider hands it out. */
    val pendingItems: Any get() = savedStateFactory


    // Activity-scoped, so other fragments of the same activity share this instance.
    private val taskCenter: TaskCenterViewModel by activityViewModels()

    private val coinCenter: CoinCenterViewModel by viewModels()
    val viewModel: CoinCenterViewModel get() = coinCenter
    // Assigned in onViewCreated before the first refreshSubsList call, so calling refreshSubsList
    // earlier throws UninitializedPropertyAccessException.
    private lateinit var subsAdapter: SubsAdapter

    // 英语用户按价格实验选择试用订阅的 SKU
    val trialSkuId: String

    // This runs at construction, before onCreate. A non-English locale keeps the first SKU, and so
    // does any remote value outside the four cases; for example, the fallback "19.99/yr_default"
    // matches none of them.
    init {
        val isEnglish = "en" == Locale.getDefault().language
        var sku = "avatoona.vip.premium.year.20dollar.3days"
        if (isEnglish) {
            PriceTestFlags.isEnabled = true
            when (IssueBridge.getStringFromIssue("issue-84rt02top", "price", "19.99/yr_default")) {
                "4.99/week" -> sku = "avatoona.vip.week.499.freetrial.3days"
                "19.99/yr" -> sku = "avatoona.vip.year.1999.freetrial.3days"
                "9.99/mon" -> sku = "avatoona.vip.month.999.freetrial.3days"
                "49.99/yr" -> sku = "avatoona.vip.year.4999.freetrial.3days"
            }
        }
        trialSkuId = sku
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "from" argument, or no arguments at all, gives an empty string.
        fromSource = arguments?.getString("from") ?: ""
        // A load starts only when isReady is true and no load is running, so it never starts a
        // second parallel load.
        if (RewardVideoLoader.isReady && !RewardVideoLoader.isLoading) {
            RewardVideoLoader.load()
        }
    }

    override fun onResume() {
        super.onResume()
        // When a task is pending, this resume leaves the reward flags below untouched and skips
        // the upgrade prompt.
        if (taskState.task.isNotEmpty()) {
            return
        }
        // The shown event is logged with its occasion only when the loader has a listener.
        if (taskState.isPlayed) {
            val map = mapOf("occasion" to "App_CoinCenter_RewardedVideo")
            if (RewardVideoLoader.adListener != null) {
                map.size
            }
            if (RewardVideoLoader.adListener != null) {
                mobi.elmerio.selvolix.analytics.FlurryEvents.logEventMap("Ad_Reward_Video_Shown", map)
            }
        }
        // For a clicked video, the reward dialog gets the coin amount and, when the source is not
        // empty, the source; spendCoins is then called with the same amount.
        if (taskState.isClicked) {
            val activity = requireActivity()
            val coin: Int = coinValue
            val from: String = fromSource

            val fm: FragmentManager = activity.supportFragmentManager
            val args = Bundle()
            args.putInt("coinKey", coin)
            if (!TextUtils.isEmpty(from)) {
                args.putString("from", from)
            }
            val dialog = CoinRewardDialog()
            dialog.arguments = args
            dialog.show(fm, "CoinLoopReward")
            CoinViewModel.getInstance().spendCoins(coinValue)
        }
        // Clearing the flags keeps the dialog and the log from repeating on the next resume.
        taskState.setShown(false)
        taskState.isClicked = false
        taskState.isPlayed = false
        // The prompt is shown once, and writing false back stops later resumes from showing it
        // again.
        val isFirstPayReward = CoinViewModel.getInstance().vipRewardLive
        if (isFirstPayReward.value == true) {
            PopupUtils.showUpgradePromptForFragment(this)
            isFirstPayReward.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AdManager.testMode && IssueBridge.enabled) {
            AdManager.testMode = true
            IssueBridge.getStringFromIssue(
                "issue-84rszzbmy",
                "enable_taskclaim",
                "false"
            )
        }
        // The show event is logged on every view creation, whether or not the test is enabled.
        IssueBridge.logValue(
            "issue-84rszzbmy",
            "coincenter_show",
            null
        )

        // The homepage-test flag is marked done before the lookup, so this branch runs at most
        // until the flag is stored.
        if (!AbTestFlags.isHomepageTestDone() && IssueBridge.enabled) {
            AbTestFlags.setHomepageTestDone(true)
            IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
        }
        IssueBridge.logValue(
            "issue-84rszyrhu",
            "coincenter_show",
            null
        )
        (P() as CoinEntryBindingBase?)?.toolbar?.setFragment(this)
        // Type 1 marks the back action; the reward area below uses type 0.
        bindClick(
            (P() as CoinEntryBindingBase?)?.back,
            CoinCenterOptClick(this, 1)
        )
        // The variant stays "default" while IssueBridge is disabled.
        var modeTest = "default"
        if (IssueBridge.enabled) {
            AdManager.testMode = true
            modeTest = IssueBridge.getStringFromIssue(
                "issue-84rszzbmy",
                "coincenter_ui",
                "default"
            )
        }
        // Only the three named variants change banner visibility; "default" and unknown values
        // keep the layout's own visibility and use the game banner's click area.
        val rewardClickArea: View?
        when (modeTest) {
            "tools_banner" -> {
                (P() as CoinEntryBindingBase?)?.gameBanner?.container?.setVisibility(View.GONE)
                (P() as CoinEntryBindingBase?)?.twoPeopleBanner?.container?.setVisibility(View.GONE)
                (P() as CoinEntryBindingBase?)?.toolsBanner?.container?.setVisibility(View.VISIBLE)
                rewardClickArea =  (P() as CoinEntryBindingBase?)?.toolsBanner?.rewardClickArea
            }

            "2people_banner" -> {
                (P() as CoinEntryBindingBase?)?.gameBanner?.container?.setVisibility(View.GONE)
                (P() as CoinEntryBindingBase?)?.twoPeopleBanner?.container?.setVisibility(View.VISIBLE)
                (P() as CoinEntryBindingBase?)?.toolsBanner?.container?.setVisibility(View.GONE)
                rewardClickArea =  (P() as CoinEntryBindingBase?)?.twoPeopleBanner?.rewardClickArea
            }

            "game" -> {
                (P() as CoinEntryBindingBase?)?.gameBanner?.container?.setVisibility(View.VISIBLE)
                (P() as CoinEntryBindingBase?)?.twoPeopleBanner?.container?.setVisibility(View.GONE)
                (P() as CoinEntryBindingBase?)?.toolsBanner?.container?.setVisibility(View.GONE)
                rewardClickArea =  (P() as CoinEntryBindingBase?)?.gameBanner?.rewardClickArea
                animatorSet = AnimatorSet()
                // Each axis goes 1, 1.1, 1, 1.1, 1: two pulses of ten percent.
                val scaleXAnimator = ObjectAnimator.ofFloat(
                    (P() as CoinEntryBindingBase?)?.gameBanner?.iconView,
                    "scaleX",
                    1f,
                    1.1f,
                    1f,
                    1.1f,
                    1f
                )
                val scaleYAnimator = ObjectAnimator.ofFloat(
                    (P() as CoinEntryBindingBase?)?.gameBanner?.iconView,
                    "scaleY",
                    1f,
                    1.1f,
                    1f,
                    1.1f,
                    1f
                )
                // AnimatorSet.setDuration sets each child's duration, so both axes run together
                // over 800 ms, once, with no repeat set.
                animatorSet?.setDuration(800L)
                animatorSet?.interpolator = LinearInterpolator()
                animatorSet?.play(scaleXAnimator)?.with(scaleYAnimator)
                animatorSet?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animatorSet?.start()
            }

            else -> {
                rewardClickArea =  (P() as CoinEntryBindingBase?)?.gameBanner?.rewardClickArea
            }
        }
        bindClick(
            rewardClickArea,
            CoinCenterOptClick(this, 0)
        )

        (P() as CoinEntryBindingBase?)?.setViewModel(coinCenter)
        // The adapter must exist before refreshSubsList, which fills its items.
        subsAdapter = SubsAdapter(coinCenter)
        (P() as CoinEntryBindingBase?)?.subsList?.setAdapter(subsAdapter)
        refreshSubsList()
        // These strings go into view-model fields that the bound layout reads after setViewModel.
        coinCenter.titleText.setValue(getString(R.string.payoptimize_add_vip_access))
        coinCenter.buttonText.setValue(getString(R.string.payoptimize_try_3_days_free))
        coinCenter.subtitleText.setValue(getString(R.string.payoptimize_then_pay))
        coinCenter.footerText.setValue(getString(R.string.payoptimize_cancel_before))
        // An empty stored SKU is replaced by the test SKU and saved, so later reads get the same
        // value.
        var skuId = PreferenceUtils.getString(
            "subscription_sp",
            "skuId",
            ""
        )
        if (skuId.length <= 0) {
            skuId = "avatoona.vip.year.3999.freetrial.3days.test"
            PreferenceUtils.putString(
                "subscription_sp",
                "skuId",
                "avatoona.vip.year.3999.freetrial.3days.test"
            )
        }
        // The observers use types 0 to 2 for the trial, clothes and no-ads SKUs; a null live data
        // simply gets no observer.
        ShopUtils.getSkuLiveData(skuId)
            ?.observe(viewLifecycleOwner, CoinCenterOptObserver(this, 0))
        ShopUtils.getSkuLiveData("avatoona.vip.clothes.699dollar")
            ?.observe(viewLifecycleOwner, CoinCenterOptObserver(this, 1))
        ShopUtils.getSkuLiveData("avatoona.no.ads.199dollar")
            ?.observe(viewLifecycleOwner, CoinCenterOptObserver(this, 2))
        val manager = TaskCenterManager.getInstance()
        // The coin task is reset before the visible tasks are read, so the list reflects the
        // reset.
        manager.resetCoinTaskIfNeeded()
        var tasks=ArrayList<Any?>()
        // onResult later casts every item to ClothesEvent, so CLAIM_MAPPER must produce
        // ClothesEvent items.
        tasks.addAll(manager.getVisibleTasks().filter { TaskItemMapper.ID_MAPPER(it) as Boolean }.map(
            TaskItemMapper.CLAIM_MAPPER))
        // The claim section needs both a non-empty task list and the remote value "true";
        // otherwise the section stays hidden and taskAdapter stays null.
        if (!tasks.isEmpty()) {
            var enableClaim = "false"
            if (IssueBridge.enabled == false) {
            } else {
                AdManager.testMode = true
                enableClaim = IssueBridge.getStringFromIssue(
                    "issue-84rszzbmy",
                    "enable_taskclaim",
                    "false"
                )
            }
            if ("true" == enableClaim) {
                if (AdManager.testMode && IssueBridge.enabled) {
                    AdManager.testMode = true
                    IssueBridge.getStringFromIssue("issue-84rszzbmy", "enable_taskclaim", "false")
                }

                IssueBridge.logValue(
                    "issue-84rszzbmy",
                    "coincenter_task_claimshow",
                    null
                )

                // The ads are set up before the result and open-request observers below start
                // receiving events.
                TaskAdWrapper.initAds(
                    this,
                    taskState,
                    taskCenter,
                    "coin_center"
                )
                // The handler uses type 0 for result events and type 1 for open-task requests.
                taskCenter.resultEventsView.observe(
                    viewLifecycleOwner,
                    EventObserver(CoinCenterOptHandler(this, 0))
                )
                taskCenter.openTaskRequestsView.observe(
                    viewLifecycleOwner,
                    EventObserver(CoinCenterOptHandler(this, 1))
                )
                lifecycle.addObserver(InitTaskEventsObserver(this))
                (P() as CoinEntryBindingBase?)?.taskSection?.setVisibility(View.VISIBLE)
                val adapter: TaskAdapter = TaskAdapter(taskCenter)
                (P() as CoinEntryBindingBase?)?.rvTask?.setAdapter(adapter)
                // Items are added after the adapter is attached, so notifyDataSetChanged is what
                // makes them appear.
                adapter.items.addAll(tasks)
                adapter.notifyDataSetChanged()
                this.taskAdapter = adapter
                val rvTask = (P() as CoinEntryBindingBase?)?.rvTask
                // The wrapper lets each animation frame set the list height.
                val wrapper = ViewWrapper(rvTask!!)
                // Three items or fewer show in full. With more, the list is capped at 206 dp and
                // the "more" control expands it; for example, 5 items grow from 206 dp to 97 × 4 =
                // 388 dp over 300 ms.
                if (adapter.items.size <= 3) {
                    (P() as CoinEntryBindingBase?)?.layoutMore?.setVisibility(View.GONE)
                } else {
                    wrapper.setHeight(ScreenUtils.dp(206))
                    (P() as CoinEntryBindingBase?)?.layoutMore?.setVisibility(View.VISIBLE)
                    bindAction(
                        (P() as CoinEntryBindingBase?)?.layoutMore,
                        object : BindableAction {
                            override fun bindAction(view: View?) {
                                val animator = ValueAnimator.ofInt(
                                    ScreenUtils.dp(206),
                                    ScreenUtils.dp(97 * (adapter.items.size - 1))
                                )
                                animator.duration = 300
                                animator.interpolator = LinearInterpolator()
                                animator.addUpdateListener {
                                    wrapper.setHeight(
                                        it.animatedValue as Int
                                    )
                                }
                                // The target is captured when the click happens, from the item
                                // count at that time.
                                val finalTaskListHeight = ScreenUtils.dp(97 * (adapter.items.size - 1))
                                animator.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        (P() as CoinEntryBindingBase?)?.layoutMore?.setVisibility(View.GONE)

                                        // The exact final height is written straight to the layout
                                        // params when the animation ends, so the list stays at
                                        // that size after the wrapper updates stop.
                                        rvTask.layoutParams.height = finalTaskListHeight
                                        rvTask.requestLayout()
                                    }
                                })
                                animator.start()
                            }
                        }
                    )
                }
            }
        }
        // Runs after the task section, so the container height is capped whether or not that
        // section is shown.
        updateBanner()
        // Snapshots are taken before observing because LiveData delivers the current value as soon
        // as an observer becomes active. Comparing against them keeps that first delivery from
        // showing the tip or refreshing rows.
        val payMemberState: Boolean? = coinCenter.payMemberState.getValue()
        var proSubsState: Any? = coinCenter.proClothesSubscribed.getValue()
        var noAdsSubsState: Any? = coinCenter.noAdsSubscribed.getValue()
        // Type 3 handles entrance clicks, and type 4 below handles tips clicks.
        coinCenter.entranceClickEvent.observe(viewLifecycleOwner, CoinCenterOptObserver(this, 3))
        // The tip appears only when the state becomes TRUE from a different value.
        coinCenter.payMemberState.observe(viewLifecycleOwner, Observer { b: Boolean? ->
            if (payMemberState != b && java.lang.Boolean.TRUE == b) {
                PopupUtils.showTipForFragment(
                    this,
                    R.drawable.coins_premium_top,
                    R.string.payoptimize_now_you_are,
                    R.string.payoptimize_go_to_closet
                )
            }
        })
        // The snapshot is updated, so repeated deliveries of the same value cause no extra
        // refresh.
        coinCenter.proClothesSubscribed.observe(viewLifecycleOwner, Observer { b: Boolean? ->
            if (proSubsState != b) {
                proSubsState = b
                refreshSubsList()
            }
        })
        coinCenter.noAdsSubscribed.observe(viewLifecycleOwner, Observer { b: Boolean? ->
            if (noAdsSubsState != b) {
                noAdsSubsState = b
                refreshSubsList()
            }
        })
        coinCenter.tipsClickEvent.observe(viewLifecycleOwner, CoinCenterOptObserver(this, 4))
    }

    // Rows go in the order 3, 2, 1, and 1 is always present. A null flag counts as not subscribed;
    // for example, no-ads TRUE and pro null gives [2, 1].
    private fun refreshSubsList() {
        val list: MutableList<Int> = ArrayList()
        val isNoAdsSubscribed: Boolean? = coinCenter.noAdsSubscribed.getValue()
        if (java.lang.Boolean.TRUE != isNoAdsSubscribed) {
            list.add(3)
        }
        val isProSubscribed: Boolean? = coinCenter.proClothesSubscribed.getValue()
        if (java.lang.Boolean.TRUE != isProSubscribed) {
            list.add(2)
        }
        list.add(1)
        subsAdapter.getItems().clear()
        subsAdapter.getItems().addAll(list)
        subsAdapter.notifyDataSetChanged()
    }


    private fun updateBanner() {
        // The banner shows only when diamonds can be bought and the remote boolean is true; the
        // same condition picks the branch below.
        val showBanner = if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            TestSolutionUtils.isEnabled = true
            IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)
        } else {
            false
        }
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            TestSolutionUtils.isEnabled = true
            if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)) {
                val activity = requireActivity()
                val parent = (P() as CoinEntryBindingBase?)?.coinBanner?.root as ConstraintLayout
                // If no banner fills, bannerCallback hides the banner space, but the height cap
                // below still reserves room for it.
                AdManager.showBannerAd(
                    activity,
                    parent,
                    "App_CoinCenter_Banner",
                    bannerCallback
                )
            } else {
                (P() as CoinEntryBindingBase?)?.coinBanner?.root?.visibility = View.GONE
            }
        } else {
            (P() as CoinEntryBindingBase?)?.coinBanner?.root?.visibility = View.GONE
        }
        val layoutParams = (P() as CoinEntryBindingBase?)?.coinsContainer?.layoutParams
        val params = layoutParams as ConstraintLayout.LayoutParams
        // 可用高度：屏幕高度减去固定间距、状态栏与导航栏高度
        val dialogHeight =
            ScreenUtils.screenHeight() - ScreenUtils.dp(57) - ScreenUtils.statusBarHeight() - ScreenUtils.navBarHeight(
                requireContext()
            )
        params.matchConstraintMaxHeight = if (showBanner) dialogHeight - ScreenUtils.dp(66) else dialogHeight
        (P() as CoinEntryBindingBase?)?.coinsContainer?.setLayoutParams(params)
    }

    // Reads the variant the same way onViewCreated does and reveals only the matching banner's
    // extras; "default" reveals nothing.
    fun showBanners() {
        var modeTest = "default"
        if (IssueBridge.enabled) {
            AdManager.testMode = true
            modeTest = IssueBridge.getStringFromIssue(
                "issue-84rszzbmy",
                "coincenter_ui",
                "default"
            )
        }
        when (modeTest) {
            "tools_banner" -> {
                (P() as CoinEntryBindingBase?)?.toolsBanner?.iconView?.playAnimation()
                (P() as CoinEntryBindingBase?)?.toolsBanner?.titleView?.setVisibility(View.VISIBLE)
                (P() as CoinEntryBindingBase?)?.toolsBanner?.badgeView?.setVisibility(View.VISIBLE)
            }

            "2people_banner" -> {
                (P() as CoinEntryBindingBase?)?.twoPeopleBanner?.iconView?.playAnimation()
                (P() as CoinEntryBindingBase?)?.twoPeopleBanner?.titleView?.setVisibility(View.VISIBLE)
                (P() as CoinEntryBindingBase?)?.twoPeopleBanner?.badgeView?.setVisibility(View.VISIBLE)
            }

            "game" -> {
                (P() as CoinEntryBindingBase?)?.gameBanner?.titleView?.playAnimation()
                (P() as CoinEntryBindingBase?)?.gameBanner?.badgeView?.setVisibility(View.VISIBLE)
            }
        }
    }

    // The task is completed through the delegate, and a change is posted before the list is
    // updated.
    override fun onResult(taskId: String) {
        val manager = TaskCenterManager.getInstance()
        val oldTask =
            manager.findTask(taskId)
        // 首先完成金币任务
        if (oldTask != null) {
            TaskCenterManager.getDelegate().completeTask(oldTask)
            TaskCenterManager.changeEvents.postValue(true)
        }

        // The lookup runs again after completion, so isDone below reflects that completion.
        val task =
            manager.findTask(taskId)
        // Without a claim list there are no rows to update, so the method stops here.
        val items = taskAdapter?.items ?: return
        if (task != null) {
            var index = -1
            for (i in items.indices) {
                val e = items[i]
                // Rows match by their taskItem, so a task missing from the list is ignored.
                if ((e as ClothesEvent).taskItem == task) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                if (!task.isDone) {
                    // An unfinished task moves to the end of the list; for example, [A, B, C] with
                    // B unfinished becomes [A, C, B]. A finished task, or one already last, is
                    // only redrawn in place.
                    if (index != items.size - 1) {
                        val e = items.removeAt(index)
                        taskAdapter?.notifyItemRemoved(index)

                        taskAdapter?.notifyItemChanged(0)
                        items.add(e)
                        taskAdapter?.notifyItemInserted(items.size - 1)
                    } else {
                        taskAdapter?.notifyItemChanged(index)
                    }
                } else {
                    taskAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    companion object {
        // 取首个非零价格阶段，格式化为"货币符号 + 价格"（价格以百万分之一为单位）；失败时返回 null
        @JvmStatic
        fun getFormattedPrice(product: ProductInfo): String? {
            try {
                // Only the first offer is read, and a missing offer or phase list gives null.
                val offer = product.subscriptionOfferDetails?.firstOrNull() ?: return null
                val phases = offer.pricingPhases?.pricingPhaseList ?: return null
                // The first phase with a non-zero price is used, which skips a free-trial phase;
                // if every phase is free, the result is null.
                val phase = phases.firstOrNull { it.priceAmountMicros != 0L } ?: return null
                // An unknown currency code throws here, and the catch turns that into null.
                val currency = Currency.getInstance(phase.priceCurrencyCode)
                val format = DecimalFormat()
                format.maximumFractionDigits = 2
                // A grouping size of 0 keeps digit grouping out of the result.
                format.groupingSize = 0
                // Rounding is always upward; for example, 12345678 micros is 12.345678, which
                // prints as 12.35, while 4990000 micros prints as 4.99.
                format.roundingMode = RoundingMode.UP
                val price = format.format(phase.priceAmountMicros.toDouble() / 1000 / 1000)
                // The symbol follows the default locale, so the same currency can show different
                // symbols on different devices.
                return currency.symbol + price
            } catch (e: Exception) {
            }
            return null
        }
    }

}
