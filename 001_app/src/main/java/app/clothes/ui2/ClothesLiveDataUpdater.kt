/*
 * Derives display values for the clothes editor from the current state of ClothesViewModel, with
 * one derivation chosen by the integer kind. Each call to invoke gets its target ObservableValue
 * as p1. It reads the view-model sources it needs, such as the service bundle, the selection
 * state, the selected category name and the editor mode. It then writes a rebuilt list, flag,
 * string, number or event to the target through setValue. Most branches return without writing
 * while any input is still null, so a target keeps its old value until all its inputs exist. Some
 * branches write only when the new value differs from the target's current one, and others write
 * on every call.
 */
package app.clothes.ui2

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import challenge.photo.ClothesActionLambda
import adutil.AdUtils
import app.avatar.AvatarHelper
import app.clothes.data.ClothesCategory
import app.clothes.data.ClothesColorSchemeInfo
import app.clothes.data.ClothesSchemeItem
import app.coin.price.CoinViewModel
import app.coin.price.PriceInfo
import app.coin.price.PriceUtils
import app.clothes.ClothesColorItem
import app.clothes.ClothesColorState
import app.avatar4.Event
import app.feature.ColoredClothesItem
import app.feature.FeatureGroup
import gradient.color.GradientColorItem
import ui.adapter.ItemState as SelectableItem
import avatar.editor.DiyPagerUiData
import app.editor.list.FeatureItem
import app.imageholder.IconTabData
import app.livedata.ObservableValue
import app.livedata.ServiceBundle
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.core.ThemeUtils as ClothesUnitBinder
import app.avatar9.ClothesQueryHelper
import app.avatar.render.AvatarUtils
import app.feature.ui.ClothesLockState
import app.feature.ui.ClothesSaleState
import app.feature.ui.ClothesUnit
import app.feature.ui.FeatureStyleState as ItemState
import app.clothes2.ClothesSelectionState
import app.clothes.style.ClothesStyleContent
import app.clothes.style.ClothesStyleItem
import app.clothes.style.ClothesStyleState
import tabs.TextTabUIData as TextTabItem
import typeorder.ClothesOrderHelper

/**
 * The kind is fixed at construction and picks the branch of invoke. Kinds 0 to 22 have their own
 * branches, and every other value falls to the last branch, which builds text tabs.
 */
