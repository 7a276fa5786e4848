/*
 * Runs the follow-up work for a Glide image request once its resource is ready, and `kind` decides
 * which follow-up runs. The four untyped slots are cast to different types for each kind. Kind 0
 * shows a loading view and posts the export work to the EventBus as a `TaskRunnable` of kind 0.
 * Kind 1 records a decoration style as loaded and rebinds its holder. Every other kind gets or
 * creates the view model's event for one page, emits it, and then binds a shop item (kind 2) or a
 * group item (other kinds) to its holder.
 */
package app.decoration

import app.avatar.render.EventBus
import decoration.style.DecorationStyleContent
import decoration.style.DecorationStyleUIData
import decoration.style.DecorationStyleViewHolder
import avatar.select.viewmodel.ElementViewModel
import app.core.ActivityUtils
import com.bumptech.glide.load.engine.GlideException as ImageLoadException
import com.bumptech.glide.request.RequestListener as ImageLoadListener
import com.bumptech.glide.request.target.Target as ImageTarget
import java.util.LinkedHashSet
import app.ui2.EventLiveData
import mobi.elmerio.selvolix.sticker.list.StickerListViewModel
import app.ui.GroupItemHolder
import app.ui.ShopItemHolder
import uidata.GroupItem
import uidata.ShopItem
import app.zalbetec.items.StickerEntry
import app.ui.recyclerfx.ClothesStyleListener
import avatar.select.viewmodel.AvatarViewModel

// Kind 0's sticker key: StickerListAdapter builds it as an app.common.IntPair (avatar, sticker);
// TaskRunnable's kind 0 receives the same key, so the name is shared by this package.
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
internal typealias Pair<A, B> = app.common.IntPair

// The names kind 1 calls: a style's content, and binding its click and selection background.
private val DecorationStyleUIData.content get() = decorationStyleContent
private fun DecorationStyleViewHolder.bindListener(listener: ClothesStyleListener) = bindClick(listener)
private fun DecorationStyleViewHolder.refresh() = bindSelectionBackground()
// Kinds 2 and 3: the view model's per-page load events, and one emitted event.
private val ElementViewModel.pageEvents get() = attributeSetMap
private fun EventLiveData.emit(value: Any?) = setValue(value)
// A holder whose item is not known yet binds nothing.
private fun ShopItemHolder.bind(viewModel: AvatarViewModel, item: ShopItem?) { if (item != null) bind(viewModel, item) }
private fun GroupItemHolder.bind(viewModel: AvatarViewModel, item: GroupItem?) { if (item != null) bind(viewModel, item) }

/**
 * One listener class serves several call sites. `owner`, `key`, `handler` and `extra` mean
 * different things for each `kind`, and a slot holding the wrong type fails with
 * ClassCastException when the resource arrives.
 */
class ResourceCallback(val owner: Any?, val key: Any?, val handler: Any?, val extra: Any?, val kind: Int) : ImageLoadListener<Any> {
    /**
     * Both callbacks return false, so Glide still passes the resource or the failure on to the
     * target; this listener only adds side effects.
     */
    override fun onResourceReady(resource: Any, model: Any, target: ImageTarget<Any>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                val utilPair = owner as Pair<*, *>
                // The loading view and the export task are only set up when `isExportable` accepts
                // the pair; otherwise a ready image does nothing further.
                if (ActivityUtils.isExportable(utilPair)) {
                    val billingDataSource = key as BillingDataSource
                    // The value 0 is View.VISIBLE. The loading view is shown before the task is
                    // posted, so it is already visible while the export runs.
                    billingDataSource.binding.loadingView.visibility = 0
                    // The four values are handed on in the same order, so `TaskRunnable` kind 0
                    // reads the pair, holder, view model and entry from its first to fourth slots.
                    EventBus.post(TaskRunnable(utilPair, billingDataSource, handler as StickerListViewModel, extra as StickerEntry, 0))
                }
            }
            1 -> {
                val uiData = key as DecorationStyleUIData
                (owner as MutableSet<String>).add(uiData.content.id.toString())
                val viewHolder = handler as DecorationStyleViewHolder
                val listener = extra as ClothesStyleListener
                // The click and the selection background are bound only after the image has
                // loaded. The listener is told last, so it sees a holder that is already bound.
                viewHolder.bindListener(listener)
                viewHolder.refresh()
                listener.onStyleLoaded(uiData)
            }
            2 -> {
                val viewModel = owner as ElementViewModel
                val pageType = key as String
                val hashMap = viewModel.pageEvents
                // The per-page event is created on first use and stored back in the map, so later
                // loads for the same page emit on the same `EventLiveData`.
                var eventLiveData = hashMap[pageType] as EventLiveData?
                if (eventLiveData == null) {
                    eventLiveData = EventLiveData()
                    hashMap[pageType] = eventLiveData
                }
                // `Unit` is emitted as a bare signal that a resource for this page has loaded.
                eventLiveData.emit(Unit)
                val shopItemHolder = handler as ShopItemHolder
                val shopItem = extra as ShopItem?
                shopItemHolder.item = shopItem
                shopItemHolder.bind(viewModel, shopItem)
            }
            else -> {
                val viewModel = owner as ElementViewModel
                val pageType = key as String
                val hashMap = viewModel.pageEvents
                var eventLiveData = hashMap[pageType] as EventLiveData?
                if (eventLiveData == null) {
                    eventLiveData = EventLiveData()
                    hashMap[pageType] = eventLiveData
                }
                eventLiveData.emit(Unit)
                val groupItemHolder = handler as GroupItemHolder
                val groupItem = extra as GroupItem?
                groupItemHolder.item = groupItem
                groupItemHolder.bind(viewModel, groupItem)
            }
        }
        return false
    }

    // Nothing is done when loading fails.
    override fun onLoadFailed(e: ImageLoadException?, model: Any?, target: ImageTarget<Any>, isFirstResource: Boolean): Boolean {
        return false
    }

    /**
     * Builds a kind 1 callback: the loaded-id set is the owner, the UI data is the key, the view
     * holder is the handler and the listener is the extra.
     */
    constructor(loadedIds: LinkedHashSet<String>, uiData: DecorationStyleUIData, viewHolder: DecorationStyleViewHolder, content: DecorationStyleContent, listener: ClothesStyleListener) :
        this(loadedIds, uiData, viewHolder, listener, 1)
}
