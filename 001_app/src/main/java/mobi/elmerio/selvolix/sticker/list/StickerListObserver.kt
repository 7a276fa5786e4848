/*
 * Routes each LiveData value the sticker page observes to StickerFragment, choosing a handler by
 * the kind number given at construction. Kind 0 builds the page on the first sticker list. It
 * creates the list adapter and copies the current avatar selection and custom items into the
 * adapters. It then chains them into the fragment's ConcatAdapter, wrapping the list in a feed ad
 * adapter when the coin model allows diamond purchases. The other kinds filter the list, open
 * share popups or a bottom menu for tapped entries, release the feed ad, show a rate dialog and
 * push new selections to both adapters.
 */
package mobi.elmerio.selvolix.sticker.list

import app.ads2.AdsSdk as AdPlacementRegistry
import app.adnetworks.AdNetworkNames
import app.collect.MapUtils
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ComponentActivity2
import androidx.core.os.bundleOf
import clickaction.DialogClickAction
import app.clothes2.ClothesSelectionState
import app.coin.price.CoinViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomDialog
import diyaction.ZalbeTecMenuAction
import app.privario.EditorViewHolder
import app.ads.adapter.AdWrappingAdapter as FeedAdAdapter
import feedcard.FeedCardHelper
import app.zalbetec.items.ZalbeTecEntry
import app.zalbetec.items.ItemModel
import app.zalbetec.items.StickerEntry
import app.zalbetec.items.TitleEntry
import mobi.elmerio.selvolix.R
import app.core.ItemActionListener
import app.ratealert.RateGiftDialog
import app.recommend.AvatarStateHolder
import app.recommend.RecommendManager
import app.sticker.SharePopupFragment
import app.utils.TextFilterUtils
import app.util7.ChallengeSelectionListener as AppToast
import app.ui.util.ViewUtils

/** The feed placement's name as the page reads it. */
private val ads.model.AdMeta.placementName get() = placement
/** Asks for the feed native ad of a placement under a chance name; the ad SDK stand-ins report no fill. */
private fun app.drataza.AdNetworkNames.loadNativeAd(config: ads.model.AdMeta, chanceName: String) {
    registerPlacement(config, chanceName)
    app.ads2.AdManager.preloadAdPlacement(config.adUnitId)
}
/** The page's content is on screen: the activity's loading dialog closes. */
private fun ComponentActivity2.onContentReady() = dismissLoadingDialog()
/** The recommendation shows the entry it holds again, now that the page can show it. */
private fun app.recommend.RecommendManager.refresh() = showRecommend(currentKey)
/** The tip view and the list may be gone; nothing is wired then. */
private fun ViewUtils.setClickAction(view: View?, action: () -> Any?) {
    if (view != null) setClickAction(view, action)
}
private fun androidx.recyclerview.widget.RecyclerView?.addOnScrollListener(listener: androidx.recyclerview.widget.RecyclerView.OnScrollListener) {
    // A null list gets no listener. On a non-null one, the RecyclerView member of the same name is
    // chosen over this extension, so the call does not recurse.
    this?.addOnScrollListener(listener)
}
private fun androidx.recyclerview.widget.ConcatAdapter.addAdapter(adapter: FeedAdAdapter?) {
    // A null adapter is left out of the chain, so the concat adapter only holds pieces that exist.
    if (adapter != null) addAdapter(adapter)
}
/** The face sticker page's chosen avatar under the name the sticker list reads. */
private val selvolix.select.FaceStickerViewModel.selectionLive get() = selectionLiveData
/** A sticker's file and group under the names the click log uses. */
private val mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo.name get() = file
private val mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo.groupName get() = category
/** The avatar a share popup opens for: the chosen one or, failing that, the editor's current one. */
private val ClothesSelectionState?.avatarName get() = this!!.avatarName

/**
 * Each instance handles one kind and casts value to that kind's type, so a value of another type
 * throws ClassCastException.
 */
