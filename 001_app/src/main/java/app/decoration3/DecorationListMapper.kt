/*
 * Turns the decoration data held by BackgroundViewModel into the lists shown for one decoration
 * slot, writing each result into the ObservableValue passed to invoke. The kind chosen at
 * construction picks one of three steps: build the slot's content list, build its UI items with
 * selection and lock state, or pick the selected item's content. Every step reads LiveData values
 * from the view model and returns early, leaving the target unchanged, when an input it needs is
 * null. The second step also reads the shared CoinViewModel instance and stored preferences.
 */
package app.decoration3

import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.feature.ui.ClothesLockState
import app.livedata.ObservableValue
import app.prefs.PreferenceUtils
import androidx.lifecycle.LiveData
import app.avatar9.ClothesQueryHelper
import app.decoration5.Decoration2
import app.decoration5.Decoration2Mapping
import app.decoration5.DecorationInfo
import app.decoration5.DecorationInfo2
import decoration.style.DecorationStyleContent
import decoration.style.DecorationStyleState
import decoration.style.DecorationStyleUIData
import kotlin.jvm.internal.Lambda
import mobi.elmerio.libmoji.data.RawPriceInfo

/** The name BackgroundViewModel gives its per-type callbacks. */
typealias TypeCallback = DecorationListMapper

/**
 * One instance serves one decoration slot and one kind; kind 0 and 1 pick their branches, and any
 * other kind falls to the selection branch.
 */
