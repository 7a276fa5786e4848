/*
 * Runs the sticker tab. It builds a three-column grid over a ConcatAdapter, adds an avatar banner
 * child fragment, and hooks the LiveData of the activity-scoped FaceStickerViewModel, the page's
 * StickerListViewModel and CoinViewModel to StickerListObserver instances, each picked by a kind
 * number. Most behaviour follows visibility. onHiddenChanged stores the hidden flag, runs every
 * queued runnable, and when the page shows it redraws the lists, may offer a rate alert or a
 * recommendation, resets the feed ad, scrolls the banner to the chosen avatar and posts banner
 * work. onCreate must read the arguments before onCreateView, and onCreateView must assign the
 * views before onViewCreated uses them.
 */
package mobi.elmerio.selvolix.sticker.list

import app.ads4.AdConfigProvider
import app.ads.AdManager
import app.ads2.AdsSdk
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import avatar.banner.EnsureVisibleRunnable
import banner.VisibleRangeListener
import bannerad.BannerAdLoader
import app.ui2.BaseFragment
import app.di.ActionRunnable
import app.config.ConfigLoader
import app.core.AppHelper
import app.core.AppHelpers
import app.core.AppUtils
import app.privario.EditorViewHolder
import events.EventBus
import app.ads.adapter.AdWrappingAdapter as FeedAdAdapter
import app.issue.IssueBridge
import kotlin.math.max
import kotlinx.coroutines.launch
import app.loading.LoadingController
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import app.prefs.PreferenceUtils
import app.ratealert.RateAlertDialog
import app.ratealert.RateAlertState
import app.ratealert.StickerLoadLauncher
import app.recommend.AvatarChangeListener
import app.recommend.RecommendManager
import app.config.BundleUtils
import app.avatar4.ScreenUtils
import selvolix.select.FaceStickerViewModel
import app.decoration2.AppStyleType as DecorationStyle
import app.decoration2.StyleResolver
import app.coin.ClothesColorModel
import app.coin.price.CoinViewModel
import app.coin.ColorStateProvider
import app.ui.util.ViewUtils

/** The face sticker page's chosen avatar under the name the page reads. */
private val FaceStickerViewModel.selectedFace get() = selectionLiveData
/** The enable_new_version flag. */
private val AppUtils.isEnableNewVersion get() = newVersionEnabled
/** The feed native ad placement of the sticker page, and its names as the page reads them. */
private fun AdConfigProvider.Companion.getInstance() = feedcard.FeedCardHelper.getConfig()
private val ads.model.AdMeta.placementName get() = placement
private val ads.model.AdMeta.defaultAdUnitId get() = adUnitId
/** The rate alert's sticker gift picture. */
private val RateAlertState.bonusState get() = stickerBitmap
/** The recommendation calls of the page: register it, show its entry again, tip ignored or clicked. */
private fun RecommendManager.Companion.addListener(key: String, listener: app.recommend.AvatarChangeListener) = register(key, listener)
/**
 * Asks the shared avatar state to show the recommendation again for its current key.
 */
private fun RecommendManager.Companion.onPageShown() = app.recommend.AvatarStateHolder.state.let { it.showRecommend(it.currentKey) }
private fun RecommendManager.Companion.onTipHidden(tag: String) = app.recommend.AvatarStateHolder.state.onRecommendIgnored(tag)
private fun RecommendManager.Companion.onTipClicked(tag: String) = app.recommend.AvatarStateHolder.state.onRecommendClicked(tag)
/** The avatar banner's list as the page reads it: the rows shown and the chosen avatar. */
private val AvatarBannerFragment.viewModel get() = BannerRows(avatarViewModel)

/**
 * Wraps the avatar model so the page reads its action results as the banner rows.
 */
private class BannerRows(private val model: app.avatar5.AvatarViewModel) {
    val listState: LiveData<List<app.avatar5.AvatarGalleryDataInfo>> get() = model.actionResults
    val selectedAvatar get() = model.selectedAvatar
}

/** The feed wrapper keeps no ad unit of its own (no ad fills it), so a new one only redraws its rows. */
private fun FeedAdAdapter.updateAdUnitId(@Suppress("UNUSED_PARAMETER") adUnitId: String) = notifyDataSetChanged()

