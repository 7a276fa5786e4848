/*
 * Hosts the photo booth template page. onCreateView builds a two-column grid around a
 * PrivaRioAdapter and wraps it in a feed-ad adapter only when CoinViewModel.canBuyWithDiamonds()
 * is true; remote and bundle flags decide whether the tag row and the challenge banner are set up.
 * Data reaches the page through PrivaRioObserver instances with codes 0 to 5, all tied to the view
 * lifecycle, and refreshData asks the fragment-scoped view model for the templates. Each time the
 * page is shown again, onHiddenChanged runs pendingActions, requests data and posts resetLayout
 * 400 ms later; resetLayout puts the plain adapter back and drops the feed adapter. Many members
 * are public or @JvmField so the helper classes handed this fragment can read its state.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import java.io.File

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.youth.banner.Banner
import app.config.BundleUtils
import app.avatar.listener.AvatarViewModel
import app.avatar.listener.ChallengeViewModel
import app.issue.AnalyticsLogger
import app.issue.IssueBridge
import app.coin.ColorStateProvider
import app.coin.ClothesColorModel
import app.coin.price.CoinViewModel
import app.core.AppHelpers
import app.core.ItemActionListener
import app.core.AppUtils as NewVersionConfig
import app.prefs.PreferenceUtils
import app.photo.PhotoPrefs
import app.avatar4.ScreenUtils
import app.ads.AdManager
import app.ads2.AdsSdk
import app.decoration2.StyleResolver
import app.decoration2.AppStyleType as StyleType
import app.clothes.ui2.ClickHandler
import app.clothes.ui2.MultiCallback
import app.background.select.DispatchingCallback
import app.di.ActionRunnable as RefreshRunnable
import app.ratealert.RateAlertDialog
import app.vote.VoteBannerAdapter
import app.config.ConfigLoader
import app.ads.adapter.AdWrappingAdapter as FeedAdapter
import app.ads4.AdConfigProvider
import app.ui2.BaseFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.selvolix.pk.challenge.utils.CustomCircleIndicator
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import photolist.PhotoBoothListView
import app.loading.LoadingController
import app.ui.util.ViewUtils

/** The template list's view model: its query events and its items. */
typealias TipCallback = PrivaRioViewModel
/**
 * These two aliases are the LiveData sources observed in onCreateView with codes 1 and 3.
 */
private val PrivaRioViewModel.tipLiveData get() = pendingUpdates
private fun PrivaRioViewModel.getTipData() = getItems()

/** The tag row's layout: rows of tags scrolling sideways. */
private fun StaggeredGridLayoutManager(spanCount: Int) =
    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)

/** Click actions that return a value, bound like the others. */
private fun ViewUtils.bindClick(view: View, action: () -> Any?): Unit = setClickListener(view, action)

/** The photo page's feed native ad placement and its names as the page reads them. */
private fun AdConfigProvider.Companion.currentConfig() = feedcard.FeedCardHelper.getConfig()
private val ads.model.AdMeta.defaultAdUnitId get() = adUnitId

/** The challenge banner: its challenges, whether there are active ones, reloading them. */
private fun ChallengeViewModel.getBannerData() = getBannerItems()
/**
 * Used twice: the banner is reloaded only when hasChallenge reports true.
 */
private fun ChallengeViewModel.isBannerReady() = hasChallenge()
private fun ChallengeViewModel.loadBanner() = refreshChallenge()

/** The feed wrapper's wrapped adapter. */
private val FeedAdapter.innerAdapter get() = originalAdapter

/** The template's tags (its tag field). */
private val PrivaRioItem.tags get() = listOfNotNull(tagA)

class PrivaRioFragment : BaseFragment(), ColorStateProvider {
    private lateinit var photoAdapter: PrivaRioAdapter
    // Non-null only when the diamonds check passed in onCreateView; resetLayout sets it back to
    // null.
    private var feedAdapter: FeedAdapter? = null
    @JvmField var tagAdapter: PrivaRioListAdapter? = null
    /** The paused flag its start observer (PrivaRioFragment$2) reads: while set, ON_START skips the refresh. */
    @JvmField var paused: Boolean = false
    lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: AdapterLoadingView
    private lateinit var headerView: View
    private lateinit var appBar: AppBarLayout
    private lateinit var listView: PhotoBoothListView