class DecorationListMapper(
    @JvmField val viewModel: BackgroundViewModel,
    @JvmField val decorationType: String,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (ObservableValue) -> Unit {
    override fun invoke(liveData: ObservableValue) {
        when (this.kind) {
            0 -> {
                // allContents holds a LiveData whose own value is the DecorationInfo2.
                val decorationItems = (viewModel.allContents.value as LiveData<*>).value as DecorationInfo2?
                if (decorationItems != null) {
                    // An unknown slot type leaves without writing anything.
                    val list1 = when (this@DecorationListMapper.decorationType) {
                        "decoration_bottom_left" -> decorationItems.bottomLeftList
                        "decoration_floor" -> decorationItems.floorList
                        "decoration_wall" -> decorationItems.wallList
                        "decoration_top_right" -> decorationItems.topRightList
                        else -> return
                    }
                    val list2 = (list1 as List<Decoration2>).map { item ->
                        DecorationStyleContent(this@DecorationListMapper.decorationType, item.id, item.icon, item.rawPriceInfo, item.top, item.left)
                    }
                    val contents = list2.toMutableList()
                    // the corner slots start with an empty default entry
                    if (this.decorationType == "decoration_top_right") {
                        // The default entry goes at index 0, uses id -1 and an empty RawPriceInfo,
                        // so a list of three items becomes four with the default first.
                        contents.add(0, DecorationStyleContent("decoration_top_right", -1, "selvolix_default_common_0.png", RawPriceInfo(), 0, 0))
                    } else if (this@DecorationListMapper.decorationType == "decoration_bottom_left") {
                        contents.add(0, DecorationStyleContent("decoration_bottom_left", -1, "selvolix_default_common_0.png", RawPriceInfo(), 0, 0))
                    }
                    liveData.value = contents
                }
            }
            1 -> {
                // Coin data must be present; until it is, nothing is written.
                val value = CoinViewModel.getInstance().combinedLive.value
                if (value != null) {
                    val combinedValue = value
                    // Every one of these five inputs must be non-null, otherwise the branch
                    // returns with the target unchanged.
                    val backgroundPriceList = viewModel.getSettingsData().value ?: return
                    val styleItems = viewModel.getContents(decorationType).value as List<DecorationStyleContent>? ?: return
                    val decorationUrl = viewModel.getUrlData(decorationType).value ?: return
                    val decorationBaseInfo = (viewModel.commonState.value as LiveData<*>).value as DecorationInfo? ?: return
                    val decorationIdMaps = (viewModel.itemStatus.value as LiveData<*>).value as Decoration2Mapping? ?: return
                    val selectedIds = viewModel.clickedTypes
                    val canPreview = true
                    val selectedIcon: String?
                    if (!PreferenceUtils.getBoolean("DecorationOpt", "isDecorationOptSaved", false) && !selectedIds.contains(decorationType)) {
                        // nothing chosen for this type yet: resolve the selection from the stored preference url
                        val defaultIcon2 = when (this@DecorationListMapper.decorationType) {
                            "decoration_bottom_left" -> PreferenceUtils.getString("decoration_sp", "decorationUrl", "selvolix_default_common_0.png")
                            "decoration_floor" -> PreferenceUtils.getString("decoration_sp", "backgroundUrl", "selvolix_background_default.webp")
                            "decoration_wall" -> PreferenceUtils.getString("decoration_sp", "backgroundUrl", "selvolix_background_default.webp")
                            "decoration_top_right" -> PreferenceUtils.getString("decoration_sp", "decorationUrl", "selvolix_default_common_0.png")
                            else -> null
                        }
                        // Floor and wall look up the stored icon among backgrounds, the corner
                        // slots among decorations; the first match gives the id.
                        val decorationId = when (this@DecorationListMapper.decorationType) {
                            "decoration_floor", "decoration_wall" -> {
                                decorationBaseInfo.backgrounds.firstOrNull { it.icon == defaultIcon2 }?.id
                            }

                            "decoration_top_right", "decoration_bottom_left" -> {
                                decorationBaseInfo.decorations.firstOrNull { it.icon == defaultIcon2 }?.id
                            }

                            else -> null
                        }
                        // Each slot has its own id map from the view model.
                        val backgroundIdMap = when (this@DecorationListMapper.decorationType) {
                            "decoration_bottom_left" -> decorationIdMaps.bottomLeftIdMap
                            "decoration_floor" -> decorationIdMaps.floorIdMap
                            "decoration_wall" -> decorationIdMaps.wallIdMap
                            "decoration_top_right" -> decorationIdMaps.topRightIdMap
                            else -> null
                        }
                        selectedIcon = if (backgroundIdMap != null && decorationId != null) {
                            // A negative index means the id has no entry in the map.
                            val i = backgroundIdMap.indexOfKey(decorationId)
                            if (i >= 0) {
                                val key = backgroundIdMap.valueAt(i)
                                // Example: a stored icon matching background id 12, with
                                // floorIdMap mapping 12 to 30, selects the icon of the content
                                // whose id is 30; when there is no such content, decorationUrl is
                                // used.
                                styleItems.firstOrNull { it.id == key }?.icon ?: decorationUrl
                            } else decorationUrl
                        } else decorationUrl
                    } else {
                        selectedIcon = decorationUrl
                    }

                    // Selection compares icons, so every item whose icon equals selectedIcon is
                    // marked selected.
                    val list3 = styleItems.map { styleContent ->
                        val isSelected = styleContent.icon == selectedIcon
                        val priceInfo = ClothesQueryHelper.buildDecorationInfo(styleContent, combinedValue, backgroundPriceList as List<String>, decorationIdMaps)
                        // Checks run in order: a VIP purchase outranks VIP, which outranks free,
                        // and anything else is COIN.
                        val clothesLockState = when {
                            priceInfo.vipPurchased -> ClothesLockState.VIP_PURCHASED
                            priceInfo.isVip -> ClothesLockState.VIP
                            PriceUtils.isFree(priceInfo) -> ClothesLockState.FREE
                            else -> ClothesLockState.COIN
                        }
                        // The first state flag is always false here and preview is always allowed.
                        DecorationStyleUIData(styleContent, DecorationStyleState(false, canPreview, isSelected, clothesLockState, priceInfo))
                    }
                    liveData.value = list3
                }
            }
            else -> {
                val decorationItems = viewModel.getUiItems(decorationType).value as List<DecorationStyleUIData>?
                if (decorationItems != null) {
                    // Only the first selected item is used; with none selected, the target stays
                    // unchanged.
                    val selected = decorationItems.firstOrNull { it.decorationStyleState.isSelected } ?: return
                    liveData.value = selected.decorationStyleContent
                }
            }
        }
    }
}