/** Redraws the built lists, since locks and prices may have changed while the page was away. */
private fun StickerFragment.refreshPage() {
    // The adapter check stops the lateinit concatAdapter from being read when this runs early in
    // onViewCreated, before the adapter is assigned and attached. That early read would throw
    // UninitializedPropertyAccessException.
    if (recyclerView?.adapter != null) concatAdapter.notifyDataSetChanged()
}

/** Fills the sticker adapter (the first rows) with the user's DIY stickers as they load. */
private fun StickerFragment.initList() {
    // Kind 8 is the same observer kind used for avatarsSource in onViewCreated. It needs
    // viewLifecycleOwner, so it can only run once the view exists.
    listViewModel.diyItemsLazy.value.observe(viewLifecycleOwner, StickerListObserver(this, 8))
}

class StickerFragment :
    BaseFragment(),
    VisibleRangeListener,
    ColorStateProvider,
    AvatarChangeListener {
    lateinit var fragmentContainer: View
    var recyclerView: RecyclerView? = null
    lateinit var loadingView: AdapterLoadingView
    lateinit var concatAdapter: ConcatAdapter
    lateinit var stickerAdapter: StickerListAdapter
    /** Built by the list observer (kind 0) when the sticker rows first arrive; null until then. */
    var bannerAdapter: StickerListAdapter? = null
    var feedAdView: FeedAdAdapter? = null

    var bannerFragment: AvatarBannerFragment? = null
    lateinit var bannerViewModel: FaceStickerViewModel
    lateinit var listViewModel: StickerListViewModel
    var introView: View? = null
    var tipView: View? = null
    var lastBannerFragment: AvatarBannerFragment? = null
    /**
     * Paired with lastBannerFragment to reject adding the same banner instance twice within 300
     * ms. It starts at 0, so the first attach always passes.
     */
    var lastAttachTime: Long = 0L
    var mainStickerShown = false
    /**
     * Starts true. It turns false on show, or right away when the new-version flag is on. While
     * true, the queued resume wrapper does nothing.
     */
    var hidden = true
    /**
     * Each entry runs on every hidden change. The list belongs to the fragment and outlives a
     * view, so onDestroyView takes its own wrapper back out.
     */
    val pendingRunnables = ArrayList<Runnable>()
    /**
     * Kept so onResume can re-queue this wrapper and onDestroyView can remove it.
     */
    private var resumeWrapper: Runnable? = null
    val extraItems = ArrayList<Any>()
    /**
     * These three lists are emptied together by clearItemLists whenever the feed ad is reset or
     * released. extraItems is left alone.
     */
    val bannerItems = ArrayList<Any>()
    val stickerItems = ArrayList<Any>()
    val diyItems = ArrayList<Any>()
    var showTitle = true
    var showBack = false
    var adLoaded = false
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so each view registers it
     * once.
     */
    val purchaseSuccessListener = PurchaseEventListener(this, 3)

    override fun getPageName() = "Sticker"
    override fun getColorState(): ClothesColorModel {
        // Builds the VIP entry for this page: the lifetime-VIP title, whether a back button shows,
        // the coin icon, and the click event and page name used for logging.
        return ClothesColorModel.create(
            getString(R.string.vipforever),
            true,
            showBack,
            R.drawable.im_coin_iap_normal,
            "App_StickerPage_VIP_Clicked",
            "Sticker"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or with a key missing, the title stays shown and the back button
        // stays hidden.
        arguments?.run {
            showTitle = getBoolean("show_title", true)
            showBack = getBoolean("SHOW_BACK", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_sticker, container, false).apply {
        if (!showTitle) {
            findViewById<View>(R.id.title).visibility = View.GONE
        }
        // These views are assigned here because onViewCreated and updateBannerMargin use them.
        // fragmentContainer must be set before updateBannerMargin runs, since that method writes
        // its margin.
        recyclerView = findViewById(R.id.recycler_view)
        loadingView = findViewById(R.id.loading_view)
        tipView = findViewById(R.id.tip_view)
        fragmentContainer = findViewById<View>(R.id.fragment_container)
        preloadAds()
        updateBannerMargin()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        refreshPage()

        bannerFragment = AvatarBannerFragment().also {
            it.toString()
        }
        // A newly built fragment is neither added nor removing, so this check passes here.
        if (!bannerFragment!!.isAdded && !bannerFragment!!.isRemoving) {
            bannerFragment.let { avatarBannerFragment ->
                val currentTime = SystemClock.elapsedRealtime()
                val delta = currentTime - lastAttachTime
                // The same banner fragment is not added again within 300 ms
                if (avatarBannerFragment != lastBannerFragment || delta < 0 || delta >= 300) {
                    childFragmentManager.beginTransaction().apply {
                        this.add(R.id.fragment_container, bannerFragment!!, null)
                        commit()
                    }
                    lastAttachTime = SystemClock.elapsedRealtime()
                    lastBannerFragment = bannerFragment
                } else {
                    if (avatarBannerFragment != null) {
                        mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent(
                            "Dev_App_Error",
                            "Type",
                            "Check_Fragment_Added_Error_StickerFragment",
                        )
                    }
                }
            }
        }

        // Span sizes come from NativeAdHolder, which holds the fragment so it can read its lists.
        val layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = NativeAdHolder(this@StickerFragment)
        }
        recyclerView!!.layoutManager = layoutManager
        // The game style adds extra bottom padding to the grid.
        if (StyleResolver.resolveStyle() == DecorationStyle.GameStyle) {
            recyclerView!!.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    resources.getDimensionPixelSize(
                        R.dimen
                            .grid_padding_gs,
                    ),
                )
            }
        }

        // Scoped to the activity, so other screens of that activity share the face selection.
        // Changes to it reach observer kind 7.
        bannerViewModel = ViewModelProvider(requireActivity())[FaceStickerViewModel::class.java]
        bannerViewModel.selectedFace.observe(viewLifecycleOwner, StickerListObserver(this, 7))

        // Scoped to this fragment, unlike the face view model above.
        listViewModel = ViewModelProvider(this)[StickerListViewModel::class.java]
        stickerAdapter = StickerListAdapter(listViewModel)
        // With isolated view types off, all child adapters share one view-type space. The same
        // type number must therefore mean the same holder in every adapter, and holders can be
        // recycled across them.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
        )
        recyclerView!!.adapter = concatAdapter
        initList()
        (
            listViewModel.avatarsSource as LiveData<Triple<List<*>, List<*>, List<*>>>
            ).observe(
            viewLifecycleOwner,
            StickerListObserver(this, 8),
        )
        (listViewModel.avatars as LiveData<Triple<List<*>, List<*>, List<*>>>).observe(
            viewLifecycleOwner,
            StickerListObserver(this, 0),
        )
        // Both buy-prompt sources drive the same loading controller: kind 0 for the source and
        // kind 1 for the prompt itself.
        val loadingController = LoadingController(loadingView)
        listViewModel.buyPromptSource.observe(viewLifecycleOwner, LoadingStateObserver(loadingController, 0))
        listViewModel.buyPrompt.observe(viewLifecycleOwner, LoadingStateObserver(loadingController, 1))
        listViewModel.lockedSource.observe(viewLifecycleOwner, StickerListObserver(this, 1))
        listViewModel.locked.observe(viewLifecycleOwner, StickerListObserver(this, 2))
        listViewModel.unlockSource.observe(viewLifecycleOwner, StickerListObserver(this, 3))

        recyclerView!!.addOnScrollListener(AvatarGridAdapter(this))

        // When the issue bridge is on, its enable_diy flag is read and cached. When it is off, the
        // last cached value is used. Both default to false, so the DIY button stays hidden if
        // nothing is known.
        val localCachedInZalbeTecTestGroupValue = if (!IssueBridge.enabled) {
            PreferenceUtils.getBoolean(
                "Splash",
                "LocalCachedInZalbeTecTestGroup",
                false,
            )
        } else {
            IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false).also {
                PreferenceUtils.putBoolean(
                    "Splash",
                    "LocalCachedInZalbeTecTestGroup",
                    it,
                )
            }
        }
        if (localCachedInZalbeTecTestGroupValue) {
            view.findViewById<View>(R.id.diy_sticker_main_image).apply {
                visibility = View.VISIBLE
                ViewUtils.setClickListener(this, AdEventHelper(this@StickerFragment, 0))
                val layoutParam = this.layoutParams as ViewGroup.MarginLayoutParams
                // The back button takes precedence: 40 dp. The game style gets 110 dp. In any
                // other case the margin from the layout is kept.
                if (showBack) {
                    layoutParam.bottomMargin = ScreenUtils.dpToPx(40)
                } else if (StyleResolver.resolveStyle() == DecorationStyle.GameStyle) {
                    layoutParam.bottomMargin = ScreenUtils.dpToPx(110)
                }
            }
        }

        CoinViewModel.getInstance().combinedLive.observe(viewLifecycleOwner, StickerListObserver(this, 4))
        CoinViewModel.getInstance().hasDiamondsLive.observe(
            viewLifecycleOwner,
            StickerListObserver(this, 5),
        )

        EventBus.register(
            "sticker_purchase_success",
            purchaseSuccessListener,
        )
        // With the new version on, the page counts as shown from the start, so the first onResume
        // runs the resume action directly.
        if (AppUtils.isEnableNewVersion) {
            hidden = false
        }

        // Runs on resume while the page is shown, otherwise once it becomes visible
        val resumeAction = ActionRunnable(18).also {
            // Only the hidden-checking wrapper goes into the queue, never resumeAction itself.
            // That lets onHiddenChanged run it each time the page shows.
            pendingRunnables.add(
                (
                    Runnable {
                        if (hidden) {
                            return@Runnable
                        }
                        it.run()
                    }
                    ).also { wrapper -> resumeWrapper = wrapper },
            )
        }
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    if (hidden) {
                        pendingRunnables.removeAll(setOf(resumeAction))
                        // Removing and then adding keeps exactly one copy and moves it to the end,
                        // so it runs after the other queued runnables on the next hidden change.
                        resumeWrapper?.let { w -> pendingRunnables.remove(w); pendingRunnables.add(w) }
                    } else {
                        resumeAction.run()
                    }
                }
            },
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is updated before the queue runs, so the resume wrapper sees the new state. On
        // show it runs the action; on hide it returns at once.
        this.hidden = hidden
        pendingRunnables.forEach {
            it.run()
        }
        if (!hidden) {
            refreshPage()
            if (isAdded && AppHelpers.shouldShowRateAlert(
                    0,
                )
            ) {
                // A config flag picks the flow: the sticker gift bonus, or the plain rate dialog
                // with origin 0.
                if (ConfigLoader.config.getMap("RateAlert").getMap(
                        "AlertChance",
                    )
                        .getBoolean("isStickerBonusOpen")
                ) {
                    val rateAlertState =
                        ViewModelProvider(requireActivity())[RateAlertState::class.java]
                    rateAlertState.bonusState.observe(
                        viewLifecycleOwner,
                        StickerListObserver(this, 6),
                    )
                    // Falls back to the editor's current avatar when no face has been chosen on
                    // this page.
                    val clothesSelectionState =
                        bannerViewModel.selectedFace.value
                            ?: EditorViewHolder.getInstance().currentAvatarInfo
                    // The gift picture is loaded only while none is cached, so showing the page
                    // again reuses it.
                    if (rateAlertState.bonusState.value == null) {
                        rateAlertState.viewModelScope.launch(
                            block = StickerLoadLauncher(clothesSelectionState, rateAlertState, null),
                        )
                    }
                } else {
                    RateAlertDialog().apply {
                        val args = Bundle()
                        args.putInt("origin", 0)
                        arguments = args
                    }.also {
                        childFragmentManager.beginTransaction().apply {
                            add(
                                it,
                                "RateAlertDialog",
                            )
                            commit()
                        }
                    }
                }
            }

            // Recommendations are only offered when no rate alert is due. The first entry just
            // clears the first-visit flag, so a recommendation can start on the second visit at
            // the earliest, after a 400 ms delay.
            if (!AppHelpers.shouldShowRateAlert(0)) {
                if (PreferenceUtils.getBoolean(
                        "recommendation_sp",
                        "isFirstEnterSticker",
                        true,
                    )
                ) {
                    PreferenceUtils.putBoolean(
                        "recommendation_sp",
                        "isFirstEnterSticker",
                        false,
                    )
                } else if (AppHelper.shouldShowRecommendation()) {
                    handler.postDelayed(BannerAdHelper(this, 1), 400L)
                }
            }
            RecommendManager.addListener("avatar", this)
            RecommendManager.onPageShown()
            preloadAds()

            // VIP users skip this. Otherwise, when the config asks for a reload on tab switch and
            // a feed wrapper exists, the ad unit comes from the SDK placement or falls back to the
            // default. The lists are cleared even if the id is empty.
            if (!CoinViewModel.getInstance().isVipActive) {
                if (BundleUtils.getConfigBoolean("Ads", "ReloadFeedAdWhenSwitchTab") && feedAdView != null) {
                    val adp = AdsSdk.findPlacement(AdConfigProvider.getInstance().placementName)?.adUnitId
                    val placementId = if (adp == null) AdConfigProvider.getInstance().defaultAdUnitId else adp
                    if (!TextUtils.isEmpty(placementId)) {
                        feedAdView!!.updateAdUnitId(placementId)
                    }
                    clearItemLists()
                }
            }

            bannerFragment?.let {
                val recyclerView = it.binding.recyclerView
                val viewModel = it.viewModel
                // Example: 5 rows with the chosen avatar at index 2 give position 3 and itemCount
                // 6. If no row matches, indexOfFirst gives -1 and position becomes 0. With no rows
                // loaded yet, both values are -1.
                val selectedPosition =
                    viewModel.listState.value?.indexOfFirst { row ->
                        row.uuid == viewModel.selectedAvatar?.uuid
                    }
                val position = selectedPosition?.plus(1) ?: -1
                val itemCount =
                    it.viewModel.listState.value?.let { rows ->
                        rows.size + 1
                    } ?: -1
                recyclerView.post(EnsureVisibleRunnable(recyclerView, position, itemCount))
            }
            // Read before it is written, so the field is false on the very first show and true on
            // every later one.
            mainStickerShown =
                PreferenceUtils.getBoolean(
                    "MainSticker",
                    "isMainStickerShown",
                    false,
                )
            if (!mainStickerShown) {
                PreferenceUtils.putBoolean(
                    "MainSticker",
                    "isMainStickerShown",
                    true,
                )
            }

            // Runs on every show, 100 ms after this method returns.
            handler.postDelayed(BannerAdHelper(this, 0), 100L)
        }
        if (hidden) {
            // The isAdded check guards requireActivity. Hiding the page also hides the activity's
            // shared banner container.
            if (isAdded) {
                val dContainer =
                    requireActivity().findViewById<View>(
                        R.id.home_banner_inside,
                    )
                dContainer?.setVisibility(View.GONE)
            }
        } else {
            preloadAds()
            updateBannerMargin()
        }
    }

    fun updateBannerMargin() {
        // Applies only when diamonds can be bought, the new version is on and the fragment is
        // attached. The shared banner is moved below the tab bar and loaded, and the page content
        // is pushed down 66 dp to make room.
        if (CoinViewModel.getInstance().canBuyWithDiamonds() && AppUtils.isEnableNewVersion && isAdded) {
            requireActivity().findViewById<View>(
                R.id.home_banner_inside,
            ).apply {
                var layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin =
                    this@StickerFragment.resources.getDimensionPixelSize(R.dimen.tab_height)
                BannerAdLoader.loadBanner(
                    requireActivity(),
                    this,
                    "App_Sticker_Banner",
                    this@StickerFragment.handler,
                )
            }
            fragmentContainer.apply {
                var layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = ScreenUtils.dpToPx(66)
            }
        }
    }

    fun releaseFeedAd() {
        if (isAdded) {
            requireActivity().findViewById<View>(R.id.home_banner_inside)
                ?.setVisibility(View.GONE)
            // -1 is opaque white as an ARGB int.
            recyclerView!!.setBackgroundColor(-1)
            (fragmentContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            // Swaps the feed wrapper for the banner adapter and redraws it. The item lists are
            // cleared in between.
            feedAdView?.let {
                concatAdapter.removeAdapter(feedAdView!!)
                feedAdView = null
                clearItemLists()
                concatAdapter.addAdapter(bannerAdapter!!)
                bannerAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Positions are shifted by the sticker adapter's count, so the callback gets positions within
     * the adapters that follow it. Example: 10 sticker rows and visible rows 8 to 20 give (0, 10).
     * If every visible row is a sticker row, lastVisible is below 0 and the callback is not
     * called.
     */
    fun getVisibleRange(block: (firstVisible: Int, lastVisible: Int) -> Unit) {
        val recyclerView = recyclerView ?: return
        val lm = recyclerView.layoutManager
        if (lm is GridLayoutManager) {
            val firstVisible = lm.findFirstVisibleItemPosition() - stickerAdapter.items.size
            val lastVisible = lm.findLastVisibleItemPosition() - stickerAdapter.items.size
            if (lastVisible < 0) return
            block(max(0, firstVisible), lastVisible)
        }
    }

    fun clearItemLists() {
        bannerItems.clear()
        stickerItems.clear()
        diyItems.clear()
    }

    override fun isContentReady(name: String): Boolean {
        // The name is ignored. Content counts as ready only while attached, not being removed and
        // not hidden, with the activity still alive.
        if (isDetached || isRemoving || isHidden || !isAdded) {
            return false
        }
        return ScreenUtils.isActivityAlive(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        feedAdView?.let {
            clearItemLists()
        }
        // Removes the resume wrapper from the queue, so it cannot run against a view that no
        // longer exists.
        resumeWrapper?.let { pendingRunnables.remove(it) }
        introView?.clearAnimation()
        tipView?.clearAnimation()
        EventBus.unregister(
            purchaseSuccessListener,
        )
    }

    companion object {
        // Starts ad loading once the ad manager is initialized
        @JvmStatic
        fun preloadAds() {
            // Native ads are retried only while not suspended, but rewarded ads are preloaded even
            // when suspended.
            if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
                AdManager.retryNative()
            }
            if (AdManager.isInitialized && !AdManager.isLoading) {
                AdManager.preloadRewarded()
            }
        }
    }

    override fun hideTip(tag: String) {
        // The hide animation runs only when the tip is showing. The recommendation manager is told
        // about the ignored tip either way.
        tipView?.run {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                startAnimation(AppUtils.createShortHideAnimation())
            }
        }
        RecommendManager.onTipHidden(tag)
    }

    override fun showTip(tag: String, text: String) {
        tipView?.apply {
            this.findViewById<TextView>(R.id.tv_tip_text).setText(text)
            this.visibility = View.VISIBLE
            // Under the new-version diamond layout, the tip is placed 149 dp down, below the
            // shared banner.
            if (CoinViewModel.getInstance().canBuyWithDiamonds() && AppUtils.isEnableNewVersion) {
                (this.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    ScreenUtils.dpToPx(149)
            }
            this.startAnimation(AppUtils.createCornerScaleInAnimation())
        }
    }

    override fun onAvatarSelected() {
        // Selecting, clicking or adding an avatar counts as following the avatar tip, so each of
        // them hides it. The edit-menu callbacks below only log.
        RecommendManager.onTipClicked("avatar")
        hideTip("avatar")
    }

    override fun onAvatarClicked() {
        RecommendManager.onTipClicked("avatar")
        hideTip("avatar")
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_StickerPage_Avatar_Clicked",
        )
    }

    override fun onAddAvatarClicked() {
        RecommendManager.onTipClicked("avatar")
        hideTip("avatar")
        app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_AddAvatar_Clicked")
    }

    override fun onEditClothesClicked() {
        app.dispatch3.AnalyticsLogger.logEvent(
            "App_StickerPage_EditAvatarMenu_EditClothes_Clicked",
        )
    }

    override fun onEditFaceClicked() {
        app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_EditAvatarMenu_EditFace_Clicked")
    }

    override fun onEditMenuDelete() {
        app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_EditAvatarMenu_Delete_Clicked")
    }
}
