/*
 * Hosts the photo tools screen: a challenge banner behind a remote switch, a fixed four-entry
 * category row, and a staggered grid of photo templates whose adapter may be an ad-wrapping one.
 * onCreateView must run first, since nearly every method reads the lateinit binding it sets.
 * Observers registered in onViewCreated feed view-model data in, scrollToItem and scrollToPosition
 * move the grid, and trackVisibleItems logs which templates and ad slots came into view. Work
 * queued in pendingRunnables waits until onHiddenChanged reports the fragment shown, and
 * resetAdapter swaps the ad adapter back to a plain one, dropping the record of reported ad slots.
 */
package app.photoeditor.background

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.coin.price.CoinViewModel as UserManager
import app.adbanner.FunctionObserver
import app.adconfig.AdConfigProvider
import app.ads.AdManager
import app.ads.util.MainThreadUtils
import app.ads2.AdsSdk
import app.ui2.BaseFragment
import app.clothes.ui2.DispatchLambda
import app.coin.ClothesColorModel
import app.coin.ColorStateProvider
import app.coin.viewmodel.CoinViewModel
import app.config.BundleUtils
import app.core.AppHelper
import app.core.AppUtils
import app.databinding.LoadingBannerBinding
import app.di.ActionRunnable
import app.dispatch.ActionLambda
import app.dispatch.TaskRunnable
import app.gallery.IconLabelAdapter
import app.gallery.PhotoAdapter
import app.issue.IssueBridge
import app.dispatch4.DispatchRunnable
import app.ads.adapter.AdWrappingAdapter as NativeAdAdapter
import app.ui.util.ViewUtils
import app.avatar.listener.AvatarViewModel
import app.avatar.listener.ChallengeViewModel
import app.vote.VoteBannerAdapter
import category.CategoryItem
import mobi.elmerio.selvolix.photoeditor.tools.PhotoToolsLogPageShowObserver
import mobi.elmerio.selvolix.pk.challenge.utils.CustomCircleIndicator
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData

/** The name a deep link or query uses to point at a photo template. */
private val PhotoItem.alias: String get() = name

/** The DIY entrance text of fragment_photo_tools (slot 7, which the binding does not keep as a field). */
private val LoadingBannerBinding.photoDiyEntrance: android.view.View get() = root.findViewById(R.id.loading_list_slot7)

/** ViewUtils.setClickListener for actions that return a value (the dispatch lambdas). */
private fun ViewUtils.setClickListener(view: android.view.View, action: () -> Any?) = setClickListener(view) { action() }

/**
 * Also serves as a ColorStateProvider, building the header button model from showBack.
 */
class PhotoToolsFragment : BaseFragment(), ColorStateProvider {
    /**
     * True while the fragment is shown: set in onViewCreated and set to the inverse of hidden in
     * onHiddenChanged.
     */
    var visible: Boolean = false
    /**
     * Read from the SHOW_BACK argument in onCreate, false when absent, and passed into the color
     * state model.
     */
    private var showBack: Boolean = false
    /**
     * Every entry runs each time the fragment becomes unhidden; the list is not cleared
     * afterwards, so later un-hides run the same entries again.
     */
    internal val pendingRunnables: ArrayList<Runnable> = ArrayList()
    internal lateinit var binding: LoadingBannerBinding
    internal var bannerViewModel: ChallengeViewModel? = null
    /**
     * Backing list for challengeItems, which views this same object under an unchecked cast rather
     * than a copy.
     */
    val unusedItems: ArrayList<PhotoItem> = ArrayList()
    /** The banner's challenges in banner order: the list the banner click reads as unusedItems. */
    @Suppress("UNCHECKED_CAST")
    val challengeItems: ArrayList<ChallengeItemData> get() = unusedItems as ArrayList<ChallengeItemData>
    /**
     * The templates searched by scrollToItem and handed to the PhotoAdapter built in resetAdapter.
     */
    val photoItems: ArrayList<PhotoItem> = ArrayList()
    /**
     * Scoped to this fragment, whereas templateViewModel below is shared with the host activity.
     */
    val photoViewModel: Lazy<CoinViewModel> = viewModels()
    private val templateViewModel: Lazy<AvatarViewModel> = activityViewModels()
    /**
     * Registered in a field initializer so that registration happens during construction, before
     * the fragment is created, as the activity result API requires.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoHomeListener(this))
    val resultListener = PhotoHomeListener(this)
    /**
     * Adapter positions that hold ad slots; trackVisibleItems only reports positions found here.
     */
    val adPositions = ArrayList<Int>()
    /**
     * Ad slots already reported; cleared by resetAdapter.
     */
    val shownAdPositions = ArrayList<Int>()
    val adapterListener = PhotoHomeListener(this)

