/*
 * Recomputes one LiveData of the pose screen from ElementViewModel sources, with mode choosing
 * which one. It is written as the observer for ElementViewModel.mergeSources, which calls it with
 * the mediator whenever any source changes. The list modes turn backgrounds or poses into
 * ElementEntry rows, each with a selection state and a price tag. The selection modes read those
 * rows back to find the selected one. When no row matches the stored selection, a list mode writes
 * the first row's id into the selection instead of publishing the list.
 */
package avatar.select.viewmodel

import androidx.lifecycle.MutableLiveData
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import minedex.Background
import minedex.MineDexInfo
import app.coin.price.PriceUtils as PriceLookup
import app.coin.price.PriceUtils
import app.coin.price.PriceInfo
import app.coin.price.PurchaseStore
import app.coin.price.TestType
import uidata.ElementEntry
import uidata.GroupItem
import uidata.ItemExtra
import uidata.ItemMeta
import uidata.ItemState
import uidata.ShopItem

// mode 0: background list, 1: pose list, 2: whether the selected item costs coins,
// 3: selected background with its price, else: selected pose with its price
class ElementUpdater(private val viewModel: ElementViewModel, private val mode : Int) : (MutableLiveData<Any?>) -> Unit{
    override fun invoke(liveData: MutableLiveData<Any?>) {
        when(mode){
            0 ->{
                // Returns silently until the element list has loaded, and the published list keeps
                // its old value.
                val mineDexInfo = viewModel.elementList.value as MineDexInfo? ?: return
                val currentBackground = viewModel.selectedBackgroundId.value
                // An extra Background(0, "") is put first, so the list is never empty and this row
                // is the fallback selection when nothing matches.
                val backgrounds = mutableListOf(Background(0, ""))
                backgrounds.addAll(mineDexInfo.backgrounds)
                var hasSelected = false
                val newState = backgrounds.map {
                    // Ids are compared as strings because selectedBackgroundId holds a String; for
                    // example, id 12 matches "12".
                    val selected = it.id.toString() == currentBackground
                    val state = if (selected) ItemState.SELECTED else ItemState.NORMAL
                    if (selected) hasSelected = true
                    ElementEntry(ShopItem(it), ItemMeta().apply {
                        this.state = state
                        // Background rows never carry a price.
                        price = ItemExtra.NO_PRICE
                    })
                }
                // This branch also runs when selectedBackgroundId is null. Setting .value requires
                // the main thread.
                if (!hasSelected){
                    newState.firstOrNull()?.let { first ->
                        viewModel.selectedBackgroundId.value = (first.element as ShopItem).backgroundId()
                    }
                }else{
                    liveData.value = newState
                }
            }
            1 ->{
                // Each of these seven reads returns early until its source has a value, so no pose
                // list is built before all seven are loaded. A null selectedPoseId is allowed.
                val attributeMap = viewModel.attributeToUnitIds.value as Map<String, Set<String>>? ?: return
                val mineDexInfo = viewModel.elementList.value as MineDexInfo? ?: return
                val avatarInfo = viewModel.avatarInfo.value ?: return
                val couponEnabled = viewModel.couponEnabled.value ?: return
                val hasCoupon = viewModel.hasCoupon.value as Boolean? ?: return
                val priceMap = viewModel.stickerInfoMap.value as Map<String, StickerItemInfo>? ?: return
                val entitledIds = (viewModel.ownedItemIds.value as List<String>? ?: return).toSet()
                val currentId = viewModel.selectedPoseId.value
                val currentGender = if (avatarInfo.isBoy) "boy" else "girl"
                // Example: if notShowTypeList is ["hat"], attributeMap["hat"] is {"u1","u2"}, and
                // the avatar's clothes values include "u2", the pose is dropped.
                val poses = mineDexInfo.poses.filter { it.gender == "both" || it.gender == currentGender }.filter { pose ->
                    //若 pose.notShowTypeList 有一个（或多个）在 avatarInfo.clothes 里边，则不显示
                    pose.notShowTypeList.find { type -> avatarInfo.clothes.values.find { properties -> properties in attributeMap[type].orEmpty() } != null } == null
                }
                var hasSelected = false
                val converted = poses.map { pose ->
                    val selected = pose.id == currentId
                    val state = if (selected) ItemState.SELECTED else ItemState.NORMAL
                    if (selected) hasSelected = true
                    // A pose may have no sticker info. In that case priceInfo is null and the pose
                    // counts as free whenever coupons are enabled.
                    val stickerInfo = priceMap[pose.id]
                    val priceInfo = stickerInfo?.run { PurchaseStore.getInstance().run { PriceLookup.find(productId, TestType.TEST_POSE_TYPE, null) } }
                    // The checks run in order. If coupons are disabled, the result is always
                    // NO_PRICE. Otherwise the pose is FREE if there is a coupon, the id is owned,
                    // there is no price, or the price is 0 or less; else it is PRICE_COIN.
                    // Example: coupons enabled, not owned, 30 coins gives PRICE_COIN.
                    val price = when {
                        !couponEnabled -> ItemExtra.NO_PRICE
                        hasCoupon || pose.id in entitledIds || priceInfo == null || priceInfo.price <= 0 -> ItemExtra.FREE
                        else -> ItemExtra.PRICE_COIN
                    }
                    // Builds a placeholder carrying only the pose id and name, so GroupItem always
                    // gets a sticker info.
                    val info = stickerInfo ?: StickerItemInfo().apply {
                        id = pose.id
                        name = pose.name
                    }
                    ElementEntry(GroupItem(info, avatarInfo, pose.resourceKey, pose.featured, pose.type), ItemMeta().apply {
                        this.state = state
                        this.price = price
                    })
                }
                // This is the same fallback as for backgrounds: the first kept pose becomes the
                // selection and this list is not published.
                if (!hasSelected) {
                    converted.firstOrNull()?.let { first ->
                        viewModel.selectedPoseId.value = (first.element as GroupItem).poseId()
                    }
                } else {
                    liveData.value = converted
                }
            }
            2 ->{
                // The result is false when selectedItem is null or its price tag is anything other
                // than PRICE_COIN.
                liveData.value = (viewModel.selectedItem.value as Triple<*, *, *>?).run{this != null && third == ItemExtra.PRICE_COIN}
            }
            3 ->{
                (viewModel.backgroundItems.value as List<ElementEntry>?).also {
                    val items = it ?: return@also
                    // Takes the first SELECTED row; if no row is selected, the previous selection
                    // stays.
                    val newSelect = items.firstOrNull{ entry -> entry.meta.state == ItemState.SELECTED } ?: return@also
                    val item = newSelect.element as? ShopItem ?: return@also
                    val price = newSelect.meta.price
                    // The selection as the pose screen reads it: (position, item, price).
                    val current = liveData.value as Triple<*, *, *>?
                    if (item.backgroundId() == (current?.second as ShopItem?)?.backgroundId() && price == current?.third) return@also
                    // The position comes from indexOf, which finds the first entry equal to the
                    // selected one.
                    liveData.value = Triple(items.indexOf(newSelect), item, price)
                }
            }
            else ->{
                (viewModel.poseItems.value as List<ElementEntry>?).also {
                    val items = it ?: return@also
                    val newSelect = items.firstOrNull{ entry -> entry.meta.state == ItemState.SELECTED } ?: return@also
                    val item = newSelect.element as? GroupItem ?: return@also
                    val price = newSelect.meta.price
                    val current = liveData.value as Triple<*, *, *>?
                    if (item.uniqueKey() == (current?.second as GroupItem?)?.uniqueKey() && price == current?.third) return@also
                    liveData.value = Triple(items.indexOf(newSelect), item, price)
                }
            }
        }
    }
}

// The price lookups under the names this updater uses: a pose sticker's coin price.
private fun PurchaseStore.getInstance() = this
/**
 * Resolves a pose sticker's price with the pose test type and no id string.
 */
private fun PriceUtils.find(rawPriceInfo: mobi.elmerio.libmoji.data.RawPriceInfo, type: TestType, idString: String?) =
    calculatePrice(rawPriceInfo, type, idString)
private val StickerItemInfo.productId get() = priceInfo
/** A pose sticker's name is its file, as the pose row reads it (GroupItem.name) and draws it (the pose's own yaml). */
private var StickerItemInfo.name: String
    get() = file
    set(value) { file = value }
private val PriceInfo.price get() = coins
