/*
 * Builds the item lists for one clothes tab from several view-model sources and publishes each
 * list to the ObservableValue passed in as the callback input. The caseId fixes the branch: 0
 * filters a category's units into ClothesStyleContent, 1 turns such contents into ClothesStyleItem
 * with lock and price state, 2 maps a feature group's items into ClothesUnit, and any other value
 * turns such units into ClothesSaleState. Each branch returns without publishing while any source
 * it reads has no value, so the previous list stays in place until every source has a value. Cases
 * 1 and 3 read per-tab lists whose element types are the ones cases 0 and 2 publish.
 */
package app.clothes.ui2

import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.clothes.data.ClothesCategory
import app.clothes.data.ClothesColorSchemeInfo
import app.clothes2.ClothesSelectionState
import app.feature.FeatureGroup
import app.livedata.ServiceBundle
import app.avatar9.ClothesQueryHelper
import app.clothes.style.ClothesStyleContent
import app.clothes.style.ClothesStyleItem
import app.clothes.style.ClothesStyleState
import app.core.ClothesHelper
import app.core.ThemeUtils
import app.core.StyleIssueState
import app.feature.ui.ClothesLockState
import app.feature.ui.ClothesSaleState
import app.feature.ui.ClothesUnit
import app.feature.ui.FeatureStyleState
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache
import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import app.coin.price.PriceUtils
import app.coin.price.PurchaseStore
import app.issue.IssueBridge
import app.livedata.ObservableValue
import adutil.AdUtils
import challenge.photo.ClothesActionLambda
import kotlin.jvm.internal.Ref
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

