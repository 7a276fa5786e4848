/*
 * Derives the values the background editor observes. Each instance is tied to one
 * BackgroundViewModel and a selector, and each call reads the view model's current live values,
 * computes one result and writes it into the ObservableValue it is given. The branches build
 * candidate lists from DecorationInfo, add selection, lock and loading state to them, and group
 * decorations by background. They also pick the list for the open tab, collect selected items that
 * still cost something, and fold per-type load states into one. Selector 11 instead copies a saved
 * history piece's icons back into the view model's URL values. In every writing branch a null
 * input ends the call without a write, so the target keeps its last value.
 */
package app.decoration3

import androidx.lifecycle.LiveData
import app.avatar9.ClothesQueryHelper
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.decoration5.DecorationInfo
import app.feature.ui.ClothesLockState
import selvolix.decoration.DecorationHistoryPiece
import app.livedata.ObservableValue
import decoration.style.DecorationStyleContent
import decoration.style.DecorationStyleState
import decoration.style.DecorationStyleUIData
import kotlin.jvm.internal.Lambda

/**
 * Computes one of the derived values of [BackgroundViewModel]; [selector] chooses which one.
 */
/** The name BackgroundViewModel gives its callbacks. */
typealias ViewModelCallback = AvatarLiveDataSource

/**
 * Extends Lambda with arity 1 and implements (Any?) -> Unit, so an instance can be passed wherever
 * a one-argument callback is expected. What that argument must be depends on selector: an
 * ObservableValue for every selector except 11, which takes a DecorationHistoryPiece; a wrong type
 * fails with ClassCastException at the cast.
 */