    private lateinit var challengeViewModel: ChallengeViewModel
    private lateinit var tipViewModel: TipCallback

    private val tagLayoutManager = StaggeredGridLayoutManager(0)

    private var dataLoaded = false
    private var hiddenState = false

    /** Run on every change of the hidden state. */
    private val pendingActions: MutableList<Runnable> = ArrayList()
    private val pendingQueue: MutableList<Any> = ArrayList()

    // Content positions of the feed ad slots, filled in onCreateView and exposed as adPositions.
    private val tagIds = ArrayList<Int>()
    private val actionList = ArrayList<Any>()
    private val bannerList = ArrayList<Any>()
    private val itemList = ArrayList<Any>()

    private var banner: Banner<banner.ChallengeItem, VoteBannerAdapter>? = null
    // Set to false once the view is destroyed.
    private var isActive = true
    private var showTitle = true
    private var showBack = false
    private var tabShown = false

    @JvmField val voteBannerAdapter = VoteBannerAdapter(null, 0)

    /** The main thread's handler, as the page posts its delayed work. */
    val mainHandler get() = handler

    /** The template list's view model, as the list's callbacks read it. */
    lateinit var viewModel: PrivaRioViewModel

    /** The banner's challenges, in step with its pages (the banner click opens the one at its position). */
    @JvmField val challengeItems = ArrayList<mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData>()

    /** The challenge banner, shown only while it has pages. */
    @JvmField var emptyView: View? = null

    /** The template adapter and the shared list view model, as the list's Java callbacks read them. */
    @JvmField var imageLoader: PrivaRioAdapter? = null
    @JvmField var privaRioListView: PhotoBoothListView? = null

    /** A tag chosen elsewhere: the list scrolls to its first template. */
    fun applyQuery(tag: String?) = scrollToTag(tag)

    /** A row came on screen (the Java callbacks' name). */
    fun onItemVisible(position: Int, enableNative: Boolean) = updateItemVisibility(position, enableNative)

    /** Whether the list view model's refresh may be sent: the page is not hidden. */
    @JvmField var canNotify = true

    /** The purchase state is known (or the banner shows): the templates are drawn again. */
    fun onReady() {
        // Guards against a call that comes before onCreateView has built the adapter.
        if (::photoAdapter.isInitialized) photoAdapter.notifyDataSetChanged()
    }

    /** The activity's home view model: the page reports whether the list is at rest. */
    val homeViewModel: home.HomeViewModel get() = ViewModelProvider(requireActivity())[home.HomeViewModel::class.java]

    /** Feed ad bookkeeping of the scroll listener: the request was made, the slots, the slots seen. */
    var nativeAdRequested = false
    // Example: with an event active this reads [13, 29, 45]; with no event it reads [14, 30, 46].
    val adPositions: List<Int> get() = tagIds
    val adAdapter: FeedAdapter? get() = feedAdapter
    val shownPositions = HashSet<Int>()
    var bottomShown = false
    var loadingVisible = false

    /** The template adapter, as the scroll listener counts its rows. */
    val clothesLoader: PrivaRioAdapter get() = photoAdapter

    /** Re-reads the template list (the view model loads it once; later reads reuse it). */
    fun refreshData() {
        // The returned value is not used here; the list reaches the page through the observer
        // registered on getTipData in onCreateView.
        tipViewModel.getItems()
    }

    /** A row came on screen: a template row logs its show. */
    fun updateItemVisibility(position: Int, @Suppress("UNUSED_PARAMETER") enableNative: Boolean) =
        logTemplateShow(position, PhotoPrefs.isTemplateGif())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the title stays shown and the back mode stays off.
        if (arguments != null) {
            showTitle = arguments!!.getBoolean("show_title", true)
            showBack = arguments!!.getBoolean("SHOW_BACK", false)
        }

