/*
 * Shows a vote list with an optional challenge banner and an active-challenge list, and switches
 * among the loading, empty, error and content layouts. onCreateView only binds the views.
 * onViewCreated wires adapters and observers to the activity-scoped ReportViewModel and
 * ChallengeViewModel, takes a one-shot cached push topic vote, and may send the first request.
 * onHiddenChanged repeats the page-show logging and reload checks each time the page is shown
 * again. Vote data reaches the adapter's items list through VoteObserver callbacks, and
 * removeVoteItem, showPushTopicVotes and reportVoteItemShow edit or read that list by position.
 */
package app.vote

import app.dispatch3.AnalyticsLogger
import app.dispatch2.DispatchingAdapter as ActionCallback
import mobi.elmerio.selvolix.ad.BannerAdManager as BindBanner
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseFragment
import app.background.select.DispatchingCallback as ContextCallback
import app.challenge.adapter.ChallengeListAdapter
import app.ui.util.ViewUtils
import app.coin.price.CoinViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import app.config.BundleUtils as RemoteConfigUtils
import app.core.AppUtils
import app.core.TestSolutionUtils
import app.vote.VoteHiddenAdsLambda as FragmentLambda
import app.issue.IssueBridge
import listener.ItemListener
import app.ui.state.FunctionObserver
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.cache.BaseCacheData
import mobi.elmerio.selvolix.network.pk.TopicVotePushInfo
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.utils.CustomCircleIndicator
import mobi.elmerio.selvolix.pk.vote.`VoteFragment$initView$6`
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import mobi.elmerio.selvolix.pk.vote.VoteResultData
import app.popup.PopupUtils
import app.prefs.PreferenceUtils as PrefUtils
import app.ads.AdManager as Preloader
import app.resource.ResourceManager as StoreManager
import app.experiments.ExperimentToggleTask
import app.decoration2.StyleResolver as ThemeManager
import app.decoration2.AppStyleType as ThemeStyle
import com.scwang.smart.refresh.layout.RefreshLayoutBridge
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.coin.ClothesColorModel
import app.coin.ColorStateProvider
import mobi.elmerio.selvolix.analytics.FlurryEvents as PageTracker
import app.avatar4.ScreenUtils
import app.avatar.listener.ChallengeViewModel
import app.avatar.listener.ReportViewModel
import adutil.AdUtils
import challenge.photo.ChallengePhotoUtils

class VoteFragment : BaseFragment(), ColorStateProvider, ItemListener<ChallengeItemData> {