class AvatarLiveDataSource(
    val viewModel: BackgroundViewModel,
    val selector: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * The casts from List<*> or Map<*, *> to typed collections are unchecked, so an element of the
     * wrong type only fails later, when it is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        // Selectors 0 through 11 have their own branches; any other value, negative ones included,
        // runs the combined load-state branch at the end.
        when (selector) {
            // Builds the background contents from the decoration info.
            0 -> {
                val observableValue = obj as ObservableValue
                // commonState's value is itself a LiveData, and the DecorationInfo is that inner
                // LiveData's value; if either is missing, nothing is written.
                val decorationInfo = (viewModel.commonState.value as LiveData<*>).value as DecorationInfo?
                if (decorationInfo != null) {
                    // Hidden backgrounds are dropped first, so they never reach the release check
                    // or the published list.
                    val arrayList = decorationInfo.backgrounds.filter { !it.isHidden }
                    // Items with a future release time only show up once they are released.
                    val arrayList2 = arrayList.filter { background ->
                        val release = background.release
                        // A release of 0 passes at once. Otherwise the clock is compared first,
                        // and UnlockCache is asked only for items whose release is still ahead,
                        // keyed by id plus the type suffix; for example, id 7 gives
                        // "7_selvolixBackground".
                        release == 0L || System.currentTimeMillis() >= release ||
                            UnlockCache.isReleased("${background.id}_selvolixBackground", DecorationCategory.DECORATION)
                    }
                    // Each background becomes a content typed "selvolixBackground", carrying its
                    // id, icon and raw price info, and keeps the order of the decoration info.
                    val arrayList3 = arrayList2.map { background2 ->
                        DecorationStyleContent("selvolixBackground", background2.id, background2.icon, background2.rawPriceInfo, 0, 0)
                    }
                    observableValue.setValue(arrayList3)
                }
            }
            // Turns the background contents into UI items with selection, lock and loading state;
            // all four inputs must be present before anything is written.
            1 -> {
                val observableValue2 = obj as ObservableValue
                // The combined flag from the CoinViewModel singleton is passed as the second
                // argument to buildDecorationInfo for every item.
                val bool = CoinViewModel.getInstance().getCombinedLive().value as Boolean?
                if (bool != null) {
                    val booleanValue = bool
                    val backgroundViewModel = viewModel
                    // The settings list is handed to buildDecorationInfo as List<String> without
                    // checking its elements.
                    val list = backgroundViewModel.getSettingsData().value as List<*>?
                    if (list != null) {
                        // Like commonState, contentData wraps a LiveData whose value is the list.
                        val list2 = (backgroundViewModel.contentData.value as LiveData<*>).value as List<DecorationStyleContent>?
                        if (list2 != null) {
                            // backgroundUrl holds the icon of the chosen background; selection
                            // below is decided by comparing icons, not ids.
                            val str = backgroundViewModel.backgroundUrl.value as String?
                            if (str != null) {
                                // The type's loaded flag: its cells show their loading mark (isInitLoading) only while it loads.
                                val bool2 = backgroundViewModel.getLoadState("selvolixBackground").value != LoadState.LOADING
                                val booleanValue2 = bool2
                                val arrayList4 = list2.map { decorationStyleContent ->
                                    val equals = decorationStyleContent.icon == str
                                    val priceStatus = ClothesQueryHelper.buildDecorationInfo(decorationStyleContent, booleanValue, list as List<String>, null)
                                    // The order decides the lock state. VIP_PURCHASED is checked
                                    // before VIP, so a VIP item already bought is never shown as
                                    // locked VIP. FREE applies only when neither VIP flag is set,
                                    // and everything else is COIN.
                                    val lockState = when {
                                        priceStatus.vipPurchased -> ClothesLockState.VIP_PURCHASED
                                        priceStatus.isVip -> ClothesLockState.VIP
                                        PriceUtils.isFree(priceStatus) -> ClothesLockState.FREE
                                        else -> ClothesLockState.COIN
                                    }
                                    // The first flag is the negated loaded flag, so it is true
                                    // only while the background type is LOADING. The second is
                                    // always true, and the third is the icon match.
                                    DecorationStyleUIData(decorationStyleContent, DecorationStyleState(!booleanValue2, true, equals, lockState, priceStatus))
                                }
                                observableValue2.setValue(arrayList4)
                            }
                        }
                    }
                }
            }
            // Groups each visible background's decorations under the background's icon, for use as
            // a lookup by background.
            2 -> {
                val observableValue = obj as ObservableValue
                val backgroundViewModel = viewModel
                val decorationInfo = (backgroundViewModel.commonState.value as LiveData<*>).value as DecorationInfo?
                if (decorationInfo != null) {
                    // pageStateData also wraps a LiveData; its inner list is the pool of
                    // decoration contents the ids are resolved against.
                    val contents = (backgroundViewModel.pageStateData.value as LiveData<*>).value as List<DecorationStyleContent>?
                    if (contents != null) {
                        // On duplicate ids toMap keeps the last content, so each id resolves to
                        // exactly one content.
                        val contentsById = contents.map { it.id to it }.toMap()
                        // Maps each visible background's icon to its decorations, led by the placeholder item.
                        val backgroundDecorations = decorationInfo.backgrounds
                            .filter { !it.isHidden }
                            .map { background ->
                                val items = (background.decorations as Iterable<Number>)
                                    .mapNotNull { contentsById[it.toInt()] }
                                    .toMutableList()
                                // Putting the placeholder at index 0 means every visible
                                // background's list has at least one entry, even if none of its
                                // ids resolve.
                                items.add(0, BackgroundViewModel.DEFAULT_DECORATION)
                                background.icon to items
                            }
                        // If two visible backgrounds share an icon, the later one's list replaces
                        // the earlier one in the map.
                        observableValue.setValue(backgroundDecorations.toMap())
                    }
                }
            }
            // Publishes the UI list of whichever tab is current, but only once all four tab lists
            // and the tab value exist.
            3 -> {
                val observableValue3 = obj as ObservableValue
                val backgroundViewModel2 = viewModel
                val str2 = backgroundViewModel2.currentTab.value as String?
                if (str2 != null) {
                    val list3 = backgroundViewModel2.getUiItems("decoration_wall").value as List<DecorationStyleUIData>?
                    if (list3 != null) {
                        val list4 = backgroundViewModel2.getUiItems("decoration_floor").value as List<DecorationStyleUIData>?
                        if (list4 != null) {
                            val list5 = backgroundViewModel2.getUiItems("decoration_top_right").value as List<DecorationStyleUIData>?
                            if (list5 != null) {
                                val list6 = backgroundViewModel2.getUiItems("decoration_bottom_left").value as List<DecorationStyleUIData>?
                                if (list6 != null) {
                                    // A tab value other than the four names writes nothing, so the
                                    // target keeps the previous tab's list.
                                    when (str2) {
                                        "decoration_bottom_left" -> observableValue3.setValue(list6)
                                        "decoration_floor" -> observableValue3.setValue(list4)
                                        "decoration_wall" -> observableValue3.setValue(list3)
                                        "decoration_top_right" -> observableValue3.setValue(list5)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Builds the decoration contents. Unlike the backgrounds, there is no isHidden filter
            // here, and UnlockCache keys use the "_selvolixDecoration" suffix.
            4 -> {
                val observableValue4 = obj as ObservableValue
                val decorationInfo2 = (viewModel.commonState.value as LiveData<*>).value as DecorationInfo?
                if (decorationInfo2 != null) {
                    // Items with a future release time only show up once they are released.
                    val arrayList5 = decorationInfo2.decorations.filter { decoration ->
                        val release = decoration.release
                        release == 0L || System.currentTimeMillis() >= release ||
                            UnlockCache.isReleased("${decoration.id}_selvolixDecoration", DecorationCategory.DECORATION)
                    }
                    // Each decoration becomes a content typed "selvolixDecoration", in the same
                    // order as the decoration info.
                    val arrayList6 = arrayList5.map { decoration2 ->
                        DecorationStyleContent("selvolixDecoration", decoration2.id, decoration2.icon, decoration2.rawPriceInfo, 0, 0)
                    }
                    observableValue4.setValue(arrayList6)
                }
            }
            // Builds the decoration UI items offered for the chosen background, marking the chosen
            // decoration by icon.
            5 -> {
                val observableValue5 = obj as ObservableValue
                val bool3 = CoinViewModel.getInstance().getCombinedLive().value as Boolean?
                if (bool3 != null) {
                    val booleanValue3 = bool3
                    val backgroundViewModel3 = viewModel
                    val list7 = backgroundViewModel3.getSettingsData().value as List<*>?
                    if (list7 != null) {
                        val str3 = backgroundViewModel3.backgroundUrl.value as String?
                        if (str3 != null) {
                            val decorationUrlData = backgroundViewModel3.decorationUrl
                            val str4 = decorationUrlData.value as String?
                            if (str4 != null) {
                                // panelData wraps a map from background icon to the decoration
                                // contents that background offers.
                                val map = (backgroundViewModel3.panelData.value as LiveData<*>).value as Map<String, List<DecorationStyleContent>>?
                                if (map != null) {
                                    // The type's loaded flag, as for the backgrounds above.
                                    val bool4 = backgroundViewModel3.getLoadState("selvolixDecoration").value != LoadState.LOADING
                                    val booleanValue4 = bool4
                                    // A background icon missing from the map gives an empty list,
                                    // which is then published as no items.
                                    val list8 = map[str3] ?: emptyList()
                                    val icon = BackgroundViewModel.DEFAULT_DECORATION.icon
                                    // The placeholder icon is always accepted as the current
                                    // decoration, even if the background's list lacks it.
                                    if (str4 != icon) {
                                        // The selected decoration is not offered for this background: fall back to the placeholder.
                                        if (list8.firstOrNull { it.icon == str4 } == null) {
                                            // For example, if the background offers icons x and y
                                            // but z is chosen, decorationUrl is reset to the
                                            // placeholder icon and this call publishes nothing.
                                            // The list is built only on a call whose decoration
                                            // icon is the placeholder or one the background
                                            // offers.
                                            decorationUrlData.setValue(icon)
                                            return
                                        }
                                    }
                                    val arrayList7 = list8.map { decorationStyleContent2 ->
                                        val equals2 = decorationStyleContent2.icon == str4
                                        // Same price and lock derivation as for backgrounds, with
                                        // the decoration type's loaded flag and the decoration
                                        // icon deciding selection.
                                        val priceStatus = ClothesQueryHelper.buildDecorationInfo(decorationStyleContent2, booleanValue3, list7 as List<String>, null)
                                        val lockState = when {
                                            priceStatus.vipPurchased -> ClothesLockState.VIP_PURCHASED
                                            priceStatus.isVip -> ClothesLockState.VIP
                                            PriceUtils.isFree(priceStatus) -> ClothesLockState.FREE
                                            else -> ClothesLockState.COIN
                                        }
                                        DecorationStyleUIData(decorationStyleContent2, DecorationStyleState(!booleanValue4, true, equals2, lockState, priceStatus))
                                    }
                                    observableValue5.setValue(arrayList7)
                                }
                            }
                        }
                    }
                }
            }
            // Publishes the size of listData's inner list; an empty list gives 0, while a missing
            // list writes nothing.
            6 -> {
                val observableValue6 = obj as ObservableValue
                val list9 = (viewModel.listData.value as LiveData<*>).value as List<*>?
                if (list9 != null) {
                    observableValue6.setValue(list9.size)
                }
            }
            // Publishes the content of the first selected background item; if none is selected,
            // nothing is written and the old selection stays.
            7 -> {
                val observableValue7 = obj as ObservableValue
                val list10 = viewModel.getBackgroundItems().value as List<DecorationStyleUIData>?
                if (list10 != null) {
                    val decorationStyleUIData = list10.firstOrNull { it.decorationStyleState.isSelected }
                    if (decorationStyleUIData != null) {
                        observableValue7.setValue(decorationStyleUIData.decorationStyleContent)
                    }
                }
            }
            // Same as the background case, for the decoration items.
            8 -> {
                val observableValue8 = obj as ObservableValue
                val list11 = viewModel.getDecorationItems().value as List<DecorationStyleUIData>?
                if (list11 != null) {
                    val decorationStyleUIData2 = list11.firstOrNull { it.decorationStyleState.isSelected }
                    if (decorationStyleUIData2 != null) {
                        observableValue8.setValue(decorationStyleUIData2.decorationStyleContent)
                    }
                }
            }
            // Reads the four tab lists (wall, floor, top right, bottom left); any missing list
            // means nothing is written.
            9 -> {
                val observableValue9 = obj as ObservableValue
                val backgroundViewModel4 = viewModel
                val list12 = backgroundViewModel4.getUiItems("decoration_wall").value as List<DecorationStyleUIData>?
                if (list12 != null) {
                    val list13 = backgroundViewModel4.getUiItems("decoration_floor").value as List<DecorationStyleUIData>?
                    if (list13 != null) {
                        val list14 = backgroundViewModel4.getUiItems("decoration_top_right").value as List<DecorationStyleUIData>?
                        if (list14 != null) {
                            val list15 = backgroundViewModel4.getUiItems("decoration_bottom_left").value as List<DecorationStyleUIData>?
                            if (list15 != null) {
                                // Collects the selected items that still have to be paid for.
                                val arrayList8 = ArrayList<DecorationStyleUIData>()
                                // Only the first selected item of each tab counts. FREE and
                                // VIP_PURCHASED items are skipped, so the list holds at most four
                                // items, in wall, floor, top-right, bottom-left order. For
                                // example, a COIN wall item and a FREE floor item give [wall].
                                val decorationStyleUIData3 = list12.firstOrNull { it.decorationStyleState.isSelected }
                                if (decorationStyleUIData3 != null) {
                                    val priceType = decorationStyleUIData3.decorationStyleState.priceType
                                    if (priceType == ClothesLockState.COIN || priceType == ClothesLockState.VIP) {
                                        arrayList8.add(decorationStyleUIData3)
                                    }
                                }
                                val decorationStyleUIData4 = list13.firstOrNull { it.decorationStyleState.isSelected }
                                if (decorationStyleUIData4 != null) {
                                    val priceType2 = decorationStyleUIData4.decorationStyleState.priceType
                                    if (priceType2 == ClothesLockState.COIN || priceType2 == ClothesLockState.VIP) {
                                        arrayList8.add(decorationStyleUIData4)
                                    }
                                }
                                val decorationStyleUIData5 = list14.firstOrNull { it.decorationStyleState.isSelected }
                                if (decorationStyleUIData5 != null) {
                                    val priceType3 = decorationStyleUIData5.decorationStyleState.priceType
                                    if (priceType3 == ClothesLockState.COIN || priceType3 == ClothesLockState.VIP) {
                                        arrayList8.add(decorationStyleUIData5)
                                    }
                                }
                                val decorationStyleUIData6 = list15.firstOrNull { it.decorationStyleState.isSelected }
                                if (decorationStyleUIData6 != null) {
                                    val priceType4 = decorationStyleUIData6.decorationStyleState.priceType
                                    if (priceType4 == ClothesLockState.COIN || priceType4 == ClothesLockState.VIP) {
                                        arrayList8.add(decorationStyleUIData6)
                                    }
                                }
                                // When nothing is payable an empty list is still written, unlike
                                // the missing-input case, which writes nothing.
                                observableValue9.setValue(arrayList8)
                            }
                        }
                    }
                }
            }
            // The same payable check over the background and decoration lists, with the
            // background's item first; at most two items result.
            10 -> {
                val observableValue10 = obj as ObservableValue
                val backgroundViewModel5 = viewModel
                val list16 = backgroundViewModel5.getBackgroundItems().value as List<DecorationStyleUIData>?
                if (list16 != null) {
                    val list17 = backgroundViewModel5.getDecorationItems().value as List<DecorationStyleUIData>?
                    if (list17 != null) {
                        // Collects the selected items that still have to be paid for.
                        val arrayList9 = ArrayList<DecorationStyleUIData>()
                        val decorationStyleUIData7 = list16.firstOrNull { it.decorationStyleState.isSelected }
                        if (decorationStyleUIData7 != null) {
                            val priceType5 = decorationStyleUIData7.decorationStyleState.priceType
                            if (priceType5 == ClothesLockState.COIN || priceType5 == ClothesLockState.VIP) {
                                arrayList9.add(decorationStyleUIData7)
                            }
                        }
                        val decorationStyleUIData8 = list17.firstOrNull { it.decorationStyleState.isSelected }
                        if (decorationStyleUIData8 != null) {
                            val priceType6 = decorationStyleUIData8.decorationStyleState.priceType
                            if (priceType6 == ClothesLockState.COIN || priceType6 == ClothesLockState.VIP) {
                                arrayList9.add(decorationStyleUIData8)
                            }
                        }
                        observableValue10.setValue(arrayList9)
                    }
                }
            }
            // Restores a saved look. The argument is a DecorationHistoryPiece, and its six icons
            // are written as they are, with no null checks, into the background, decoration and
            // four tab URL values.
            11 -> {
                val decorationHistoryPiece = obj as DecorationHistoryPiece
                val backgroundViewModel6 = viewModel
                backgroundViewModel6.backgroundUrl.setValue(decorationHistoryPiece.backgroundIcon)
                backgroundViewModel6.decorationUrl.setValue(decorationHistoryPiece.decorationIcon)
                backgroundViewModel6.getUrlData("decoration_wall").setValue(decorationHistoryPiece.wallIcon)
                backgroundViewModel6.getUrlData("decoration_floor").setValue(decorationHistoryPiece.floorIcon)
                backgroundViewModel6.getUrlData("decoration_top_right").setValue(decorationHistoryPiece.topRightIcon)
                backgroundViewModel6.getUrlData("decoration_bottom_left").setValue(decorationHistoryPiece.bottomLeftIcon)
            }
            else -> {
                // Folds the saving flag, the main load state and six per-type load states into one
                // state; nothing is written until all eight values exist.
                val observableValue11 = obj as ObservableValue
                val bool5 = viewModel.isSaving.value as Boolean?
                if (bool5 != null) {
                    val booleanValue5 = bool5
                    val backgroundViewModel7 = viewModel
                    val loadState = backgroundViewModel7.mainLoadState.value as LoadState?
                    if (loadState != null) {
                        val loadState2 = backgroundViewModel7.getLoadState("selvolixBackground").value as LoadState?
                        if (loadState2 != null) {
                            val loadState3 = backgroundViewModel7.getLoadState("selvolixDecoration").value as LoadState?
                            if (loadState3 != null) {
                                val loadState4 = backgroundViewModel7.getLoadState("decoration_wall").value as LoadState?
                                if (loadState4 != null) {
                                    val loadState5 = backgroundViewModel7.getLoadState("decoration_floor").value as LoadState?
                                    if (loadState5 != null) {
                                        val loadState6 = backgroundViewModel7.getLoadState("decoration_top_right").value as LoadState?
                                        if (loadState6 != null) {
                                            val loadState7 = backgroundViewModel7.getLoadState("decoration_bottom_left").value as LoadState?
                                            if (loadState7 != null) {
                                                // A failure in any of the seven states counts, the
                                                // main one included.
                                                val z4 = loadState == LoadState.LOAD_FAILED || loadState2 == LoadState.LOAD_FAILED || loadState3 == LoadState.LOAD_FAILED || loadState4 == LoadState.LOAD_FAILED || loadState5 == LoadState.LOAD_FAILED || loadState6 == LoadState.LOAD_FAILED || loadState7 == LoadState.LOAD_FAILED
                                                // The main load state is not checked for LOADING;
                                                // only the six per-type states are.
                                                val z5 = loadState2 == LoadState.LOADING || loadState3 == LoadState.LOADING || loadState4 == LoadState.LOADING || loadState5 == LoadState.LOADING || loadState6 == LoadState.LOADING || loadState7 == LoadState.LOADING
                                                // Saving forces LOADED over everything else; after
                                                // that, failure outranks loading. For example, with
                                                // saving false, wall LOADING and floor LOAD_FAILED,
                                                // the result is LOAD_FAILED.
                                                val loadState8 = if (booleanValue5) LoadState.LOADED else if (z4) LoadState.LOAD_FAILED else if (z5) LoadState.LOADING else LoadState.LOADED
                                                // The result is written only when it differs from
                                                // the target's current value, so an unchanged state
                                                // is not set again.
                                                if (loadState8 != observableValue11.value) {
                                                    observableValue11.setValue(loadState8)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