        challengeViewModel =
            ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)

        // Taken from the activity's provider, so every fragment of that activity shares one
        // instance. The adapter receives it in onCreateView.
        listView = ViewModelProvider(requireActivity()).get(PhotoBoothListView::class.java)
        privaRioListView = listView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_photo_booth, container, false)

        if (!showTitle) {
            rootView.findViewById<View>(R.id.privarioListToolbar).visibility = View.GONE
        }

        //new 新人第一次进入，就修改这个值
        if (AnalyticsLogger.launchCount <= 1) {
            // Load the new-version flag once
            if (!NewVersionConfig.adsEnabled) {
                // adsEnabled works as a load-once guard: the remote flag is read a single time and
                // later passes skip it. logFirstClick uses the same guard.
                NewVersionConfig.remoteConfigLoaded =
                    IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                NewVersionConfig.adsEnabled = true
            }
            IssueBridge.logValue("issue-84rszzpz1", "privario_page_first_show", null)
            AnalyticsLogger.logFirstEvent("photo_page_first_show")
            app.dispatch3.AnalyticsLogger.logEvent("photo_home_page_first_show")
        }

        // editor
        val enableDiy = if (IssueBridge.enabled) {
            val enableDiyFlag = IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false)
            PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", enableDiyFlag)
            enableDiyFlag
        } else {
            PreferenceUtils.getBoolean("Splash", "LocalCachedInZalbeTecTestGroup", false)
        }
        val createButton = if (enableDiy) {
            rootView.findViewById<View>(R.id.privarioDiyButton)
        } else {
            rootView.findViewById<View>(R.id.privarioCameraButton)
        }
        // Only the chosen button is made visible; the other keeps the visibility set in the
        // layout.
        createButton.visibility = View.VISIBLE
        ViewUtils.bindClick(createButton, ClickHandler(this, 4))
        val createButtonLp = createButton.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is 40 dp with a back button and 110 dp in GameStyle; otherwise it
        // keeps the layout's margin.
        if (showBack) {
            createButtonLp.bottomMargin = ScreenUtils.dp(40)
        } else {
            if (StyleResolver.resolveStyle() == StyleType.GameStyle) {
                createButtonLp.bottomMargin = ScreenUtils.dp(110)
            }
        }

        // list
        recyclerView = rootView.findViewById(R.id.privarioRecyclerView)
        appBar = rootView.findViewById(R.id.privaRioAppBar)

        if (StyleResolver.resolveStyle() == StyleType.GameStyle) {
            // In GameStyle the list gets bottom padding equal to toolbar_height.
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, resources.getDimensionPixelSize(R.dimen.toolbar_height))
        }

        // loading
        loadingView = rootView.findViewById(R.id.privarioLoadingView)

        headerView = rootView.findViewById(R.id.privaRioHeaderView)

        // Click listener codes 0 and 2 become the adapter's listener and tryListener; code 1 is
        // used later for the vote banner.
        photoAdapter = PrivaRioAdapter(PrivaRioClickListener(this, 0), LoadingController(loadingView), PrivaRioClickListener(this, 2))
        photoAdapter.listView = listView
        imageLoader = photoAdapter
        // This must be set before the grid's first layout, because the GIF holder reads it with
        // !!.
        photoAdapter.lifecycleOwner = viewLifecycleOwner

        loadingView.setListener(DispatchingCallback(photoAdapter, 11))

        val context = recyclerView.context
        val layoutManager = GridLayoutManager(context, 2)
        // The same grid manager is handed to the shared PhotoBoothListView; span sizes come from a
        // lookup that is given this fragment.
        layoutManager.spanSizeLookup = PrivaRioSpanSizeLookup(this)
        recyclerView.layoutManager = layoutManager
        listView.layoutManager = layoutManager

        if (!CoinViewModel.getInstance().canBuyWithDiamonds()) {
            recyclerView.adapter = photoAdapter
        } else {
            val handler = ItemActionListener(28)
            // Worked example with start 13: handler slots 13, 30, 47 and content positions 13, 29,
            // 45. Slot 30 is content position 29 shifted by the one ad before it, and slot 47 is
            // 45 shifted by two.
            val start = if (AppHelpers.isEventActive()) 13 else 14
            // The handler gets the ad slots in the combined list, tagIds the matching content positions
            handler.addIndex(start)
            tagIds.add(start)
            handler.addIndex(start + 17)
            tagIds.add(start + 16)
            handler.addIndex(start + 34)
            tagIds.add(start + 32)

            val ad = AdsSdk.findPlacement(AdConfigProvider.currentConfig().placementId)
            // If no placement is found, the default ad unit id of the current config is used.
            val adId = ad?.adUnitId ?: AdConfigProvider.currentConfig().defaultAdUnitId
            feedAdapter = FeedAdapter(requireActivity(), photoAdapter, handler, adId)
            recyclerView.adapter = feedAdapter
        }

        recyclerView.addOnScrollListener(PrivaRioScrollListener(this))

        val tagsList = rootView.findViewById<RecyclerView>(R.id.privarioTags)
        // This looks up the same id as recyclerView, so both names refer to the same list.
        val listContent = rootView.findViewById<RecyclerView>(R.id.privarioRecyclerView)
        val lp = loadingView.layoutParams as ConstraintLayout.LayoutParams
        AnalyticsLogger.ready = true

        // With the tag row shown, the loading view moves 92 dp down and the list's top padding
        // becomes 0. The other branch reassigns the padding with the values it already has.
        if (IssueBridge.getBooleanFromIssue("issue-84rt034wu", "is_show_tag", false)) {
            tagsList.visibility = View.VISIBLE
            lp.topMargin = ScreenUtils.dp(92)
            listContent.setPadding(listContent.paddingLeft, 0, listContent.paddingRight, listContent.paddingBottom)
            tagsList.addItemDecoration(PrivaRioItemDecoration())
            val animator = tagsList.itemAnimator
            (animator as SimpleItemAnimator).supportsChangeAnimations = false
            tagLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            tagsList.layoutManager = tagLayoutManager
            tagAdapter = PrivaRioListAdapter(2131558555, null, 6)
            tagAdapter!!.dataSource = MultiCallback(25, this, tagsList)
            tagsList.adapter = tagAdapter
        } else {
            tagsList.visibility = View.GONE
            lp.topMargin = 0
            listContent.setPadding(listContent.paddingLeft, listContent.paddingTop, listContent.paddingRight, listContent.paddingBottom)
        }

        // banner stays null unless this bundle flag is on, and onStart, onStop and onHiddenChanged
        // check for that.
        if (BundleUtils.getFlag("PK", "EnablePhotoBanner")) {
            challengeViewModel.getBannerData().observe(viewLifecycleOwner, PrivaRioObserver(this, 0))
            banner = rootView.findViewById(R.id.voteBanner)
            emptyView = banner
            val bannerAdapter =
                banner!!.setAdapter(voteBannerAdapter.also { it.setOnBannerListener(PrivaRioClickListener(this, 1)) })
            bannerAdapter.setIndicator(CustomCircleIndicator(requireContext()))
            // The reload runs only when the ConfigLoader key is also true and a challenge exists.
            if (ConfigLoader.config.getMap("PK").getBoolean("EnablePhotoBanner")) {
                if (null != challengeViewModel && challengeViewModel.isBannerReady()) {
                    challengeViewModel.loadBanner()
                }
            }
        }
        // Scoped to the fragment, unlike the activity-scoped view models, so it lives only as long
        // as this fragment. Later onCreateView calls get the same instance back.
        tipViewModel = ViewModelProvider(this).get(TipCallback::class.java)
        viewModel = tipViewModel
        tipViewModel.tipLiveData.observe(viewLifecycleOwner,PrivaRioObserver(this, 1))

        // Observers 2 to 4 follow the view lifecycle, so they stop delivering once the view is
        // destroyed.
        ViewModelProvider(requireActivity()).get(AvatarViewModel::class.java).avatarLive.observe(viewLifecycleOwner,PrivaRioObserver(this, 2))

        tipViewModel.getTipData().observe(viewLifecycleOwner,PrivaRioObserver(this, 3))
        CoinViewModel.getInstance()
            .hasDiamondsLive
            .observe(viewLifecycleOwner, PrivaRioObserver(this, 4))

        // The interstitial retry needs the ad manager to be initialized, not loading and not
        // suspended; onHiddenChanged applies the same test.
        if (AdManager.initialized && !AdManager.loading && !AdManager.suspended) {
            AdManager.retryInterstitial()
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isActive = false
        // Queued actions belong to the old view; onViewCreated queues a new one for each view.
        pendingActions.clear()
        if (null != feedAdapter) {
            clearLists()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        hiddenState = hidden
        canNotify = !hidden

        // Every queued action runs on both hiding and showing.
        for (action in pendingActions) {
            action.run()
        }

        if (!hidden) {
            refreshData()

            if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                if (BundleUtils.getFlag("Ads", "ReloadFeedAdWhenSwitchTab") && null != feedAdapter
                ) {
                    val ad = AdsSdk.findPlacement(AdConfigProvider.currentConfig().placementId)
                    val adId = ad?.adUnitId ?: AdConfigProvider.currentConfig().defaultAdUnitId

                    clearLists()
                }
            }

            if (BundleUtils.getFlag("PK", "EnablePhotoBanner")) {
                if (null != challengeViewModel && challengeViewModel.isBannerReady()) {
                    challengeViewModel.loadBanner()
                }
            }
            if (AdManager.initialized && !AdManager.loading && !AdManager.suspended) {
                AdManager.retryInterstitial()
            }
            // Posted 400 ms after the page is shown. Once it has run, feedAdapter is null, so
            // later shows skip the feed reload branch above.
            val task = Runnable { resetLayout() }
            mainHandler.postDelayed(task, 400)
        }
        if (isAdded) {
            // Autoplay follows visibility, but only for a banner that is currently visible.
            if (null != banner && BundleUtils.getFlag("PK", "EnablePhotoBanner") && banner!!.visibility == View.VISIBLE) {
                if (hidden) {
                    banner!!.stop()
                } else {
                    banner!!.start()
                }
            }
        }
        if (hidden && isAdded) {
            // The activity's style group is hidden when this page hides; resetLayout hides it too.
            val header = requireActivity().findViewById<View>(R.id.styleGroup)
            header?.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()

        // A hidden page does not start the banner here; onHiddenChanged starts it when the page is
        // shown.
        if (!isAdded || isHidden) {
            return
        }
        if (null != banner && banner!!.isShown) {
            banner!!.start()
        }
    }

    override fun onStop() {
        super.onStop()

        if (!isAdded) {
            return
        }
        if (null != banner) {
            banner!!.stop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has registered the observers, so the first result reaches them.
        refreshData()

        CoinViewModel.getInstance()
            .getCombinedLive()
            .observe(viewLifecycleOwner, PrivaRioObserver(this, 5))

        val runnable = RefreshRunnable(17)
        // The same RefreshRunnable is queued for hidden-state changes through a wrapper and also
        // handed to the lifecycle observer.
        pendingActions.add(com.google.firebase.messaging.j_2(20, this, runnable))
        viewLifecycleOwner.lifecycle.addObserver(PrivaRioLifecycleObserver(this, runnable))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes 100, 101 and 102 are handled alike. The rate dialog needs RESULT_OK,
        // non-null data, a non-empty image_url, shouldShowRateAlert(2) and an existing file at
        // that path.
        if (requestCode == 100 || requestCode == 101 || requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    val imageUrl = data.getStringExtra("image_url")

                    if (TextUtils.isEmpty(imageUrl)) {
                        return
                    }

                    if (AppHelpers.shouldShowRateAlert(2)) {
                        if (!TextUtils.isEmpty(imageUrl) && File(imageUrl).exists()) {
                            val fm = requireActivity().supportFragmentManager
                            val ra = RateAlertDialog()
                            val args = Bundle()
                            args.putString("image_url", imageUrl)
                            args.putInt("origin", 2)
                            ra.arguments = args
                            ra.show(fm, "RateAlertDialog")
                        }
                    }
                }
            }
        }
    }

    // Only empties the three bookkeeping lists; the adapters are left as they are.
    private fun clearLists() {
        itemList.clear()
        bannerList.clear()
        actionList.clear()
    }

    private fun resetLayout() {
        if (isAdded) {
            val header = requireActivity().findViewById<View>(R.id.styleGroup)
            header?.visibility = View.GONE
            headerView.setBackgroundColor(Color.WHITE)
            (headerView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            // An identity check: if the feed wrapper is installed, the plain adapter replaces it
            // and the grid is redrawn.
            if (recyclerView.adapter !== photoAdapter) {
                recyclerView.adapter = photoAdapter
                photoAdapter.notifyDataSetChanged()
            }

            if (null != feedAdapter) {
                feedAdapter = null
            }
            clearLists()
        }
    }

    fun scrollToTag(tag: String?) {
        if (TextUtils.isEmpty(tag)) {
            return
        }

        // GridLayoutManager extends LinearLayoutManager, so the grid set in onCreateView passes
        // the check below.
        if (recyclerView.adapter === photoAdapter) {
            val list = photoAdapter.items!!
            // Example: for items [banner, A with tag x, B] and tag x, the loop stops at index 1.
            var result = -1
            for (i in list.indices) {
                if (hasTagAt(photoAdapter, i, tag!!)) {
                    result = i
                    break
                }
            }
            val lm = recyclerView.layoutManager
            if (lm !is LinearLayoutManager) {
                return
            }
            lm.scrollToPositionWithOffset(result, 0)
            // The app bar collapses without animation, so the target row is not left under it.
            appBar.setExpanded(false, false)
        } else {
            val fa =  feedAdapter
            if (recyclerView.adapter === fa) {
                val list = fa!!.innerAdapter.itemCount
                var result = -1
                for (i in 0 until list) {
                    if (hasTagAt(photoAdapter, i, tag!!)) {
                        result = i
                        break
                    }
                }
                val lm = recyclerView.layoutManager
                if (lm !is LinearLayoutManager) {
                    return
                }
                lm.scrollToPositionWithOffset(result, 0)
                appBar.setExpanded(false, false)
            }
        }
    }

    fun logTemplateShow(index: Int, isGif: Boolean) {
        // When items is null, itemCount is 0, so nothing is logged; banner entries fail the
        // PrivaRioItem check below.
        if (index < 0 || photoAdapter.itemCount <= index) {
            return
        }

        if (index >= 0) {
            val list = photoAdapter.items
            if (null != list && null != list[index] && list[index] is PrivaRioItem) {
                app.dispatch3.AnalyticsLogger.logEvent(
                    "photo_homepage_tamplate_show",
                    "id",
                    (list[index] as PrivaRioItem).id
                )
                // The first-show value is saved only during the first launch.
                if (AnalyticsLogger.launchCount <= 1) {
                    PhotoPrefs.saveValue("photo_template_firstshow")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun hasTagAt(adapter: PrivaRioAdapter, i: Int, tag: String): Boolean {
            val list = adapter.items!!
            if (i >= 0 && i <= list.size - 1) {
                val item = list[i]
                return if (item !is PrivaRioItem) {
                    false
                } else {
                    item.tags.contains(tag)
                }
            }
            return false
        }

        /** The create button's first click counts as the page's first click (ClickHandler kind 4). */
        @JvmStatic
        fun hideCreateGuide() = logFirstClick()

        /** A template's first click counts as the page's first click too (PrivaRioClickListener kind 0). */
        @JvmStatic
        fun markFirstTemplateClick() = logFirstClick()

        @JvmStatic
        fun logFirstClick() {
            // Logs only on the first launch and only before any photo page, privario or template
            // counter has moved past zero.
            if (AnalyticsLogger.launchCount <= 1 && AnalyticsLogger.photoPageCount < 1 && AnalyticsLogger.privarioCount < 1 && AnalyticsLogger.templateCount < 1) {
                AnalyticsLogger.logFirstEvent("photo_page_first_click")
                app.dispatch3.AnalyticsLogger.logEvent("photo_home_page_first_click")
                // Load the new-version flag once
                if (!NewVersionConfig.adsEnabled) {
                    NewVersionConfig.remoteConfigLoaded =
                        IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                    NewVersionConfig.adsEnabled = true
                }
                IssueBridge.logValue("issue-84rszzpz1", "privario_first_click", null)
            }
        }
    }

    // Gives the host the tab title, the tab colour, the VIP click event name and whether the back
    // button is shown.
    override fun getColorState(): ClothesColorModel {
        return ClothesColorModel.create(
            getString(R.string.photo_bottom_tab_title),
            true,
            showBack,
            R.color.tab_photo_color,
            "photo_home_page_VIP_button_click",
            "Privario"
        )
    }
}