class ClothesLiveDataUpdater(
    val viewModel: ClothesViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * For every kind, p1 must be an ObservableValue, or the cast throws ClassCastException.
     * Nothing is returned; the result reaches callers only through the target's setValue.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 keeps a map of custom colors in step with the selection. The loop takes each
            // value of clothesSelectMap as a key: a color in clothesColorMap is stored and a
            // missing one removes the entry. Entries for keys outside the selection stay. Example:
            // existing {shoes:"1", hat:"2"}, selection values [top, shoes], colors {top:"3"} gives
            // {hat:"2", top:"3"}.
            0 -> {
                val forwardLiveData2 = p1 as ObservableValue

                val clothesSelectionState = viewModel.gradientColorSource.value as ClothesSelectionState?
                if (clothesSelectionState != null) {
                    // The target's own map is edited in place when it has one; a new map is made
                    // only when the target holds null.
                    var customColorMap: MutableMap<String, String>? = forwardLiveData2.value as MutableMap<String, String>?
                    if (customColorMap == null) {
                        customColorMap = mutableMapOf()
                    }
                    for (group in clothesSelectionState.clothesSelectMap.values) {
                        val colorId = clothesSelectionState.clothesColorMap[group]
                        if (colorId == null) {
                            customColorMap.remove(group)
                        } else {
                            customColorMap[group] = colorId
                        }
                    }

                    // The same map object is written back, so the target gets a set even when no
                    // entry changed.
                    forwardLiveData2.setValue(customColorMap)
                }

                return
            }
            // Kind 1 builds the color-scheme items for the default unit of the selected category,
            // marking the scheme currently chosen for that unit.
            1 -> {
                val forwardLiveData3 = p1 as ObservableValue

                val serviceBundle = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle == null) {
                    return
                }

                val clothesColorSchemeInfo = viewModel.getSuitLiveData().value as ClothesColorSchemeInfo?
                if (clothesColorSchemeInfo == null) {
                    return
                }

                val clothesSelectionState = viewModel.gradientColorSource.value as ClothesSelectionState?
                if (clothesSelectionState == null) {
                    return
                }

                val str = viewModel.getDressLiveData().value as String?
                if (str == null) {
                    return
                }

                // A category name missing from the cache writes an empty list, unlike a null input
                // above, which leaves the previous items in place.
                val clothesCategory = serviceBundle.cache.categories.find { it.name == str }
                if (clothesCategory == null) {
                    forwardLiveData3.setValue(emptyList())
                    return
                }

                val avatarAssetIndex = serviceBundle.preferences
                // Only the category's default unit, as findDefaultClothes returns it for these
                // preferences, gets scheme items. When there is none, the list is empty.
                val clothesUnitInfo = clothesSelectionState.findDefaultClothes(clothesCategory, avatarAssetIndex)
                if (clothesUnitInfo == null) {
                    forwardLiveData3.setValue(emptyList())
                    return
                }

                // Schemes are looked up by the unit's unitID. The cast assumes the map's values
                // are lists of ClothesSchemeItem.
                val schemeArr = clothesColorSchemeInfo.schemeMap[clothesUnitInfo.unitID] as List<ClothesSchemeItem>?

                if (schemeArr == null || schemeArr.isEmpty()) {
                    forwardLiveData3.setValue(emptyList())
                } else {
                    var customColor = clothesSelectionState.clothesColorMap[clothesUnitInfo.unitID]
                    // An absent or empty custom color counts as scheme id "0", so with no recorded
                    // color the scheme whose schemeId is "0" shows as checked.
                    if (TextUtils.isEmpty(customColor)) {
                        customColor = "0"
                    }

                    val items = schemeArr.map {
                        val avatar = AvatarHelper(it, clothesUnitInfo, avatarAssetIndex)
                        // Any item whose schemeId equals the chosen color is checked, so two
                        // schemes with the same id would both be checked.
                        val isChecked = it.schemeId == customColor
                        val colorState = ClothesColorState(isChecked)
                        ClothesColorItem(avatar, colorState)
                    }

                    forwardLiveData3.setValue(items)
                }

                return
            }
            // Kind 2 picks the category list for the editor mode in selectedCountSource: mode 0
            // gives partial-conflict categories, mode 1 gives nothing, and other modes give a
            // synthetic VIP-area category followed by the cache's categories.
            2 -> {
                val decoratedLiveData2 = p1 as ObservableValue

                val serviceBundle = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle == null) {
                    return
                }

                val num = viewModel.selectedCountSource.value as Int?
                if (num == null) {
                    return
                }

                val z = viewModel.getPartLiveData().value as Boolean?
                if (z == null) {
                    return
                }

                // The intent may be null; only mode 0 reads it, and a missing intent there counts
                // as not creating the first avatar.
                val intent = viewModel.itemSource.value as Intent?

                val clothesCache by lazy { serviceBundle.cache }

                when (num) {
                    0 -> {
                        val createFirst = intent?.getBooleanExtra("is_create_first_avatar", false) ?: false
                        // Categories are kept in cache order when partialConflictTypes contains
                        // their name. When creating the first avatar, each one is swapped for a
                        // copy holding only its free units.
                        decoratedLiveData2.setValue(clothesCache.categories
                            .filter { ClothesViewModel.partialConflictTypes.contains(it.name) }
                            .map {
                                if (createFirst) {
                                    // Copy of the category that keeps only the free units
                                    val cate = ClothesCategory()
                                    val freeUnits = ArrayList<ClothesUIUnitInfo>()
                                    cate.units = freeUnits
                                    cate.name = it.name
                                    for (unit in it.units) {
                                        // A unit stays only when its priceInfo reports free
                                        // through AdUtils' isFree extension.
                                        if (AdUtils.run { unit.priceInfo.isFree() }) {
                                            freeUnits.add(unit)
                                        }
                                    }
                                    cate
                                } else {
                                    it
                                }
                            })
                    }
                    1 -> {
                        decoratedLiveData2.setValue(emptyList())
                    }
                    else -> {

                        // The synthetic "viparea" category goes first and gets a copy of the units
                        // of the config's "suit" category, or no units when the config has no such
                        // category.
                        val addItem = ClothesCategory()
                        addItem.name = "viparea"
                        addItem.units = serviceBundle.config.categories.find { it.name == "suit" }?.units?.toList() ?: emptyList()

                        decoratedLiveData2.setValue(mutableListOf<ClothesCategory>(addItem).apply {
                            addAll(clothesCache.categories.filter {
                                // When z is true, "jumpsuits" is left out. Example: z true and
                                // cache [tops, jumpsuits, suit] gives [viparea, tops, suit].
                                !(z && it.name == "jumpsuits")
                            })
                        })
                    }
                }

                return
            }
            // Kind 3 builds one pager page per VIP feature group, followed by one page per suit
            // category. Every page carries the mode and the hasChanges flag.
            3 -> {
                val decoratedLiveData3 = p1 as ObservableValue

                val num2 = viewModel.selectedCountSource.value as Int?
                if (num2 == null) {
                    return
                }

                val clothesSelectionState2 = viewModel.gradientColorSource.value as ClothesSelectionState?
                if (clothesSelectionState2 == null) {
                    return
                }

                // The hasChanges flag is captured once, so all pages built in this call share the
                // same value.
                val z = clothesSelectionState2.hasChanges

                val list = viewModel.getVipLiveData().value as List<FeatureGroup>?
                if (list == null) {
                    return
                }

                val list2 = viewModel.getSuitTypeLiveData().value as List<ClothesCategory>?
                if (list2 == null) {
                    return
                }

                // The last constructor argument is true only for VIP pages. Example: 2 VIP groups
                // and 3 categories give 5 pages, with the first two marked true.
                decoratedLiveData3.setValue(list.map {
                    DiyPagerUiData(num2, it.unitType, z, true)
                } + list2.map {
                    DiyPagerUiData(num2, it.name, z, false)
                })

                return
            }
            // Kind 4 lists the cells of the feature group named by the selected category, marking
            // the selected one, or an empty list when the feature is not enabled.
            4 -> {
                val decoratedLiveData4 = p1 as ObservableValue

                val serviceBundle2 = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle2 == null) {
                    return
                }

                val clothesSelectionState3 = viewModel.gradientColorSource.value as ClothesSelectionState?
                if (clothesSelectionState3 == null) {
                    return
                }

                val str2 = viewModel.getDressLiveData().value as String?
                if (str2 == null) {
                    return
                }

                // With no feature selection for this name, the style id passed to isFeatureEnabled
                // is -1.
                val num3 = clothesSelectionState3.featureSelections[str2]?.styleId ?: -1

                val featureStore = serviceBundle2.store
                decoratedLiveData4.setValue(if (AvatarUtils.isFeatureEnabled(num3, featureStore, str2)) {
                    val featureGroup = featureStore.groupMap[str2]
                    val selectedUnit = featureGroup?.let { clothesSelectionState3.findSelectedUnit(featureGroup) }
                    // An unknown group name gives an empty list. A cell is marked when it equals
                    // the unit findSelectedUnit returns for that group.
                    featureGroup?.cells?.map {
                        SelectableItem(featureGroup, it, it == selectedUnit)
                    } ?: emptyList()
                } else {
                    emptyList()
                })

                return
            }
            // Kind 5 builds the ordered list of feature groups for the mode: the helper's type
            // order in mode 0, its full type list in mode 1, and nothing otherwise.
            5 -> {
                val decoratedLiveData5 = p1 as ObservableValue

                val serviceBundle3 = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle3 == null) {
                    return
                }

                val num4 = viewModel.selectedCountSource.value as Int?
                if (num4 == null) {
                    return
                }

                // The intent can be null and is passed on as is to getAllUnits.
                val intent2 = viewModel.itemSource.value as Intent?

                val clothesOrderHelper = serviceBundle3.analytics
                val featureStore2 = serviceBundle3.store

                when(num4) {
                    0 -> {
                        val allUnits = ClothesQueryHelper.getAllUnits(featureStore2, intent2)
                        val filteredList = mutableListOf<Any>()

                        // Types follow the helper's order; a type with sub-types is replaced by
                        // those sub-types, and addIfPresent adds the feature group of each name.
                        for (groupName in clothesOrderHelper.getTypeOrder()) {
                            val childArr = clothesOrderHelper.getSubTypes().get(groupName)
                            if (childArr == null || childArr.isEmpty()) {
                                ClothesOrderHelper.addIfPresent(allUnits, filteredList, groupName)
                            } else {
                                val childArray = childArr
                                for (typeName2 in childArray) {
                                    ClothesOrderHelper.addIfPresent(allUnits, filteredList, typeName2)
                                }
                            }
                        }

                        decoratedLiveData5.setValue(filteredList)
                        return
                    }
                    // Mode 1 walks getAllTypes in its own order and does not swap types for their
                    // sub-types.
                    1 -> {
                        val allUnits2 = ClothesQueryHelper.getAllUnits(featureStore2, intent2)
                        val arrayList2 = mutableListOf<Any>()

                        for (typeName3 in clothesOrderHelper.getAllTypes()) {
                            ClothesOrderHelper.addIfPresent(allUnits2, arrayList2, typeName3)
                        }

                        decoratedLiveData5.setValue(arrayList2)
                        return
                    }
                    else -> {
                        // Other modes write an empty list rather than leaving the previous one.
                        decoratedLiveData5.setValue(emptyList())
                    }
                }
                return
            }
            // Kind 6 lists the gradient colors of the unit selected in the current category,
            // checking the one the unit has selected.
            6 -> {
                val decoratedLiveData6 = p1 as ObservableValue

                val clothesSelectionState4 = viewModel.gradientColorSource.value as ClothesSelectionState?
                if (clothesSelectionState4 == null) {
                    return
                }

                val str3 = viewModel.getDressLiveData().value as String?
                if (str3 == null) {
                    return
                }

                val serviceBundle4 = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle4 == null) {
                    return
                }

                val featureGroup2 = serviceBundle4.store.groupMap[str3]
                val selectedUnit2 = featureGroup2?.let { clothesSelectionState4.findSelectedUnit(featureGroup2) }

                // Only a ColoredClothesItem has gradient colors; any other unit, or no selection,
                // writes an empty list.
                val featureUnit = selectedUnit2 as? ColoredClothesItem
                if (featureUnit == null) {
                    decoratedLiveData6.setValue(emptyList())
                    return
                }

                // A GradientColorItem with id 0 always comes first, ahead of the unit's own
                // colors.
                val list2 = mutableListOf(GradientColorItem(0)).apply {
                    addAll(featureUnit.getGradientColors())
                }

                val selectedId = featureUnit.selectedColorId
                val newItems = mutableListOf<FeatureItem>()

                list2.forEach {
                    // An item is checked when its id equals the unit's selectedColorId, so the
                    // leading id-0 item is checked when that id is 0.
                    val cls = it.id == selectedId

                    newItems.add(FeatureItem(featureGroup2, featureUnit, it, cls))
                }

                decoratedLiveData6.setValue(newItems)

                return
            }
            // Kind 7 builds the tab name list for the mode from the VIP feature groups and the
            // suit categories, in the order the helper defines.
            7 -> {
                val decoratedLiveData7 = p1 as ObservableValue

                val serviceBundle5 = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle5 == null) {
                    return
                }

                val clothesOrderHelper2 = serviceBundle5.analytics
                // The analytics helper is needed to map aliases and to order types, so the branch
                // waits until it exists.
                if (clothesOrderHelper2 == null) {
                    return
                }

                val num5 = viewModel.selectedCountSource.value as Int?
                if (num5 == null) {
                    return
                }

                val list3 = viewModel.getVipLiveData().value as List<FeatureGroup>?
                if (list3 == null) {
                    return
                }

                val list4 = viewModel.getSuitTypeLiveData().value as List<ClothesCategory>?
                if (list4 == null) {
                    return
                }

                // The current list is kept only to compare with the new one below; null compares
                // as an empty list.
                var filterList = decoratedLiveData7.value
                if (filterList == null) {
                    filterList = emptyList<Any?>()
                }

                val newList = mutableListOf<String>()
                // Mode 0 maps each group's unitType through getAliases, keeps getTypeOrder entries
                // found among the results, and then adds every suit name. Example: groups [hat,
                // glasses], aliases {glasses: eyewear}, order [eyewear, hat, shoes] and suits
                // [casual] give [eyewear, hat, casual].
                if (num5 == 0) {

                    val featureGroupNameSet = list3.map {
                        val mappedType: String? = clothesOrderHelper2.getAliases()[it.unitType]
                        if (!TextUtils.isEmpty(mappedType)) {
                            // TextUtils.isEmpty is true for null, so mappedType is non-null on
                            // this path.
                            mappedType!!
                        } else {
                            it.unitType
                        }

                    }.toHashSet()

                    clothesOrderHelper2.getTypeOrder().forEach {
                        val containsVipName = featureGroupNameSet.contains(it)
                        if (containsVipName) {
                            newList.add(it)
                        }
                    }

                    list4.forEach {
                        newList.add(it.name)
                    }

                } else if (num5 == 1) {
                    // Mode 1 matches getAllTypes against the raw unit types, with no aliasing and
                    // no suit names.
                    val strSet = list3.map { it.unitType }.toHashSet()

                    clothesOrderHelper2.getAllTypes().forEach {
                        val containsVipName = strSet.contains(it)
                        if (containsVipName) {
                            newList.add(it)
                        }
                    }


                } else {

                    // Any other mode shows only the suit category names.
                    list4.forEach {
                        newList.add(it.name)

                    }
                }

                // The list is written only when isDifferent reports a change, so an unchanged list
                // does not notify observers again.
                if (ClothesQueryHelper.isDifferent(filterList, newList)) {
                    decoratedLiveData7.setValue(newList)
                }

                return
            }
            // Kind 8 builds one icon tab per entry of the nested color list, with the entry equal
            // to the art style value selected.
            8 -> {

                val decoratedLiveData8 = p1 as ObservableValue

                val z2 = viewModel.getPartLiveData().value as Boolean?
                if (z2 == null) {
                    return
                }

                // Both colorSource and artStyleSource hold another LiveData, whose own value is
                // read; any other holder makes the cast throw.
                val list5 = (viewModel.colorSource.value as LiveData<*>).value as List<String>?
                if (list5 == null) {
                    return
                }

                // The art style may be null, in which case no tab is selected.
                val str4 = (viewModel.artStyleSource.value as LiveData<*>).value as String?

                decoratedLiveData8.setValue(list5.map {
                    IconTabData(it, z2, str4 == it)
                })

                return
            }
            // Kind 9 mirrors the selection's hasChanges flag into the target.
            9 -> {

                val decoratedLiveData9 = p1 as ObservableValue

                val clothesSelectionState5 = viewModel.gradientColorSource.value as ClothesSelectionState?
                if (clothesSelectionState5 == null) {
                    return
                }

                val value4 = decoratedLiveData9.value

                // Writing only on a change keeps the same flag from being written twice in a row.
                if (value4 != clothesSelectionState5.hasChanges) {
                    decoratedLiveData9.setValue(clothesSelectionState5.hasChanges)
                }

                return
            }
            // Kind 10 computes whether the selected category counts as VIP.
            10 -> {
                val decoratedLiveData10 = p1 as ObservableValue

                val str5 = viewModel.getDressLiveData().value as String?
                if (str5 == null) {
                    return
                }

                val list6 = viewModel.getVipLiveData().value as List<FeatureGroup>?
                if (list6 == null) {
                    return
                }

                val value5 = decoratedLiveData10.value

                // The category is VIP when conflictTypes contains its name or any VIP feature
                // group has that unitType. Example: "glasses" with a group of unitType "glasses"
                // gives true.
                val isVips = ClothesViewModel.conflictTypes.contains(str5) || list6.any { it.unitType == str5 }

                if (value5 != isVips) {
                    decoratedLiveData10.setValue(isVips)
                }

                return
            }
            // Kind 11 keeps the combined list of VIP unit types and suit category names.
            11 -> {

                val decoratedLiveData11 = p1 as ObservableValue

                val list7 = viewModel.getVipLiveData().value as List<FeatureGroup>?
                if (list7 == null) {
                    return
                }

                val list8 = viewModel.getSuitTypeLiveData().value as List<ClothesCategory>?
                if (list8 == null) {
                    return
                }

                // A null current value compares as an empty list, so the first non-empty result is
                // always written.
                var filterList2  = decoratedLiveData11.value
                if (filterList2 == null) {
                    filterList2 = emptyList<Any?>()
                }

                val filterVipList = list7.map { it.unitType }.toList()
                val filterSuitList = list8.map { it.name }.toList()

                // VIP types come before suit names, the order of the pages (kind 3) and the tab
                // row (kind 7): the pager's position (kind 19) is an index into this list.
                val newList2 = filterVipList + filterSuitList



                if (ClothesQueryHelper.isDifferent(filterList2, newList2)) {
                    decoratedLiveData11.setValue(newList2)
                }

                return
            }
            // Kind 12 counts the equipped feature items and owned clothes items that are not free.
            12 -> {
                val decoratedLiveData12 = p1 as ObservableValue

                val list9 = viewModel.getEquippedLiveData().value as List<ClothesSaleState>?
                if (list9 == null) {
                    return
                }

                val list10 = viewModel.getOwnedLiveData().value as List<ClothesStyleItem>?
                if (list10 == null) {
                    return
                }

                // Example: 3 equipped items of which 2 are not free, plus 2 owned items of which 1
                // is not free, give 3.
                decoratedLiveData12.setValue(list9.filter { !PriceUtils.isFree(it.state.priceInfo) }.size +
                        list10.filter { !PriceUtils.isFree(it.state.priceInfo) }.size)

                return
            }
            // Kind 13 collects keys of the VIP items in use, equipped features first and then
            // owned clothes.
            13 -> {
                val decoratedLiveData13 = p1 as ObservableValue

                val list11 = viewModel.getEquippedLiveData().value as List<ClothesSaleState>?
                if (list11 == null) {
                    return
                }

                val list12 = viewModel.getOwnedLiveData().value as List<ClothesStyleItem>?
                if (list12 == null) {
                    return
                }

                // Equipped items count as VIP only when the isVip flag of their state's priceInfo
                // is set.
                val vipEquipped: List<ClothesSaleState> = list11.filter { it.state.priceInfo.isVip }

                // Each VIP equipped feature contributes its key (unit type plus itemId), each VIP
                // owned clothes unit its unit id.
                val unitVip = vipEquipped.map { it.unit.cell }.map { it.unitType + it.itemId }.toList()

                val ownedVip  = list12.filter { it.state.priceInfo.isVip }

                val ownedList = ownedVip.map { it.content.unitInfo.unitID }.toList()

                val typeList = mutableListOf<Any?>()
                typeList.addAll(unitVip)
                typeList.addAll(ownedList)

                decoratedLiveData13.setValue(typeList)

                return
            }
            // Kind 14 picks the initial category name once: it writes only while the target is
            // still null, so later changes to its inputs do not override the choice.
            14 -> {
                val decoratedLiveData14 = p1 as ObservableValue
                // Each early return below leaves the target null, so a later call tries again.
                if (decoratedLiveData14.value == null) {

                        val intent3 = viewModel.itemSource.value as Intent?
                        if (intent3 == null) {
                            return
                        }
                        val clothesType2 = viewModel.selectedCountSource.value as Int?
                        if (clothesType2 == null) {
                            return
                        }


                        val list13 = viewModel.getVipAreaLiveData().value as List<String>?
                        if (list13 == null) {
                            return
                        }

                        // A unit_type extra from the intent wins when the category list contains
                        // it.
                        val unitType = intent3.getStringExtra("unit_type") ?: ""
                        if (list13.contains(unitType)) {
                            decoratedLiveData14.setValue(unitType)
                            return
                        }


                        // In mode 2 with both "suit" and "viparea" present, an active VIP
                        // subscription opens "viparea", and otherwise "suit".
                        if (clothesType2 == 2 && list13.contains("suit") && list13.contains("viparea")) {
                            if (CoinViewModel.getInstance().isVipActive) {
                                decoratedLiveData14.setValue("viparea")
                                return
                            } else {
                                decoratedLiveData14.setValue("suit")
                                return
                            }
                        }

                        // Otherwise the first name is used. An empty list writes nothing, so the
                        // choice waits for a later call.
                        list13.firstOrNull()?.let { decoratedLiveData14.setValue(it) }

                        return
                    }

                return
            }
            // Kind 15 builds the owned-clothes items from the default unit of each suit category,
            // with a lock state taken from the price data filled in during binding.
            15 -> {

                val decoratedLiveData15 = p1 as ObservableValue

                // The branch waits until both coin LiveData values exist, though neither value is
                // read further in this branch.
                if (CoinViewModel.getInstance().combinedLive.value == null ||
                    CoinViewModel.getInstance().hasCoinsLive.value == null) {
                    return
                }

                val serviceBundle6 = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle6 == null) {
                    return
                }

                val clothesSelectionState6 = viewModel.gradientColorSource.value as ClothesSelectionState?
                if (clothesSelectionState6 == null) {
                    return
                }

                val list14 = viewModel.getSuitTypeLiveData().value as List<ClothesCategory>?
                if (list14 == null) {
                    return
                }

                val evHsMap = viewModel.getPriceLiveData().value
                if (evHsMap == null) {
                    return
                }

                val lcScheme = viewModel.getSuitLiveData().value as ClothesColorSchemeInfo?
                if (lcScheme == null) {
                    return
                }

                val list15 = mutableListOf<Pair<PriceInfo, ClothesStyleContent>>()

                for (clothesCategory2 in list14) {
                    // The preferences are read on every loop pass and passed both to
                    // findDefaultClothes and to the binder.
                    val assetIndex = serviceBundle6.preferences

                    val clothesUnitInfo3: ClothesUIUnitInfo? = clothesSelectionState6.findDefaultClothes(clothesCategory2, assetIndex)

                    // A unit is listed only when it is neither VIP nor hidden, except in
                    // "suit", which is kept regardless; "viparea" is always skipped here because
                    // it is a synthetic category built elsewhere.
                    if (clothesUnitInfo3 != null && "viparea" != clothesCategory2.name
                        && (!clothesUnitInfo3.priceInfo.vip && !clothesUnitInfo3.hidden || "suit" == clothesCategory2.name)) {

                        val defaultUnitColor = clothesSelectionState6.clothesColorMap[clothesUnitInfo3.unitID]
                        // A new PriceInfo per unit goes, inside the action lambda, to
                        // bindClothesUnit. Its fields are read afterwards to decide the listing
                        // and the lock state.
                        val priceInfo = PriceInfo(0, 0, false, false)

                        val actionLambda = ClothesActionLambda(9, CoinViewModel.getInstance(), evHsMap, priceInfo)
                        val clothesCache = serviceBundle6.cache
                        ClothesUnitBinder.bindClothesUnit(clothesUnitInfo3, clothesCache, assetIndex, actionLambda)

                        // Suit and VIP-area entries are only listed when they are VIP items
                        if (priceInfo.isVip || (clothesCategory2.name != "suit" && clothesCategory2.name != "viparea")) {
                            val clothesStyleContent = ClothesStyleContent(clothesSelectionState6, clothesCache, clothesCategory2, clothesUnitInfo3, assetIndex, lcScheme, defaultUnitColor)
                            val intPr = Pair(priceInfo, clothesStyleContent)

                            list15.add(intPr)

                        }

                    }
                }

                val list16 = mutableListOf<ClothesStyleItem>()

                // Lock state: vipPurchased means FREE; otherwise isVip means VIP, and a price that
                // is not free means COIN. Example: not purchased, not VIP and not free gives COIN.
                list15.forEach {
                    var lcLockState = ClothesLockState.FREE

                    val priceInfo1 = it.first

                    val clothesStyleContent2 = it.second
                    if (!priceInfo1.vipPurchased) {
                        if (priceInfo1.isVip) {
                            lcLockState = ClothesLockState.VIP
                        } else if (!PriceUtils.isFree(priceInfo1)) {
                            lcLockState = ClothesLockState.COIN
                        }
                    }

                    // Every item starts with the same fixed flags and a trailing 0; only the lock
                    // state and price differ between items.
                    val clothesStyleState = ClothesStyleState(false, true, false, false, lcLockState, priceInfo1, false, 0)

                    list16.add(ClothesStyleItem(clothesStyleContent2, clothesStyleState))


                }

                decoratedLiveData15.setValue(list16)

                return
            }
            // Kind 16 builds sale states for the units selected in each VIP feature group, locked
            // by their price.
            16 -> {
                val decoratedLiveData16 = p1 as ObservableValue

                val suitBundle = viewModel.getSuitSource().value as ServiceBundle?
                if (suitBundle == null) {
                    return
                }

                val clothesSelectionState7 = viewModel.gradientColorSource.value as ClothesSelectionState?
                if (clothesSelectionState7 == null) {
                    return
                }

                val list17 = viewModel.getVipLiveData().value as List<FeatureGroup>?
                if (list17 == null) {
                    return
                }

                val hasCoins = CoinViewModel.getInstance().combinedLive.value
                if (hasCoins == null) {
                    return
                }

                val status7 = viewModel.getPriceLiveData().value
                if (status7 == null) {
                    return
                }

                val clothesUnits = mutableListOf<ClothesUnit>()
                for (group in list17) {
                    // Groups with no selected unit are skipped, so the result can be shorter than
                    // the group list.
                    val clothesUnit = clothesSelectionState7.findSelectedUnit(group)
                        ?.let { ClothesUnit(clothesSelectionState7, suitBundle.store, group, it, suitBundle.logger) }

                    if (clothesUnit != null) {
                        clothesUnits.add(clothesUnit)
                    }
                }

                val saleState2 = mutableListOf<ClothesSaleState>()

                clothesUnits.forEach {
                    // The item state comes from the view model using the coin flag and the price
                    // data read above.
                    val itemState = viewModel.createItemState(it.cell, hasCoins, status7)

                    // VIP is checked before price, so a VIP item that also costs coins is locked
                    // as VIP. Unlike kind 15, there is no vipPurchased check here.
                    val clothesLockState = if (itemState.isVip) {
                        ClothesLockState.VIP
                    } else if (!PriceUtils.isFree(itemState)) {
                        ClothesLockState.COIN
                    } else {
                        ClothesLockState.FREE
                    }

                    val clothesItemState = ItemState(false, false, true, false, false, clothesLockState, itemState)

                    val clothesSaleState = ClothesSaleState(it, clothesItemState)

                    saleState2.add(clothesSaleState)
                }

                decoratedLiveData16.setValue(saleState2)

                return
            }
            // Kind 17 picks one of three fixed integer constants for the current category.
            17 -> {
                val decoratedLiveData17 = p1 as ObservableValue

                val str6 = viewModel.getDressLiveData().value as String?
                if (str6 == null) {
                    return
                }

                val combos = (viewModel.comboSource.value as LiveData<*>).value as List<*>?
                if (combos == null) {
                    return
                }

                val value6 = decoratedLiveData17.value

                // The first constant is for "viparea", the second for an empty combo list, and the
                // third otherwise. "viparea" wins even when the combo list is empty.
                val i = if ("viparea" == str6) {
                    2131233091
                } else if (combos.isEmpty()) {
                    2131233060
                } else {
                    2131233089
                }

                // Writing only when the value changes stops the same constant from notifying
                // twice.
                if (value6 == null || i != value6) {
                    decoratedLiveData17.setValue(i)
                }

                return
            }
            // Kind 18 publishes the selected category name, mapped through the helper's aliases in
            // every mode except 1.
            18 -> {

                val decoratedLiveData18 = p1 as ObservableValue

                val serviceBundle7 = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle7 == null) {
                    return
                }

                val clothesOrderHelper3 = serviceBundle7.analytics
                if (clothesOrderHelper3 == null) {
                    return
                }

                val num6 = viewModel.selectedCountSource.value as Int?
                if (num6 == null) {
                    return
                }

                val str7 = viewModel.getDressLiveData().value as String?
                if (str7 == null) {
                    return
                }

                // Example: aliases {glasses: eyewear} and selected "glasses" give "eyewear" in
                // mode 0 and "glasses" in mode 1. A missing or empty alias keeps the name.
                val str8 = if (num6 == 1) {
                    str7
                } else {

                    val mappedType2: String? = clothesOrderHelper3.getAliases()[str7]
                    if (!TextUtils.isEmpty(mappedType2)) {
                        mappedType2
                    } else {
                        str7
                    }

                }
                val value7 = decoratedLiveData18.value
                if (value7 != str8) {

                    decoratedLiveData18.setValue(str8)
                    return
                }

                return
            }
            // Kind 19 publishes the position of the selected category in the VIP-area name list.
            19 -> {
                val decoratedLiveData19 = p1 as ObservableValue

                val list18 = viewModel.getVipAreaLiveData().value as List<String>?
                if (list18 == null) {
                    return
                }

                val str9 = viewModel.getDressLiveData().value as String?
                if (str9 == null) {
                    return
                }

                val value8 = decoratedLiveData19.value
                // indexOf returns -1 for a name not in the list, and that -1 is written like any
                // other index.
                val index = list18.indexOf(str9)

                if (value8 == null || value8 != index) {
                   decoratedLiveData19.setValue(index)
                    return
                }

                return
            }
            // Kind 20 publishes the search text, or the part source's nested value when no search
            // text is set.
            20 -> {

                val decoratedLiveData20 = p1 as ObservableValue

                val str10 = (viewModel.partSource.value as LiveData<*>).value as String?
                if (str10 == null) {
                    return
                }

                // An empty search text is not null, so it still takes precedence over the part
                // value.
                val str11 = viewModel.searchText.value as String? ?: str10
                val value9 = decoratedLiveData20.value
                if (value9 != str11) {
                    decoratedLiveData20.setValue(str11)
                    return
                }

                return
            }
            // Kind 21 emits a single Event in mode 2 when the intent has no unit_type extra.
            21 -> {
                val decoratedLiveData21 = p1 as ObservableValue
                val value10 = decoratedLiveData21.value

                // The event is set only while the target is null, so each target gets it at most
                // once.
                if (value10 == null) {
                    val num7 = viewModel.selectedCountSource.value as Int?
                    if (num7 == 2) {
                        val intent4 = viewModel.itemSource.value as Intent?
                        if (intent4 != null) {
                            val str12 = intent4.getStringExtra("unit_type")
                            if (str12 == null || str12.isEmpty()) {
                                decoratedLiveData21.setValue(Event(Unit))
                            }
                        }
                    }
                }
                return
            }
            // Kind 22 publishes the helper's ordering of the VIP-area names for the current art
            // style.
            22 -> {
                val decoratedLiveData22 = p1 as ObservableValue

                val serviceBundle8 = viewModel.getSuitSource().value as ServiceBundle?
                if (serviceBundle8 == null) {
                    return
                }

                val clothesOrderHelper4 = serviceBundle8.analytics
                if (clothesOrderHelper4 == null) {
                    return
                }

                val list19 = viewModel.getVipAreaLiveData().value as List<String>?
                if (list19 == null) {
                    return
                }

                val str13 = (viewModel.artStyleSource.value as LiveData<*>).value as String?
                if (str13 == null) {
                    return
                }

                val value11 = decoratedLiveData22.value
                // orderGroups is called on every pass, but its result is written only when the
                // target is null or isDifferent reports a change.
                val list20 = clothesOrderHelper4.orderGroups(str13, list19)


                if (value11 == null) {
                    decoratedLiveData22.setValue(list20)
                } else if (ClothesQueryHelper.isDifferent(value11, list20)) {
                    decoratedLiveData22.setValue(list20)
                }

                return
            }
            else -> {
                // Any other kind builds text tabs from the nested VIP-area list, selecting the one
                // equal to the current category. A null category selects none, and a null list
                // writes nothing.
                val decoratedLiveData = p1 as ObservableValue

                val list = (viewModel.vipAreaSource.value as LiveData<*>).value as List<String>?
                if (list != null) {
                    val str = viewModel.getDressLiveData().value as String?

                    val newList = list.map {
                        TextTabItem(it, it == str)
                    }

                    decoratedLiveData.setValue(newList)
                    return
                }
            }
        }

    }

}
