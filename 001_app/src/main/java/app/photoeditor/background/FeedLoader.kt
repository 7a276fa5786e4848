/*
 * Builds the tools home feed from a CoinResult. Items of four fixed categories are split into
 * featured and non-featured groups, each group is shuffled, and the result is stored in the
 * fragment's photoItems with featured items first. When the fragment allows feed native ads, a
 * remote-configured first place and two intervals decide the ad slots. These are recorded both in
 * an ItemActionListener and in fragment.adPositions, and the PhotoAdapter is wrapped by the ad
 * adapter. The grid then gets a two-column staggered layout, one VerticalSpaceDecoration, a scroll
 * listener and a loading view bound to the "Cover" page signal.
 */
package app.photoeditor.background

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.AdManager
import app.ads.util.MainThreadUtils
import app.ads2.AdsSdk
import app.adbanner.FunctionObserver
import app.avatar4.ScreenUtils
import app.core.AnalyticsState
import app.core.AppUtils
import app.core.ItemActionListener
import app.dispatch4.DispatchRunnable
import app.gallery.PhotoAdapter
import app.ads.adapter.AdWrappingAdapter as NativeFeedAdapter
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import java.util.ArrayList
import app.collections.ArrayUtils
import app.collections.CollectionUtils

class FeedLoader(private val fragment: PhotoToolsFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val coinResult = value as phototools.CoinResult
        // Clearing first makes each delivery replace the feed instead of appending to it.
        fragment.photoItems.clear()
        val photoItems = fragment.photoItems
        val photoMap = coinResult.photoMap
        val ordered = ArrayList<PhotoItem>()
        val featured = ArrayList<PhotoItem>()
        val others = ArrayList<PhotoItem>()
        // Categories outside this list are never shown; a category missing from photoMap adds
        // nothing.
        val categories = ArrayUtils.asList(arrayOf("Profile", "Wallpaper", "InsStory", "Privario"))
        for (category in categories) {
            val categoryItems = photoMap[category] as List<PhotoItem>?
            val featuredItems: Collection<PhotoItem>?
            if (categoryItems != null) {
                val filtered = ArrayList<PhotoItem>()
                for (item in categoryItems) {
                    if (item.isFeatured) {
                        filtered.add(item)
                    }
                }
                featuredItems = CollectionUtils.copyOf(filtered)
            } else {
                featuredItems = null
            }
            val otherItems: Collection<PhotoItem>?
            if (categoryItems != null) {
                val filtered = ArrayList<PhotoItem>()
                for (item in categoryItems) {
                    if (!item.isFeatured) {
                        filtered.add(item)
                    }
                }
                otherItems = CollectionUtils.copyOf(filtered)
            } else {
                otherItems = null
            }
            if (featuredItems != null && !featuredItems.isEmpty()) {
                featured.addAll(featuredItems)
            }
            if (otherItems != null && !otherItems.isEmpty()) {
                others.addAll(otherItems)
            }
        }
        // Shuffling the two groups separately keeps every featured item ahead of every other one
        // while varying the order on each load.
        java.util.Collections.shuffle(featured, java.util.Random())
        java.util.Collections.shuffle(others, java.util.Random())
        ordered.addAll(featured)
        ordered.addAll(others)
        photoItems.addAll(ordered)
        val viewModel = fragment.photoViewModel.value
        val adapterListener = fragment.adapterListener
        var adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*> = PhotoAdapter(photoItems, viewModel, adapterListener)
        if (fragment.shouldShowFeedNativeAd()) {
            // Native ad slots: a first place, three more at interval A, then interval B up to the end of the feed.
            val positionHandler = ItemActionListener(28)
            AppUtils.adsEnabled = true
            // The remote value is one-based; the default 1.0 gives index 0.
            val firstPlace = AnalyticsState.getDouble("issue-84rszzpz1", "first_feed_native_place", 1.0).toInt() - 1
            positionHandler.addIndex(firstPlace)
            val adPositions = fragment.adPositions
            adPositions.add(firstPlace)
            AppUtils.adsEnabled = true
            val defaultInterval = 7.0
            val intervalA = AnalyticsState.getDouble("issue-84rszzpz1", "feed_native_interval_a", defaultInterval).toInt()
            var step = 0
            // Exactly three steps run, and any position beyond the feed is skipped. With
            // firstPlace 0, intervalA 7 and 30 items, positions 7, 14 and 21 give addIndex 8, 16
            // and 24, because adPositions.size (1, 2, 3) is added; adPositions receives 8, 15 and
            // 22.
            while (step < 3) {
                step++
                val position = intervalA * step + firstPlace
                if (position <= photoItems.size) {
                    positionHandler.addIndex(adPositions.size + position)
                    adPositions.add(position + 1)
                }
            }
            AppUtils.adsEnabled = true
            val intervalB = AnalyticsState.getDouble("issue-84rszzpz1", "feed_native_interval_b", defaultInterval).toInt()
            var index = 0
            while (true) {
                val next = index + 1
                // Interval B continues after the third interval-A slot. With the numbers above and
                // intervalB 7, position 28 is added and the loop stops at 35, the first position
                // beyond photoItems.size.
                val position = intervalB * next + (intervalA * 3 + firstPlace)
                if (position > photoItems.size) {
                    break
                }
                positionHandler.addIndex(adPositions.size + position)
                adPositions.add(position + 1)
                if (index == Int.MAX_VALUE) {
                    break
                }
                index = next
            }
            val activity = fragment.requireActivity()
            val placement = AdsSdk.findPlacement(app.adconfig.AdConfigProvider.getConfig().placementKey)
            val adUnitId: String = placement?.adUnitId ?: app.adconfig.AdConfigProvider.getConfig().adUnitId
            val nativeAdapter = NativeFeedAdapter(activity, adapter, positionHandler, adUnitId)
            app.adnetworks.AdNetworkNames.registerPlacement(app.adconfig.AdConfigProvider.getConfig(), "App_Tools_Feed_Native")
            // The placement is looked up again after registerPlacement, and only this second ad
            // unit id reaches the main-thread dispatch; the first one goes to the adapter's
            // constructor.
            val feedPlacement = AdsSdk.findPlacement(app.adconfig.AdConfigProvider.getConfig().placementKey)
            val feedAdUnitId: String = feedPlacement?.adUnitId ?: app.adconfig.AdConfigProvider.getConfig().adUnitId
            if (AdManager.isInitialized) {
                MainThreadUtils.runOnMainThread(DispatchRunnable(12, nativeAdapter, feedAdUnitId))
            }
            // Before the ad SDK is initialised, fragment.resultListener is registered for
            // "ad_initialised"; PhotoHomeListener.onEvent answers that key by calling
            // preloadAdapterAd.
            if (!AdManager.isInitialized && fragment.shouldShowFeedNativeAd()) {
                events.EventBus.register("ad_initialised", fragment.resultListener)
            }
            // These coin observers are added only when feed ads are shown, and they last as long
            // as the fragment's view.
            val data = app.coin.price.CoinViewModel.getInstance().getCombinedLive()
            val viewLifecycleOwner = fragment.getViewLifecycleOwner()
            val textCallback = PhotoToolsRefreshCallback(fragment)
            data.observe(viewLifecycleOwner, FunctionObserver(13, textCallback))
            val hasDiamonds = app.coin.price.CoinViewModel.getInstance().hasDiamondsLive
            val viewLifecycleOwner1 = fragment.getViewLifecycleOwner()
            val altCallback = PhotoToolsRefreshCallbackAlt(fragment)
            hasDiamonds.observe(viewLifecycleOwner1, FunctionObserver(13, altCallback))
            adapter = nativeAdapter
        }
        val decoration = VerticalSpaceDecoration()
        // Removing earlier VerticalSpaceDecoration instances keeps repeated loads from stacking
        // spacing; walking backwards means each removal doesn't shift the indices still to be
        // visited.
        for (i in fragment.binding.gridView.itemDecorationCount - 1 downTo 0) {
            if (fragment.binding.gridView.getItemDecorationAt(i) is VerticalSpaceDecoration) {
                fragment.binding.gridView.removeItemDecorationAt(i)
            }
        }
        fragment.binding.gridView.addItemDecoration(decoration)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        fragment.binding.gridView.setLayoutManager(manager)
        fragment.binding.gridView.setAdapter(adapter)
        // When scrolling goes idle, the listener reports visible items using this same manager and
        // the photoItems list.
        val listener = FeedScrollListener(fragment, manager)
        fragment.binding.gridView.addOnScrollListener(listener)
        fragment.handler.postDelayed(DispatchRunnable(3, fragment, manager), 101L)
        val loadingView = fragment.binding.loadingView
        val loading = app.loading.LoadingController(loadingView)
        loading.bindPage("Cover")
        // "Cover" is the shared key for bindPage and the page signal, just as the template screen
        // uses its category key for both.
        val signal = fragment.photoViewModel.value.getPageSignal("Cover")
        val viewLifecycleOwner = fragment.getViewLifecycleOwner()
        val callback = CategoryLoadCallback(loading, 2)
        signal.observe(viewLifecycleOwner, FunctionObserver(13, callback))
        // Visibility 0 is View.VISIBLE; only then is the loading view's top margin set to 202dp,
        // and the cast requires CoordinatorLayout params.
        if (fragment.binding.banner.getVisibility() == 0) {
            val layoutParams = fragment.binding.loadingView.getLayoutParams()
            val params = layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
            params!!.topMargin = ScreenUtils.dpToPx(202)
            fragment.binding.loadingView.setLayoutParams(params as android.view.ViewGroup.LayoutParams?)
        }
    }
}