    companion object {
        @JvmStatic
        fun isVoteBannerEnabled(): Boolean {
            if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                TestSolutionUtils.initialized = true
                if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type3", false)) {
                    return false
                }
            }
            return RemoteConfigUtils.getBoolean("PK", "EnableVoteBanner")
        }

        @JvmStatic
        fun getChallengeTag(data: VoteItemData): String {
            return if (data.type == "challenge") {
                data.belong ?: "none"
            } else {
                "none"
            }
        }
    }

    /**
     * JvmName renames the generated getter so it does not clash with the explicit getVoteAdapter()
     * function, which would otherwise compile to the same JVM signature. The adapter is created on
     * first access.
     */
    @get:JvmName("getVoteAdapterLazy")
    val voteAdapter by lazy { VoteItemAdapter() }
    lateinit var rv_vote: RecyclerView
    /**
     * Attached to rv_vote only in showPushTopicVotes, and only when the adapter was empty.
     */
    val snapHelper = PagerSnapHelper()
    val delayMs = 1000

    val activeChallengeAdapter = ChallengeListAdapter()
    lateinit var rv_active_challenge: RecyclerView

    lateinit var layout_loading: ConstraintLayout
    lateinit var layout_no_data: CoordinatorLayout
    lateinit var tv_no_data_refresh: AppCompatTextView
    lateinit var tv_network_error_title: AppCompatTextView
    lateinit var tv_network_error_retry: AppCompatTextView
    lateinit var layout_network_error: ConstraintLayout
    lateinit var refresh_layout: SmartRefreshLayout

    val bannerAdapter = VoteBannerAdapter(null, 0)
    lateinit var banner_layout: Banner<*, *>
    /**
     * Reset in onViewCreated so that initBanner wires the newly inflated banner after the view is
     * recreated. Set by initBanner so later calls do not register the adapter and observer twice.
     */
    var bannerInitialized = false
    lateinit var challengeViewModel: ChallengeViewModel

    /**
     * Used as the distance from the list end in the load-more check of removeVoteItem.
     */
    val preloadThreshold = 6
    /**
     * loadingMore and needReload are both set to true by removeVoteItem right before it requests
     * more votes.
     */
    var loadingMore = false

    lateinit var voteViewModel: ReportViewModel
    val items = ArrayList<Any>()

    var showBack = false
    var viewCreated = false
    var needReload = false
    /**
     * Starts at -1, which makes onHiddenChanged skip its scroll restore.
     */
    var savedPosition = -1
    /**
     * Filled from the preference cache in onViewCreated and cleared on every hide or show toggle.
     */
    var pushInfo: TopicVotePushInfo? = null

    /**
     * Called by activeChallengeAdapter, which receives this fragment as its listener in
     * onViewCreated.
     */
    override fun onItemClick(item: ChallengeItemData) {
        ScreenUtils.openChallengeDetail(requireActivity(), item, "voteList", 1001)
    }

    /**
     * The back-button state comes from showBack, which holds the SHOW_BACK argument read in
     * onCreate.
     */
    override fun getColorState(): ClothesColorModel {
        return ClothesColorModel(
            getString(R.string.title_vote),
            true, showBack, true,
            R.color.sq_icon_color_photo,
            "photo_home_page_VIP_button_click", "Vote"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no key, showBack stays false.
        arguments?.let { showBack = it.getBoolean("SHOW_BACK", false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only binds views. None of these lateinit fields may be read before this returns.
        val rootView = inflater.inflate(R.layout.fragment_vote, container, false)
        refresh_layout = rootView.findViewById(R.id.refresh_layout)
        layout_network_error = rootView.findViewById(R.id.layout_network_error)
        layout_no_data = rootView.findViewById(R.id.layout_no_data)
        layout_loading = rootView.findViewById(R.id.layout_loading)
        rv_vote = rootView.findViewById(R.id.rv_vote)
        rv_active_challenge = rootView.findViewById(R.id.rv_active_challenge)
        banner_layout = rootView.findViewById(R.id.banner_layout)
        tv_network_error_title = rootView.findViewById(R.id.tv_network_error_title)
        tv_network_error_retry = rootView.findViewById(R.id.tv_network_error_retry)
        tv_no_data_refresh = rootView.findViewById(R.id.tv_no_data_refresh)
        return rootView
    }

    /**
     * Hide and show toggles arrive here when a transaction hides or shows the fragment without
     * recreating it, so every show repeats the tracking, reload and banner steps of onViewCreated.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Cleared on every toggle, so showPushTopicVotes has nothing to insert after the page has
        // been hidden or shown again.
        pushInfo = null
        // voteViewModel and challengeViewModel are lateinit and assigned only in onViewCreated, so
        // reaching them earlier would throw.
        if (!viewCreated) {
            return
        }
        if (!hidden) {
            // The new-version flag is read from the issue config only once
            if (!AppUtils.adsEnabled) {
                AppUtils.remoteConfigLoaded =
                    IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                AppUtils.adsEnabled = true
            }
            IssueBridge.logValue("issue-84rszzpz1", "vote_page_show", null)
            // The flag is set before the style lookup, so the lookup runs only while the flag was
            // false. onViewCreated uses the same guard.
            if (!AdUtils.isLoading && IssueBridge.enabled) {
                AdUtils.isLoading = true
                IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
            }
            IssueBridge.logValue("issue-84rszzhoz", "votepage_show", null)
            IssueBridge.runOrQueue(ExperimentToggleTask("app_vote_show", 5))
            // Either fetches again or, when items are already loaded, returns the list to the item
            // after savedPosition. For example, savedPosition 3 with first visible item 2 scrolls
            // to 4, while a first visible item of 4 is left alone.
            if (voteViewModel.shouldRequestVotes()) {
                requestVoteList()
            } else if (getVoteAdapter().items.size > 0 && savedPosition >= 0) {
                val visible = getFirstVisiblePosition()
                if (visible >= 0 && savedPosition + 1 != visible) {
                    getRvVote().scrollToPosition(savedPosition + 1)
                }
            }
            // Loads challenges for the banner only when the banner is enabled and the view model
            // reports no active challenge.
            if (isVoteBannerEnabled() && challengeViewModel.hasNoActiveChallenge()) {
                challengeViewModel.init()
            }
            // Banner start and stop follow visibility, so the carousel does not turn while the
            // page is hidden.
            getBannerLayout().start()
            adjustBannerLayout()
            PageTracker.onPageShow("vote")
        } else {
            getBannerLayout().stop()
            // home_banner_view belongs to the activity and adjustBannerLayout may have shown a
            // banner in it, so it is hidden whenever this page is.
            val bannerView = activity?.findViewById<View>(R.id.home_banner_view)
            if (bannerView != null) {
                bannerView.visibility = View.GONE
            }
        }
    }

    fun getBannerLayout(): Banner<*, *> {
        return banner_layout
    }

    fun getLayoutNetworkError(): ConstraintLayout {
        return layout_network_error
    }

    fun getRefreshLayout(): SmartRefreshLayout {
        return refresh_layout
    }

    fun getVoteAdapter(): VoteItemAdapter {
        return voteAdapter
    }

    fun getRvVote(): RecyclerView {
        return rv_vote
    }

    fun getFirstVisiblePosition(): Int {
        // The cast fails unless rv_vote has a LinearLayoutManager. Callers treat a negative
        // result, RecyclerView.NO_POSITION, as nothing visible.
        return (getRvVote().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom margin is 0 in back mode and the game dock height in game style. Other cases
        // keep the margin from the layout.
        val lp = getRefreshLayout().layoutParams as ViewGroup.MarginLayoutParams
        if (showBack) {
            lp.bottomMargin = 0
        } else if (ThemeManager.getStyle() == ThemeStyle.GameStyle) {
            lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.sq_home_dock_top_size_game)
        }
        // Both view models are scoped to the activity, so their data outlives this view and is
        // shared with other fragments that ask the same activity.
        voteViewModel = ViewModelProvider(requireActivity()).get(ReportViewModel::class.java)
        challengeViewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)

        // Consume the cached push topic vote, if any
        val repository = voteViewModel.pkCache
        // A missing key yields the empty default, which counts as no cached push. A parse failure
        // is printed and also gives null.
        val json = PrefUtils.getString(repository.prefix, "pushTopicVote", "")
        val data: BaseCacheData? = if (!TextUtils.isEmpty(json)) {
            try {
                (repository.value as com.google.gson.Gson).fromJson(json, TopicVotePushInfo::class.java) as BaseCacheData?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val push = data as TopicVotePushInfo?
        if (push != null) {
            // Writing back the empty default consumes the cached push, so a later onViewCreated
            // does not insert the same votes again.
            PrefUtils.putString(repository.prefix, "pushTopicVote", "")
        }
        pushInfo = push
        // Both observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // added again on the next onViewCreated.
        voteViewModel.lazyVoteList.value.observe(viewLifecycleOwner, VoteObserver(this, 1))
        voteViewModel.voteResultLiveData.observe(viewLifecycleOwner, VoteObserver(this, 2))
        adjustBannerLayout()

        activeChallengeAdapter.listener = this
        rv_active_challenge.adapter = activeChallengeAdapter
        bannerInitialized = false
        initBanner()

        getVoteAdapter().onItemAction = ActionCallback(this, 25)
        getRvVote().adapter = getVoteAdapter()
        // Pull-to-refresh is turned off. Only the load-more side stays active, with
        // VoteEventListener as its listener.
        getRefreshLayout().D = false
        val sl = getRefreshLayout()
        sl.b0 = VoteEventListener(this)
        // Load-more stays on if it is already on, and is switched on when manual load-more is off.
        // For example, enabled false with manual false gives true, while enabled false with manual
        // true leaves it false.
        sl.E = sl.E || !sl.a0

        // Retry and refresh both go through RefreshLambda and differ only in the mode argument.
        ViewUtils.setSafeClickListener(tv_network_error_retry, RefreshLambda(this, 0))
        ViewUtils.setSafeClickListener(tv_no_data_refresh, RefreshLambda(this, 1))
        getRvVote().addOnScrollListener(VoteScrollListener(this))

        // The loading layout stays up until showContent or showPushTopicVotesError hides it.
        layout_loading.visibility = View.VISIBLE
        if (voteViewModel.shouldRequestVotes()) {
            requestVoteList()
        }

        lifecycle.addObserver(`VoteFragment$initView$6`(this))
        if (!AdUtils.isLoading && IssueBridge.enabled) {
            AdUtils.isLoading = true
            IssueBridge.getStringFromIssue("issue-84rszzhoz", "style", "Default")
        }
        IssueBridge.logValue("issue-84rszzhoz", "votepage_show", null)
        // Set last, once every lateinit field that onHiddenChanged uses has been assigned.
        viewCreated = true

        // The interstitial preload starts only when it is enabled and neither loading nor already
        // loaded. The store resource load is tied to the same diamond condition.
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            if (Preloader.enabled && !Preloader.loading && !Preloader.loaded) {
                Preloader.instance.start()
            }
            val context = requireContext()
            StoreManager.getInstance().load(
                StoreManager.getInstance().getSettings().source,
                ContextCallback(context, 3)
            )
        }

        // Both observers watch the CoinViewModel singleton through viewLifecycleOwner, so they
        // stop with this view.
        CoinViewModel.getInstance().getDiamondsFlowError().observe(
            viewLifecycleOwner,
            VoteObserver(this, 0)
        )
        CoinViewModel.getInstance().hasDiamondsLive.observe(
            viewLifecycleOwner,
            FunctionObserver(24, FragmentLambda(this, 12))
        )

        // The new-version flag is read from the issue config only once
        if (!AppUtils.adsEnabled) {
            AppUtils.remoteConfigLoaded =
                IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.adsEnabled = true
        }
        IssueBridge.logValue("issue-84rszzpz1", "vote_page_show", null)
        PageTracker.onPageShow("vote")
        IssueBridge.runOrQueue(ExperimentToggleTask("app_vote_show", 5))
    }

    fun requestVoteList() {
        // Without network no request goes out. A tip appears, the push error layout shows only
        // when the list is empty so existing items stay visible, and the refresh is finished so
        // its indicator does not hang.
        if (!ScreenUtils.isNetworkAvailable()) {
            PopupUtils.showDefaultTip(requireActivity())
            if (getVoteAdapter().items.size == 0) {
                showPushTopicVotesError()
            }
            getRefreshLayout().i(true)
            return
        }
        voteViewModel.requestVotes()
    }

    fun showContent() {
        layout_loading.visibility = View.GONE
        layout_no_data.visibility = View.GONE
        // The banner shows only when its adapter has real items. The network error and empty
        // layouts are hidden together with the loading layout.
        if (bannerAdapter.getRealCount() > 0) {
            getBannerLayout().visibility = View.VISIBLE
        } else {
            getBannerLayout().visibility = View.GONE
        }
        getLayoutNetworkError().visibility = View.GONE
        getRefreshLayout().visibility = View.VISIBLE
    }

    /**
     * Returns true only when pushInfo holds a non-empty vote list. An empty adapter gets the push
     * votes as its whole content plus the snap helper. Otherwise the votes are prepended and the
     * list scrolls to the top; for example, 2 push votes before 5 items move the old items to
     * positions 2 to 6.
     */
    fun showPushTopicVotes(): Boolean {
        val push = pushInfo
        if (push != null) {
            val collection = push.voteList
            if (collection != null && !collection.isEmpty()) {
                if (getVoteAdapter().items.size == 0) {
                    snapHelper.attachToRecyclerView(getRvVote())
                    val adapter = getVoteAdapter()
                    adapter.items.clear()
                    adapter.items.addAll(push.voteList)
                    getVoteAdapter().notifyDataSetChanged()
                } else {
                    val adapter = getVoteAdapter()
                    val list = push.voteList
                    if (list != null) {
                        adapter.items.addAll(0, list)
                    }
                    getVoteAdapter().notifyItemRangeInserted(0, push.voteList.size)
                    getRvVote().scrollToPosition(0)
                }
                return true
            }
        }
        return false
    }

    /**
     * Reuses the network error layout, replacing its title with the push failure text.
     */
    fun showPushTopicVotesError() {
        tv_network_error_title.text = getString(R.string.push_failed)
        getLayoutNetworkError().visibility = View.VISIBLE
        layout_no_data.visibility = View.GONE
        layout_loading.visibility = View.GONE
    }

    fun reportVoteItemShow(position: Int) {
        // Out-of-range positions are ignored. Every item in range must be a VoteItemData, or the
        // cast throws.
        if (position >= 0 && position < getVoteAdapter().items.size) {
            val da = getVoteAdapter().items[position] as VoteItemData
            // hasLeftSeen makes the group-show event fire once per item, while App_Vote_Pics_Show
            // fires on every call for items where isBothVoted is true.
            if (!da.hasLeftSeen) {
                da.hasLeftSeen = true
                AnalyticsLogger.logEvent("App_Vote_Picture_Group_Show", "Challenge", da.belong ?: "")
            }
            if (da.isBothVoted) {
                // The Topic and PGC fields fall back to "none" unless the type matches. IsVote is
                // "yes" for any positive voteWork.
                AnalyticsLogger.logEvent(
                    "App_Vote_Pics_Show",
                    "Challenge", getChallengeTag(da),
                    "Type", da.type ?: "",
                    "Topic", if (ChallengePhotoUtils.isTopicType(da.type)) da.battleId else "none",
                    "PGC", if (da.type == "pgc") da.belong ?: "" else "none",
                    "IsVote", if (da.voteWork > 0) "yes" else "no"
                )
            }
        }
    }

    /**
     * removal.position must lie within the list, or removeAt throws. Positions after the removed
     * one are rebound; for example, removing index 3 from 10 items leaves 9 and refreshes the 6
     * items from index 3.
     */
    fun removeVoteItem(list: ArrayList<*>, removal: RemovedVoteInfo) {
        list.removeAt(removal.position)
        val adapter: RecyclerView.Adapter<*> = getVoteAdapter()
        val position = removal.position
        adapter.notifyItemRemoved(position)
        getVoteAdapter().notifyItemRangeChanged(position, list.size - position)
        val repository = voteViewModel.pkCache
        val battleId = removal.battleId
        // The cached first page is edited in place: the first entry with the same battleId is
        // dropped, then the page is saved and posted again to lazyFirst. The loop stops at once
        // because removeAt shifts later entries and size was read before the loop.
        val data = repository.lazyFirst.value.value as VoteResultData?
        if (data != null) {
            val size = data.voteList.size
            for (i in 0 until size) {
                if (battleId == data.voteList[i].battleId) {
                    data.voteList.removeAt(i)
                    break
                }
            }
            repository.saveVote(data); repository.lazyFirst.value.value = data
        }
        // If an item now sits at the old index, the list scrolls there. If the last item was
        // removed, more votes are requested when a position is visible and the network is up, with
        // loadingMore and needReload flagged first.
        if (position < list.size) {
            getRvVote().scrollToPosition(position)
        } else if (position >= list.size - preloadThreshold && getFirstVisiblePosition() >= 0 &&
            ScreenUtils.isNetworkAvailable()
        ) {
            loadingMore = true
            needReload = true
            voteViewModel.requestVotes()
        }
    }

    fun initBanner() {
        // bannerInitialized limits the adapter, indicator and battleList observer to one setup per
        // view. With the banner disabled, nothing is wired.
        if (isVoteBannerEnabled()) {
            if (bannerInitialized) {
                return
            }
            bannerInitialized = true
            val listener = VoteEventListener(this)
            val adapter = bannerAdapter
            adapter.setOnBannerListener(listener)
            // The banner is found again through the fragment's view so that its generic type can
            // be cast for setAdapter. A null view skips setting the adapter.
            val banner: Banner<*, *>? = view?.findViewById(R.id.banner_layout)
            if (banner != null) {
                @Suppress("UNCHECKED_CAST")
                (banner as Banner<Any?, BannerAdapter<Any?, *>>).setAdapter(adapter as BannerAdapter<Any?, *>)
            }
            getBannerLayout().setIndicator(CustomCircleIndicator(requireContext()))
            challengeViewModel.battleList.observe(viewLifecycleOwner, VoteObserver(this, 3))
            if (challengeViewModel.hasNoActiveChallenge()) {
                challengeViewModel.init()
            }
        }
    }

    /**
     * Acts only for diamond users with the banner_type3 flag, and only while the fragment is added
     * and not hidden. It moves the activity's home banner down, binds an App_Vote_Banner ad into
     * it, hides this fragment's banner, and pushes the error and refresh layouts down by 66dp.
     */
    fun adjustBannerLayout() {
        if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
            TestSolutionUtils.initialized = true
            if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type3", false) &&
                isAdded && !isHidden
            ) {
                val stubBanner = requireActivity().findViewById<View>(R.id.home_banner_view)
                (stubBanner.layoutParams as RelativeLayout.LayoutParams).topMargin =
                    resources.getDimensionPixelSize(R.dimen.sq_height_16dp)
                val activity = requireActivity()
                // findViewById on a view checks the view itself first, so this returns stubBanner.
                val bannerView = stubBanner.findViewById<View>(R.id.home_banner_view)
                BindBanner.bindBanner(activity, bannerView, "App_Vote_Banner", handler)
                getBannerLayout().visibility = View.GONE
                (getLayoutNetworkError().layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    ScreenUtils.dpToPx(66)
                (getRefreshLayout().layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    ScreenUtils.dpToPx(66)
            }
        }
    }
}

/**
 * Returns the resolver's current style, which onViewCreated compares with GameStyle.
 */
private fun ThemeManager.getStyle() = resolveStyle()

// SmartRefreshLayout's switches under their shrunk names: D mEnableRefresh, E mEnableLoadMore,
// a0 mManualLoadMore, b0 mLoadMoreListener; i finishes the refresh.
private var SmartRefreshLayout.D: Boolean
    get() = RefreshLayoutBridge.isEnableRefresh(this)
    set(value) = RefreshLayoutBridge.setEnableRefresh(this, value)
private var SmartRefreshLayout.E: Boolean
    get() = RefreshLayoutBridge.isEnableLoadMore(this)
    set(value) = RefreshLayoutBridge.setEnableLoadMore(this, value)
/**
 * Read-only; onViewCreated consults it only when deciding whether to enable load-more.
 */
private val SmartRefreshLayout.a0: Boolean
    get() = RefreshLayoutBridge.isManualLoadMore(this)
private var SmartRefreshLayout.b0: OnLoadMoreListener?
    get() = RefreshLayoutBridge.getLoadMoreListener(this)
    set(value) = RefreshLayoutBridge.setLoadMoreListener(this, value)
/**
 * Called by requestVoteList after the network check fails.
 */
private fun SmartRefreshLayout.i(success: Boolean) = finishRefresh(success)

// The banner of the activity's stub view, shown through the ad banner manager.
private fun BindBanner.bindBanner(activity: androidx.fragment.app.FragmentActivity, view: View, chance: String, handler: android.os.Handler) =
    showBanner(activity, view, chance, handler)

// The interstitial preloader's state under the ad manager's names; start preloads the interstitial.
private val Preloader.loaded get() = showing
/**
 * Called only from onViewCreated, when preloading is enabled and neither loading nor loaded.
 */
private fun Preloader.start() = preloadInterstitial()

// The page-show record of the analytics sink.
private fun PageTracker.onPageShow(page: String) = logEvent("Page_Show", "Page", page)

// True once the user may no longer see ads (VIP bought): the ad banner layout is undone.
private fun CoinViewModel.getDiamondsFlowError() = vipLive