    /**
     * Requires a layout manager with at least two spans, since lastPositions[1] is read. The range
     * runs from the first span's first visible position to the larger of the first two spans' last
     * visible positions: with first [3, 4] and last [8, 9], it covers 3 through 9 inclusive.
     */
    fun trackVisibleItems(startRow: StaggeredGridLayoutManager, items: List<PhotoItem>) {
        val firstPositions = startRow.findFirstVisibleItemPositions(null)
        val lastPositions = startRow.findLastVisibleItemPositions(null)
        val startPos = firstPositions[0]
        val endPos = lastPositions[0].coerceAtLeast(lastPositions[1])
        // A negative start means the first span has no visible item (RecyclerView reports that as
        // -1), so nothing is logged.
        if (startPos < 0 || startPos > endPos || startPos > endPos) {
            return
        }
        var idx = startPos
        while (true) {
            val gridView = binding.gridView
            val adapter = gridView.getAdapter()
            if (adapter is NativeAdAdapter) {
                // Each ad slot is reported only the first time it scrolls into view
                if ((idx == 0 || idx != startPos) && idx in this.adPositions) {
                    if (idx !in this.shownAdPositions) {
                        // The slot is marked as reported before the loading check, so a slot that
                        // appears while AdManager.isLoading is true is never reported later.
                        this.shownAdPositions.add(idx)
                        if (!AdManager.isLoading) {
                            if ("App_Tools_Feed_Native" != "App_Tools_Feed_Native" && AdManager.adConfig != null) {
                                IssueBridge.logEvent("ad_chance_native")
                            }
                            AppHelper.logTrackedEvent("Ad_Chance", "type", "Native", "occasion", "App_Tools_Feed_Native")
                            AppHelper.logTrackedEvent("Ad_Preload", "result", "chance", "type", "Native", "occasion", "App_Tools_Feed_Native")
                            AppHelper.logParamEvent("Ad_Chance_Native", mapOf("occasion" to "App_Tools_Feed_Native"))
                            AppHelper.logAppsFlyerEvent("Ad_Chance_Native", mapOf("occasion" to "App_Tools_Feed_Native"))
                            if ("App_Tools_Feed_Native" == "App_PhotoPageFeed_Native") {
                                AppHelper.handleIssueEvent("issue-84rt00w9a", "ad_chance_list_nativefeed")
                            } else if ("App_Tools_Feed_Native" == "App_Tools_Feed_Native") {
                                AppHelper.handleIssueEvent("issue-84rszzpz1", "feed_native_chance")
                                val c = AdManager.adConfig
                                if (c != null) {
                                    IssueBridge.logEvent("ad_chance_feed_native")
                                }
                            }
                        }
                    }
                }
            }
            // Guarded because idx is a grid position and may lie past the end of items.
            if (idx in 0 until items.size) {
                val item = items[idx]
                val id = item.id
                var type = item.type
                // Unlike ad slots, template shows are logged on every call for every visible item,
                // with no record of earlier reports.
                if (type.length == 0 || type == "All") {
                    type = "Create Myself"
                }
                app.dispatch3.AnalyticsLogger.logEvent("tool_test_photoepage_templates_show", "id", id, "type", type)
            }
            // Steps one position at a time until endPos has been handled, then returns.
            if (idx != endPos) {
                idx++
                continue
            }
            return
        }
    }

    /**
     * A fresh model on each call. Only showBack varies; the other arguments are fixed.
     */
    override fun getColorState(): ClothesColorModel {
        return ClothesColorModel.create(getString(R.string.create_text), false, showBack, R.color.create_color, "photo_tools_page_VIP_button_click", "Privario")
    }