// caseId picks which list is built and published to the observed value
class ClothesLiveDataMapper(private val viewModel: ClothesViewModel, private val tabKey: String, private val caseId: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // These three states are read once and reused as the fallback results of the lock choices
        // in cases 1 and 3.
        val lockState = ClothesLockState.COIN
        val state2 = ClothesLockState.FREE
        val state3 = ClothesLockState.VIP
        when (caseId) {
            0 -> {
                val group = input as ObservableValue
                // Each `?: return` leaves the observable untouched, so nothing is published until
                // the gradient, suit, type, color-map and scheme sources all hold values.
                val selectionState = viewModel.gradientColorSource.value as ClothesSelectionState? ?: return
                val suitBundle = viewModel.getSuitSource().value as ServiceBundle? ?: return
                val types = viewModel.getSuitTypeLiveData().value ?: return
                val colorMap = (viewModel.colorMapSource.value as LiveData<Map<String, String>>).value ?: return
                // Only the category whose name equals tabKey is used; if none matches, nothing is
                // published.
                val category = (types as Iterable<ClothesCategory>).firstOrNull { it.name == tabKey }
                    ?: return
                val detail = viewModel.getSuitLiveData().value as ClothesColorSchemeInfo? ?: return
                // On the VIP tab every unit is kept; other tabs apply the per-unit test below.
                val vip = tabKey == "viparea"
                val units = category.clothesList
                val visible = (units as Iterable<ClothesUIUnitInfo>).filter {
                    val isSuit = it.groupType == "suit"
                    // Kotlin parses this as (isLocked && !isSuit) || needUnlock, so a VIP-priced
                    // suit skips the video check unless it also needs an unlock.
                    val unlocked = it.lockInfo.isLocked && !isSuit || it.needUnlock
                    // Outside the VIP tab, the first matching test decides: such units need a
                    // video-unlock record, purchasable units need a purchase record, and any other
                    // unit is kept unless hidden.
                    val vipOk = vip || if (unlocked) {
                        PurchaseStore.isVideoUnlocked(it.groupType, it.unitID)
                    } else if (it.isPurchasable) {
                        CoinViewModel.getInstance()
                        it.isPurchasable && PurchaseStore.isPurchased(it.groupType, it.unitID)
                    } else !it.isHidden
                    vipOk
                }
                group.setValue(visible.map {
                    // The color map is keyed by unitID; a missing key gives a null color and does
                    // not drop the unit.
                    val color = colorMap[it.unitID]
                    ClothesStyleContent(selectionState, suitBundle.clothesUIInfo, category, it, suitBundle.clothesAffectInfo, detail, color)
                })
                return
            }
            1 -> {
                val group2 = input as ObservableValue
                // Both coin live values must have emitted before any item state is built.
                if (CoinViewModel.getInstance().getCombinedLive().value == null) {
                    return
                }
                if (CoinViewModel.getInstance().hasCoinsLive.value == null) {
                    return
                }
                val prices = viewModel.getPriceLiveData().value ?: return
                val groups = (viewModel.vipGroupSource.value as LiveData<Collection<String>>).value ?: return
                val units = viewModel.unitMap.value ?: return
                val contents = viewModel.getGroupLiveData(tabKey).value as List<ClothesStyleContent>? ?: return
                // An empty group publishes nothing; the first content supplies the selection state
                // and the category used to find the default unit.
                val first = contents.firstOrNull() ?: return
                val enabled = viewModel.getUnitLiveData(tabKey).value == true
                val unitInfo = first.selectionState.findUnit(first.bodyInfo, first.clothesAffectInfo)
                val issueGate = IssueBridge.enabled
                var locked = false
                // With the issue bridge on, the fetched style string is cached in StyleIssueState,
                // and video units are gated only if it is non-empty, is not the literal "null",
                // and VIP is inactive.
                if (issueGate) {
                    StyleIssueState.styleChecked = true
                    StyleIssueState.styleValue = IssueBridge.getStringFromIssue("issue-84rt00k18", "style", "")
                    locked = !TextUtils.isEmpty(StyleIssueState.styleValue) && "null" != StyleIssueState.styleValue && !CoinViewModel.getInstance().isVipActive
                }
                val states = contents.map { content ->
                    val clothesUIInfo = content.clothesUIInfo
                    val conflictTypes = ClothesViewModel.conflictTypes
                    val presetInfo = content.unitInfo
                    val isUnitAvailable = ClothesQueryHelper.isUnitAvailable(presetInfo)
                    val isRewarded = UnlockCache.isRewarded(presetInfo.unitID, DecorationCategory.CLOTHES)
                    val isGated = locked && presetInfo.isVideoUnlock
                    // Units whose groupType+unitID key is already in groups skip the callback, so
                    // isRemoteUnlocked stays false for them.
                    val remoteGate = locked && presetInfo.isVideoUnlock && !groups.contains(presetInfo.groupType + presetInfo.unitID)
                    val isRemoteUnlocked = if (remoteGate) {
                        // A BooleanRef starts false, so the result is false unless TipCallback
                        // writes to it during bindClothesUnit.
                        val holder = Ref.BooleanRef()
                        ThemeUtils.bindClothesUnit(presetInfo, clothesUIInfo, content.clothesAffectInfo, TipCallback(7, groups, holder))
                        holder.element
                    } else false
                    // Gated video units get an all-zero price; others get a PriceInfo filled in by
                    // ClothesActionLambda from the coin view model and the price list.
                    val priceInfo = if (isGated) PriceInfo(0, 0, false, false) else {
                        val coinViewModel = CoinViewModel.getInstance()
                        val localPriceInfo = PriceInfo(0, 0, false, false)
                        ThemeUtils.bindClothesUnit(presetInfo, clothesUIInfo, content.clothesAffectInfo, ClothesActionLambda(9, coinViewModel, prices, localPriceInfo))
                        localPriceInfo
                    }
                    // Order matters: VIP-purchased wins over VIP, and gating is tested before the
                    // free test, so a gated unit never reaches FREE even though its price is zero.
                    val itemLockState = if (priceInfo.isVipPurchased) {
                        ClothesLockState.VIP_PURCHASED
                    } else if (priceInfo.isVip) {
                        state3
                    } else if (isGated && isRemoteUnlocked) {
                        ClothesLockState.VIDEO_LOCKED
                    } else if (isGated && !isRemoteUnlocked) {
                        ClothesLockState.VIDEO_UNLOCKED
                    } else if (PriceUtils.isFree(priceInfo)) {
                        state2
                    } else {
                        lockState
                    }
                    val contains = units.containsKey(presetInfo.unitID)
                    // A unit missing from the map gets contains = false and selected = 0.
                    val selected = (units[presetInfo.unitID] ?: 0) as Int
                    // The first flag is the inverse of the tab's unit value, and selection
                    // compares by reference with the default unit, so an equal but distinct object
                    // is not marked selected.
                    val styleState = ClothesStyleState(!enabled, presetInfo === unitInfo, isUnitAvailable, isRewarded, itemLockState, priceInfo, contains, selected)
                    ClothesStyleItem(content, styleState)
                }
                group2.setValue(states)
                return
            }
            2 -> {
                val group3 = input as ObservableValue
                val selectionState2 = viewModel.gradientColorSource.value as ClothesSelectionState? ?: return
                val suitBundle2 = viewModel.suitSource.value ?: return
                val groups2 = viewModel.getVipLiveData().value as List<FeatureGroup>? ?: return
                // If no group matches tabKey, nothing is published.
                val selectedGroup = groups2.firstOrNull { it.name == tabKey } ?: return
                // Every ClothesUnit shares the same selection state, group, store and dispatcher;
                // only the item differs.
                group3.setValue(selectedGroup.items.map {
                    val suit = suitBundle2.itemUIInfo
                    val image = suitBundle2.itemImageInfo
                    ClothesUnit(selectionState2, suit, selectedGroup, it, image)
                })
                return
            }
            else -> {
                val group4 = input as ObservableValue
                // Runs for every caseId other than 0, 1 and 2.
                val hasCoins = CoinViewModel.getInstance().getCombinedLive().value ?: return
                val prices2 = viewModel.getPriceLiveData().value as List<*>? ?: return
                val values = viewModel.getFilterLiveData(tabKey).value as List<ClothesUnit>? ?: return
                val enabled2 = viewModel.getUnitLiveData(tabKey).value == true
                val first = values.firstOrNull() ?: return
                val presetInfo = first.group
                // A single paid item in the group is enough to clear the isDefaultNoPrice flag for
                // every item.
                val hasPaidUnit = presetInfo.items.any { !AdUtils.isFreePrice(it.rawPriceInfo) }
                // The selected item is matched by reference in the map below.
                val selectedItem = first.selectionState.findItem(presetInfo)
                val states2 = values.map {
                    val features = it.item
                    val conflictTypes2 = ClothesViewModel.conflictTypes
                    val isFeatureUnlocked = ClothesQueryHelper.isFeatureUnlocked(features)
                    val isFeatureLocked = ClothesQueryHelper.isFeatureLocked(features)
                    // The price comes from createItemState; a VIP price maps to VIP, a free price
                    // to FREE, and anything else to COIN.
                    val priceInfo2 = ClothesViewModel.createItemState(viewModel, features, hasCoins, prices2)
                    val lockState2 = if (priceInfo2.isVip) state3 else if (PriceUtils.isFree(priceInfo2)) state2 else lockState
                    // !hasPaidUnit is true only when every item in the group passes isFreePrice.
                    val styleState2 = FeatureStyleState(!hasPaidUnit, !enabled2, features === selectedItem, isFeatureUnlocked, isFeatureLocked, lockState2, priceInfo2)
                    ClothesSaleState(it, styleState2)
                }
                group4.setValue(states2)
                return
            }
        }
    }
}