class StickerListObserver(@JvmField val fragment: StickerFragment, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Once bannerAdapter exists, later lists only replace its items, so the setup
                // below runs once. A null list shows the network error toast and leaves
                // bannerAdapter null, so the next emission tries the whole setup again.
                val items = value as List<ItemModel>?
                val adapter = fragment.bannerAdapter
                if (adapter !== null) {
                    adapter.submitItems(items)
                    return
                }
                if (items == null) {
                    AppToast.showToast(fragment.getString(R.string.network_error_tip))

                } else {
                    fragment.bannerAdapter = StickerListAdapter(fragment.listViewModel)
                    // The current selection reaches both adapters before any items do.
                    // stickerAdapter must already exist here, or the !! throws.
                    fragment.bannerViewModel.selectionLive.value?.let { selectionInfo ->
                        fragment.stickerAdapter!!.updateSelection(selectionInfo)
                        fragment.bannerAdapter!!.updateSelection(selectionInfo)
                    }
                    // The custom items go to stickerAdapter, which is chained ahead of the list in
                    // both branches below.
                    fragment.listViewModel.diyItemsLazy.value.value?.let {
                        fragment.stickerAdapter!!.submitItems(it)
                    }
                    fragment.bannerAdapter!!.submitItems(items)
                    fragment.loadingView.setListener(FragmentObserver(fragment, 0))
                    if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
                        // Collect the positions of the title rows
                        val titleIndex = ArrayList<Int>()
                        fragment.bannerAdapter!!.items.forEachIndexed { index, item ->
                            if (item is TitleEntry) {
                                titleIndex.add(index)
                            }
                        }
                        val staticMode = ItemActionListener(28)
                        // For example, with title rows at indexes 0, 5, 9, 14, 20, 26, 31 and 40,
                        // slots are added at 20 (the fifth title) and 41 (one past the eighth).
                        // Fewer than five titles add no slot, and five to seven titles add one.
                        if (titleIndex.size > 4) {
                            staticMode.addIndex(titleIndex[4])
                            fragment.extraItems.add(titleIndex[4])
                        }
                        if (titleIndex.size > 7) {
                            staticMode.addIndex(titleIndex[7] + 1)
                            // extraItems records the title index itself, even though this slot
                            // sits one past it.
                            fragment.extraItems.add(titleIndex[7])
                        }
                        // The ad unit comes from the placement registered under the feed config's
                        // name, falling back to the config's own unit id. The wrapper around
                        // bannerAdapter is chained in place of the bare list.
                        fragment.feedAdView =
                            FeedAdAdapter(
                                fragment.requireActivity(),
                                fragment.bannerAdapter!!,
                                staticMode,
                                AdPlacementRegistry.findPlacement(FeedCardHelper.getConfig().placementName)?.adUnitId
                                    ?: FeedCardHelper.getConfig().adUnitId
                            )
                        // The scroll listener is only added on this ad path.
                        fragment.recyclerView.addOnScrollListener(StickerScrollListener(fragment))
                        fragment.concatAdapter.addAdapter(fragment.stickerAdapter)
                        fragment.concatAdapter.addAdapter(fragment.feedAdView)
                        // The same lookup runs again. The native ad is only requested when it
                        // yields a non-empty unit id, while the wrapping adapter above is built
                        // either way.
                        val adUnitId =
                            AdPlacementRegistry.findPlacement(FeedCardHelper.getConfig().placementName)?.adUnitId
                                ?: FeedCardHelper.getConfig().adUnitId
                        if (!TextUtils.isEmpty(adUnitId)) {
                            AdNetworkNames.loadNativeAd(
                                FeedCardHelper.getConfig(),
                                "App_StickerPageFeed_Native"
                            )
                        }
                    } else {
                        // Without diamond purchases the list is chained unwrapped, with no ad
                        // slots and no scroll listener.
                        fragment.concatAdapter.addAdapter(fragment.stickerAdapter)
                        fragment.concatAdapter.addAdapter(fragment.bannerAdapter!!)
                    }
                    (fragment.activity as? ComponentActivity2)?.onContentReady()
                    // The fragment is registered before the refresh that re-shows the current
                    // recommendation key.
                    RecommendManager.register("avatar", fragment)
                    AvatarStateHolder.instance.refresh()
                    ViewUtils.setClickAction(
                        fragment.tipView,
                        ActionLambda(fragment, 2)
                    )
                }
                (fragment.activity as? ComponentActivity2)?.onContentReady()
            }
            1 -> {
                // The filter string may be null. Before the first setup there is no adapter and
                // the filter is dropped.
                fragment.bannerAdapter?.setFilter(value as String?)
            }
            2 -> {
                val itemModel = value as ItemModel?
                TextFilterUtils.logEvent("sticker_click")
                if (itemModel is StickerEntry) {
                    val stickerItemInfo = itemModel.stickerItemInfo
                    val rawPriceInfo = stickerItemInfo.priceInfo
                    // VIP takes precedence over a coin price, so a VIP sticker with coinPrice 5
                    // logs as VIP. Only non-VIP stickers priced above zero log as Coin.
                    val category = if (rawPriceInfo.vip) {
                        "VIP"
                    } else if (rawPriceInfo.coinPrice > 0) {
                        "Coin"
                    } else {
                        "Free"
                    }
                    app.dispatch3.AnalyticsLogger.logEvent(
                        "App_StickerPage_Sticker_Clicked",
                        "Name",
                        stickerItemInfo.name,
                        "Group",
                        stickerItemInfo.groupName,
                        "Category",
                        category
                    )
                    // For "cat.png" the logged item is "cat". Each suffix is removed wherever it
                    // appears in the name, not only at the end.
                    val name = stickerItemInfo.name.replace(".png", "")
                        .replace(".jpg", "")
                        .replace(".yaml", "")
                    // This extra event is only logged while mainStickerShown is false.
                    if (!fragment.mainStickerShown) {
                        MapUtils.logEvent("App_StickerPage_Sticker_FirstClicked", "item", name)
                    }
                    // Falls back to the editor's current avatar when no selection has been made
                    // yet.
                    val uuid =
                        (fragment.bannerViewModel.selectionLive.value
                            ?: EditorViewHolder.getInstance().getCurrentAvatarInfo()).avatarName
                    SharePopupFragment().apply {
                        arguments = Bundle().apply {
                            putString("KEY_UUID", uuid)
                            putParcelable("KEY_STICKER_INFO", stickerItemInfo)
                        }
                        // The popup's callback is a FragmentObserver of kind 2 for stickers and
                        // kind 1 for custom entries.
                        stickerList = FragmentObserver(fragment, 2)
                    }.show(fragment.parentFragmentManager, "StickerShareDialog")
                } else if (itemModel is ZalbeTecEntry) {
                    val zalbeTecDbInfo = itemModel.zalbeTecDbInfo
                    val uuid =
                        (fragment.bannerViewModel.selectionLive.value
                            ?: EditorViewHolder.getInstance().getCurrentAvatarInfo()).avatarName
                    SharePopupFragment().apply {
                        // Custom entries send the avatar uuid plus their own uuid and no sticker
                        // info.
                        arguments = bundleOf("KEY_UUID" to uuid).apply {
                            putString("KEY_DIY_UUID", zalbeTecDbInfo.uuid)
                        }
                        stickerList = FragmentObserver(fragment, 1)
                    }.show(fragment.parentFragmentManager, "StickerShareDialog")
                }
            }
            3 -> {
                // Kind 3 requires a non-null ZalbeTecEntry, or the cast throws.
                val entry = value as ZalbeTecEntry
                val activity = fragment.requireActivity()
                val menuAction = ZalbeTecMenuAction(entry, 5)
                val dialog = BottomDialog(activity, 2131951627)
                val view = View.inflate(activity, 2131558646, null)
                val actionView = view.findViewById<View>(2131364043)
                // The click action receives the dialog together with the menu action for this
                // entry.
                ViewUtils.setClickAction(actionView, DialogClickAction(24, dialog, menuAction))
                dialog.setContentView(view)
                dialog.show()
            }
            4 -> {
                // Kind 4 releases the feed ad on true and redraws the whole list on false.
                if (value as Boolean) {
                    fragment.releaseFeedAd()
                } else {
                    fragment.bannerAdapter?.notifyDataSetChanged()
                }
            }
            5 -> {
                // Kind 5 only reacts to true. False does nothing.
                if (value as Boolean) {
                    fragment.releaseFeedAd()
                }
            }
            6 -> {
                val bitmap = value as Bitmap?
                if (fragment.isAdded) {
                    val dialog = RateGiftDialog()
                    val bundle = Bundle()
                    bundle.putInt("origin", 0)
                    dialog.arguments = bundle
                    dialog.showDialog(fragment.childFragmentManager)
                }
            }
            7 -> {
                // Kind 7 pushes the new selection to both adapters, skipping any that has not been
                // created yet.
                val selectionInfo = value as ClothesSelectionState
                fragment.stickerAdapter?.updateSelection(selectionInfo)
                fragment.bannerAdapter?.updateSelection(selectionInfo)
            }
            else -> {
                // Any other kind replaces stickerAdapter's items, and the !! throws if
                // stickerAdapter is null.
                fragment.stickerAdapter!!.submitItems(value as List<ItemModel>?)
            }
        }
    }

}