    /**
     * A null alias does nothing. Matching is a case-sensitive substring test on each template's
     * name, and the first match wins: alias "sky" matches a template named "Blue sky". Any other
     * adapter type leaves the grid unmoved.
     */
    fun scrollToItem(alias: String?) {
        if (alias == null) {
            return
        }
        val adapter = binding.gridView.getAdapter()
        if (adapter is PhotoAdapter) {
            // indexOfFirst gives -1 when nothing matches, which scrollToPosition ignores.
            val idx = photoItems.indexOfFirst {
                it.alias.contains(alias, false)
            }
            scrollToPosition(idx)
        } else if (adapter is NativeAdAdapter) {
            var index = -1
            // Scans only as many positions as the wrapped adapter holds, and getOrNull skips
            // positions past the end of photoItems. The index found is a photoItems index and is
            // passed on unchanged.
            for (position in 0 until adapter.originalAdapter.itemCount) {
                if (photoItems.getOrNull(position)?.alias?.contains(alias, false) == true) {
                    index = position
                    break
                }
            }
            scrollToPosition(index)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            showBack = bundle.getBoolean("SHOW_BACK", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored before returning so that later lifecycle methods and callbacks can read it;
        // reading the lateinit binding before this point throws.
        val inflated: LoadingBannerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_tools, container, false, null)
        binding = inflated
        return inflated.root
    }

    /**
     * Only acts while the grid holds the ad-wrapping adapter. It then installs a plain
     * PhotoAdapter over photoItems and clears shownAdPositions, so ad slots can be reported again
     * if an ad adapter is installed later.
     */
    fun resetAdapter() {
        val adapter = binding.gridView.getAdapter()
        if (adapter is NativeAdAdapter) {
            val photoAdapter = PhotoAdapter(photoItems, getPhotoViewModel(), adapterListener)
            binding.gridView.setAdapter(photoAdapter)
            photoAdapter.notifyDataSetChanged()
            shownAdPositions.clear()
        }
    }

    /**
     * True only when the cached enable_new_version flag, the enable_feed_native_ad flag and the
     * user's ad setting are all true. Both flags are read with false as the default.
     */
    fun shouldShowFeedNativeAd(): Boolean {
        // The enable_new_version flag is looked up once and cached afterwards
        val enableNewVersion = if (AppUtils.adsEnabled) {
            // AppUtils.adsEnabled marks that the lookup was done, and AppUtils.remoteConfigLoaded
            // holds its result.
            AppUtils.remoteConfigLoaded
        } else {
            IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false).also {
                AppUtils.remoteConfigLoaded = it
                AppUtils.adsEnabled = true
            }
        }
        if (!enableNewVersion) {
            return false
        }
        AppUtils.adsEnabled = true
        // Unlike enable_new_version, this flag is looked up on every call.
        val feedNativeEnabled = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_feed_native_ad", false)
        if (feedNativeEnabled) {
            val adsAllowed = UserManager.getInstance().shouldShowAds()
            if (adsAllowed) return true
        }
        return false
    }

    private fun getPhotoViewModel(): CoinViewModel {
        return photoViewModel.value
    }

    /**
     * Does nothing unless the grid holds the ad-wrapping adapter and AdManager is initialized. The
     * ad unit comes from the placement matched by the configured placement id, falling back to the
     * config's own adUnitId when no placement is found. The work is posted to the main thread.
     */
    fun preloadAdapterAd() {
        val adapter = binding.gridView.getAdapter()
        if (adapter is NativeAdAdapter) {
            val placement = AdsSdk.findPlacement(AdConfigProvider.getConfig().placementId)
            val adUnitId = placement?.adUnitId ?: AdConfigProvider.getConfig().adUnitId
            if (AdManager.isInitialized) {
                MainThreadUtils.runOnMainThread(DispatchRunnable(12, adapter, adUnitId))
            }
        }
    }