// The selection, group, unit and price reads under the names this mapper uses.
private fun ClothesSelectionState.findUnit(category: ClothesCategory, clothesAffectInfo: app.clothes.data.ClothesIndex?) =
    findDefaultClothes(category, clothesAffectInfo)
private fun ClothesSelectionState.findItem(group: FeatureGroup) = findSelectedUnit(group)
private val FeatureGroup.name get() = unitType
private val ClothesUIUnitInfo.isHidden get() = hidden
// The unit's lock reads: its price record, VIP-only as locked, a challenge (PK) prize as needing an
// unlock, and a dress-up game reward (listed once the game has marked it purchased) as purchasable.
// A video unit is listed: in the video group (issue-84rt00k18) case 1 draws it locked until unlocked.
private val ClothesUIUnitInfo.lockInfo get() = priceInfo
private val mobi.elmerio.libmoji.data.RawPriceInfo.isLocked get() = vip
private val ClothesUIUnitInfo.needUnlock get() = isPK
private val ClothesUIUnitInfo.isPurchasable get() = isGame
/**
 * Free means not VIP and both coin and diamond prices at or below zero; for example, coinPrice 0
 * with diamondPrice 5 is not free.
 */
private fun AdUtils.isFreePrice(raw: mobi.elmerio.libmoji.data.RawPriceInfo) =
    !raw.vip && raw.coinPrice <= 0 && raw.diamondPrice <= 0
// The feature list's config (the face feature repository and the avatar format) of the bundle.
private val Any.itemUIInfo get() = ((this as LiveData<*>).value as ServiceBundle?)?.store
private val Any.itemImageInfo get() = ((this as LiveData<*>).value as ServiceBundle?)?.dispatcher