    /**
     * Ignores negative positions, such as the -1 from a failed search, and grids without a
     * staggered layout manager.
     */
    internal fun scrollToPosition(position: Int) {
        if (position < 0) {
            return
        }
        val layoutManager = binding.gridView.getLayoutManager()
        val staggeredGridLayoutManager = layoutManager as? StaggeredGridLayoutManager
        if (staggeredGridLayoutManager == null) {
            return
        }
        // Offset 0 aligns the item with the top edge; the app bar is then collapsed without
        // animation.
        staggeredGridLayoutManager.scrollToPositionWithOffset(position, 0)
        binding.appBar.setExpanded(false, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden
        // Banner start and stop need the EnablePhotoBanner switch, an attached fragment and an
        // inflated binding, since this can be called before onCreateView has run.
        if (BundleUtils.isEnabled("PK", "EnablePhotoBanner") && isAdded()) {
            if (::binding.isInitialized) {
                val b = binding
                if (hidden) {
                    b.banner.stop()
                } else {
                    b.banner.start()
                    // On each show, the challenge is refreshed only if the view model already
                    // holds one.
                    bannerViewModel?.takeIf { it.hasChallenge() }?.refreshChallenge()
                }
            }
        }
        if (!hidden) {
            // An interstitial retry needs the ad manager initialized, not loading and not
            // suspended; the same check runs at the end of onViewCreated.
            if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
                AdManager.retryInterstitial()
            }
            // Pending work runs on every show, never while hidden.
            pendingRunnables.forEach { it.run() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Banner pieces, including bannerViewModel, exist only when the switch is on. Otherwise
        // bannerViewModel stays null and the safe calls elsewhere skip it.
        if (BundleUtils.isEnabled("PK", "EnablePhotoBanner")) {
            val bannerAdapter = VoteBannerAdapter(null, 0)
            // Taken from the activity's ViewModelProvider, so the challenge data is shared with
            // the host activity.
            bannerViewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
            bannerViewModel?.getBannerItems()?.let {
                val dispatch = DispatchLambda(3, this, bannerAdapter)
                // Observed with the view lifecycle owner, so the observer goes away when the view
                // is destroyed and is added again when the view is recreated.
                it.observe(getViewLifecycleOwner(), FunctionObserver(13, dispatch))
            }
            bannerAdapter.setOnBannerListener(PhotoHomeListener(this))
            binding.banner.setAdapter(bannerAdapter).setIndicator(CustomCircleIndicator(requireContext()))
            bannerViewModel?.takeIf { it.hasChallenge() }?.refreshChallenge()
        }
        // The category row always shows these four entries in this order.
        val photoDate = ArrayList<CategoryItem>()
        photoDate.add(CategoryItem("Privario", R.drawable.photo_tools_fragment_category_item_img, R.string.category_item_text))
        photoDate.add(CategoryItem("Wallpaper", R.drawable.photo_tools_fragment_category_item_img_3, R.string.photo_tools_fragment_category_item_text_3))
        photoDate.add(CategoryItem("Profile", R.drawable.photo_tools_fragment_category_item_img_2, R.string.photo_tools_fragment_category_item_text_2))
        photoDate.add(CategoryItem("InsStory", R.drawable.category_item_img, R.string.photo_tools_fragment_category_item_text))
        val categoryAdapter = IconLabelAdapter(R.layout.fragment_photo_tools_2)
        categoryAdapter.replaceItems(photoDate)
        binding.listView.setAdapter(categoryAdapter)
        val horizontalSpaceDecoration = HorizontalSpaceDecoration()
        binding.listView.addItemDecoration(horizontalSpaceDecoration)
        getPhotoViewModel().loadCoins()
        // The three observers differ only in handler: PhotoHomeQueryHandler kind 0 for pageSignal,
        // kind 1 for the activity-scoped avatarLive, and FeedLoader for progress.
        getPhotoViewModel().pageSignal.observe(getViewLifecycleOwner(), FunctionObserver(13, PhotoHomeQueryHandler(this, 0)))
        templateViewModel.value.avatarLive.observe(getViewLifecycleOwner(), FunctionObserver(13, PhotoHomeQueryHandler(this, 1)))
        getPhotoViewModel().progress.observe(getViewLifecycleOwner(), FunctionObserver(13, FeedLoader(this)))
        val photoDiyEntrance = binding.photoDiyEntrance
        ViewUtils.setClickListener(photoDiyEntrance, ActionLambda(this, 8))
        // Set here directly because onHiddenChanged is not called for the first show.
        visible = true
        // Queued, not run: these entries first run on the next onHiddenChanged(false). The ad
        // entry is only queued when shouldShowFeedNativeAd allows it.
        pendingRunnables.add(ActionRunnable(2))
        if (shouldShowFeedNativeAd()) {
            pendingRunnables.add(TaskRunnable(this, 6))
        }
        getViewLifecycleOwner().lifecycle.addObserver(PhotoToolsLogPageShowObserver(this))
        if (AdManager.isInitialized && !AdManager.isLoading && !AdManager.isSuspended) {
            AdManager.retryInterstitial()
        }
    }
    /**
     * Static entry points that other classes call with the fragment passed in.
     */
    companion object {
        /** FeedLoader's first report (DispatchRunnable 3): scrolls to the pending item, then reports the visible items. */
        @JvmStatic
        fun selectItem(fragment: PhotoToolsFragment, alias: String?) = fragment.scrollToItem(alias)
        /**
         * Despite its name, this changes no layout; it only forwards to trackVisibleItems for
         * logging.
         */
        @JvmStatic
        fun restoreLayout(fragment: PhotoToolsFragment, manager: StaggeredGridLayoutManager, items: List<PhotoItem>) = fragment.trackVisibleItems(manager, items)
    }
}
