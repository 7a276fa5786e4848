/*
 * Holds an avatar's editable look: a map of unit selections per unit type (style, colour, variant,
 * lock), the clothes chosen per key, the colour scheme chosen per clothes id and the scheme
 * derived per unit type, plus the name, the gender flag and two timestamps. Editor calls change
 * this state in place. findAffectedUnits applies a picked feature cell to units, findSelectedUnit
 * finds the cell that matches a unit, selectColor records a scheme, and collectChanges re-derives
 * units and schemes from the chosen clothes and reports which units differ. collectChanges,
 * selectColor and findSelectedUnit need unitMap set first; copy gives each copy its own units and
 * maps.
 */
package app.clothes2

import android.text.TextUtils
import app.clothes.data.ClothesCategory
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.core.ClothesHelper
import app.feature.ColoredClothesItem
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup
import app.hair.HairUnitTypes
import app.home.HomeUiAction
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class ClothesSelectionState {

    @JvmField
    var hasChanges: Boolean = false

    var createdAt: Long = 0
    var updatedAt: Long = 0
    var avatarName: String? = null

    /** The avatar's name is its uuid: the key of its folder and of its database row. */
    fun getUUID(): String? = avatarName

    /**
     * The names other callers use for the same fields: isBoy for hasChanges (gender 0 is a boy),
     * uuid for avatarName, updateTime for createdAt (the update_time column, as AvatarDbMapper stores
     * it) and createTime for updatedAt.
     */
    var isBoy: Boolean by ::hasChanges
    var uuid: String? by ::avatarName
    var updateTime: Long by ::createdAt
    var createTime: Long by ::updatedAt
    /**
     * Returns the live clothesSelectMap rather than a copy, so writes through clothes change this
     * state.
     */
    val clothes: MutableMap<String, String> get() = clothesSelectMap

    /**
     * Stays null until a caller sets it. copy always gives a non-null map, while collectChanges,
     * selectColor, findSelectedUnit and the hair and addMissing paths of findAffectedUnits
     * dereference it with !! and throw if it is still null.
     */
    @JvmField
    var unitMap: MutableMap<String, UnitSelection?>? = null
    /** unitMap as the Java renderers read it (getUnitMap). */
    fun getUnitMap(): MutableMap<String, UnitSelection?>? = unitMap
    /** unitMap as the renderer reads it (an empty map before it is set). */
    val selections: Map<String, UnitSelection?> get() = unitMap ?: emptyMap()
    /** The gender flag (isBoy) under the name the renderer picks the boy or girl feature config by. */
    val secondaryStyle: Boolean get() = isBoy
    /** The opposite gender flag, as the load chains pick the resource set by (!isAlternate is a boy). */
    val isAlternate: Boolean get() = !isBoy

    /** unitMap under the name the face editor uses: the selection of each feature group's unit. */
    val featureSelections: Map<String, UnitSelection?> get() = unitMap ?: HashMap()

    /**
     * Keyed by category name, as the fallback in findDefaultClothes reads it, with a clothes id as
     * value; collectChanges walks the values.
     */
    @JvmField
    var clothesSelectMap: MutableMap<String, String> = HashMap()
    /**
     * Maps a clothes id to the scheme id chosen for it. selectColor adds entries and
     * collectChanges prunes them.
     */
    var clothesColorMap: MutableMap<String, String> = HashMap()

    /**
     * Maps a unit type to the scheme it wears. selectColor adds entries, and collectChanges
     * rebuilds the whole map from clothesColorMap.
     */
    var unitClothesColorMap: MutableMap<String, UnitClothesColorInfo> = HashMap()
    /** unitClothesColorMap as the renderer reads it: the colour scheme chosen per unit. */
    val schemeSelections: Map<String, UnitClothesColorInfo> get() = unitClothesColorMap
    companion object {
        /**
         * Returns null for a null source. Null unit entries are dropped rather than copied, and
         * the copy gets a fresh non-null unitMap even when the source has none. The three
         * string-keyed maps are filled entry by entry, so the UnitClothesColorInfo values, which
         * have only read-only properties, are shared with the source.
         */
        @JvmStatic
        fun copy(src: ClothesSelectionState?): ClothesSelectionState? {
            if (src == null) return null
            return ClothesSelectionState().apply {
                avatarName = src.avatarName
                createdAt = src.createdAt
                hasChanges = src.hasChanges
                updatedAt = src.updatedAt

                val units = HashMap<String, UnitSelection?>()
                src.unitMap?.let { srcUnits ->
                    for ((key, value) in srcUnits) {
                        if (value == null) continue
                        units[key] = copyUnit(value)
                    }
                }
                unitMap = units

                clothesSelectMap.putAll(src.clothesSelectMap)
                clothesColorMap.putAll(src.clothesColorMap)
                unitClothesColorMap.putAll(src.unitClothesColorMap)
            }
        }

        // gradient units keep their own copy logic, plain units copy every field
        // copy under the names other callers give it.
        @JvmStatic
        fun copyOf(src: ClothesSelectionState?): ClothesSelectionState = copy(src)!!

        /**
         * Works like copyOf: the !! turns a null source into a NullPointerException instead of a
         * null result.
         */
        @JvmStatic
        fun cloneAvatarInfo(src: ClothesSelectionState?): ClothesSelectionState = copy(src)!!

        /** The default avatar of the gender, read from its bundled config (avatar_boy_default.yaml or the girl's). */
        @JvmStatic
        fun load(isBoy: Boolean): ClothesSelectionState = avatar.ResultTask(isBoy, 1).create() as ClothesSelectionState

        /**
         * Used both by copy and by the snapshot in collectChanges. A GradientClothesItem is handed
         * to GradientClothesItem.copyOf. Any other unit becomes a plain UnitSelection carrying
         * unitType, styleId, colorId, variantId and locked.
         */
        private fun copyUnit(unit: UnitSelection): UnitSelection? {
            if (unit is GradientClothesItem) {
                return GradientClothesItem.copyOf(unit)
            }
            return UnitSelection().apply {
                unitType = unit.unitType
                styleId = unit.styleId
                colorId = unit.colorId
                variantId = unit.variantId
                locked = unit.locked
            }
        }
    }
    /**
     * Re-derives unit selections and per-unit schemes after a clothes pick, and puts into changes
     * every unit type whose description changed. It snapshots copies of all units and of the unit
     * scheme map, lets ClothesHelper.applySelection act on clothesSelectMap, and rewrites the
     * units of every selected item. It then prunes and rebuilds the scheme maps and compares each
     * current unit type with the snapshot through ClothesHelper.describeUnit. The values put into
     * changes are the live units from unitMap, not copies.
     */
    fun collectChanges(
        changes: MutableMap<String, UnitSelection?>,
        clothesUIUnitInfo: ClothesUIUnitInfo,
        defaultAvatar: ClothesSelectionState,
        clothesAffectInfo: ClothesIndex,
        clothesUIInfo: ClothesCategoryIndex
    ) {
        val unitMap = this.unitMap!!
        // The snapshot must hold copies. The loops below change the same unit objects in place, so
        // comparing against the originals would never show a difference. A null entry is
        // snapshotted as a blank unit of that type.
        val oldMap = unitMap.mapValues { (key, value) ->
            (if (value == null) null else copyUnit(value)) ?: UnitSelection().apply { this.unitType = key }
        }
        // Taken before the map is cleared and rebuilt below, so the final comparison sees the old
        // schemes.
        val oldColorMap = unitClothesColorMap.toMutableMap()
        // Runs before the unit rewrite, so the loop below reads clothesSelectMap as applySelection
        // leaves it.
        ClothesHelper.applySelection(clothesSelectMap, clothesUIUnitInfo, defaultAvatar, clothesAffectInfo, clothesUIInfo)

        // Clothes ids missing from itemsById, or items without groups, are skipped and leave units
        // untouched.
        for (clothesId in clothesSelectMap.values) {
            val clothesGroupMap = clothesAffectInfo.itemsById[clothesId]

            if (clothesGroupMap == null) {
                continue
            }

            val info = clothesGroupMap.groups

            if (info == null) {
                continue
            }

            for (res in info.values) {

                val unitType = res.label
                var unit = unitMap[unitType]

                // A unit type not yet present gets a new unit with styleId -1 before the item's
                // values are applied. It is inserted into unitMap, so it takes part in the final
                // comparison.
                if (unit == null) {
                    unit = UnitSelection().apply {
                        this.unitType = unitType
                        this.styleId = -1
                    }
                    unitMap[unitType] = unit
                }

                // Example: a group with label X, category 2 and priority 5 leaves unit X with
                // variantId 2 and styleId 5, whatever it held before.
                unit.variantId = res.category
                if (res.priority != unit.styleId) {
                    unit.styleId = res.priority
                }
            }
        }

        // A suit pick drops every recorded scheme. Any other pick keeps only schemes whose clothes
        // id is still one of the selected values, so the scheme of a replaced item is forgotten.
        if (clothesUIUnitInfo.groupName == "suit") {
            clothesColorMap.clear()
        } else {
            // Entries are removed through the iterator, so the map can shrink while it is walked
            // without a ConcurrentModificationException.
            val it = clothesColorMap.entries.iterator()
            while (it.hasNext()) {
                val id = it.next().key
                if (!clothesSelectMap.containsValue(id)) {
                    it.remove()
                }
            }
        }

        // The per-unit schemes are rebuilt from scratch. Each remaining clothes scheme is written
        // to every group key of its item, and when two items share a key, the one visited later in
        // the map's iteration order wins.
        unitClothesColorMap.clear()
        for ((key, value) in clothesColorMap) {
            val clothesGroupMap = clothesAffectInfo.itemsById[key]

            if (clothesGroupMap == null) {
                continue
            }

            val info = clothesGroupMap.groups

            if (info == null) {
                continue
            }

            info.keys?.let { set ->
                for (element in set) {
                    unitClothesColorMap[element] =
                        UnitClothesColorInfo(element, key, value)
                }
            }
        }

        // The keys are copied first, so removing entries from unitClothesColorMap in the loop
        // below does not disturb the lazy sequence that is still being walked.
        val set = unitClothesColorMap.toMutableMap().keys.asSequence()

        // Any unit type that has no unit entry loses its clothes color entry, so the color
        // map only describes types with a unit.
        val keysToRemove = set.filter { key ->
            unitMap[key] == null
        }


        for (unitType in keysToRemove) {
            unitClothesColorMap.remove(unitType)
        }

        // Only unit types present now are compared. A unit created in this call has no snapshot
        // entry, so it is compared against null.
        for (element in unitMap) {
            val key = element.key
            if (ClothesHelper.describeUnit(unitMap[key], unitClothesColorMap[key]) !=
                    ClothesHelper.describeUnit(oldMap[key], oldColorMap[key])
            ) {
                changes[key] = element.value
            }
        }
    }

    /**
     * Applies a picked feature cell to the unit selections and returns every unit it touched, with
     * repeats when several refs match one unit. The feature's kind decides whether the cell value
     * becomes a colorId or a styleId, and the feature's refs spread the pick to other unit types,
     * each ref with its own kind. When addMissing is set, the feature's unit type and each ref
     * type that is absent from unitMap are created first, with styleId -1.
     */
    fun findAffectedUnits(feature: FeatureGroup, featureCell: FeatureCellInfo, addMissing: Boolean): ArrayList<UnitSelection?> {
        val unitType = featureCell.unitType
        val kind = feature.kind
        val value = featureCell.value

        val units = ArrayList<UnitSelection?>()
        val isColoredItem = featureCell is ColoredClothesItem
        // try hair color
        if (isColoredItem) {
            val gradientItem = featureCell as ColoredClothesItem
            val hairUnitSelection = unitMap!!["hair"]
            if (hairUnitSelection is GradientClothesItem) {
                val hairGradientUnitSelection = hairUnitSelection
                if (gradientItem.value == hairGradientUnitSelection.colorId) {
                    val colorId = gradientItem.gradientId
                    if (colorId != hairGradientUnitSelection.gradientId && unitMap != null) {
                        for (hairUnitType in HairUnitTypes.unitTypes) {
                            val selection: UnitSelection? = unitMap!![hairUnitType]
                            if (selection is GradientClothesItem) {
                                selection.colorId = value
                                selection.gradientId = colorId
                                units.add(selection)
                            }
                        }
                        return units
                    }
                }
            }
        }

        val refs = feature.refs

        // New units from a style pick get colorId 1. New units from a colour pick get the picked
        // value as colorId. Any other kind creates nothing.
        if (addMissing) {
            if ("style" == kind) {
                // add current group if missing
                if (!unitMap!!.containsKey(feature.unitType)) {
                    unitMap!![feature.unitType] = UnitSelection().apply {
                        this.unitType = feature.unitType
                        this.styleId = -1 //no style
                        this.colorId = 1 // default color
                    }
                }
                // add refs if missing
                for (ref in refs.orEmpty()) {
                    if (unitMap!!.containsKey(ref.unitType)) continue
                    val newUnit = UnitSelection().apply {
                        this.unitType = ref.unitType
                        this.styleId = -1 //no style
                        this.colorId = 1 // default color
                    }
                    unitMap!![ref.unitType] = newUnit
                }
            } else if ("color" == kind) {
                // add current group if missing
                if (!unitMap!!.containsKey(feature.unitType)) {
                    unitMap!![feature.unitType] = UnitSelection().apply {
                        this.unitType = feature.unitType
                        this.styleId = -1 //no style
                        this.colorId = value // selected color
                    }
                }
                // add refs if missing
                for (ref in refs.orEmpty()) {
                    if (unitMap!!.containsKey(ref.unitType)) continue
                    val newUnit = UnitSelection().apply {
                        this.unitType = ref.unitType
                        this.styleId = -1 //no style
                        this.colorId = value // selected color
                    }
                    unitMap!![ref.unitType] = newUnit
                }
            }
        }

        // A unit of the cell's own unit type takes the value as colorId or styleId, depending on
        // the feature kind. Under any other kind it stays unchanged and is not returned, although
        // it still takes the gradient from a coloured cell.
        for (unit in unitMap?.values.orEmpty()) {
            if (unit == null) continue
            val unit_unitType = unit.unitType

            if (unitType == unit_unitType) {
                if ("color" == kind) {
                    unit.colorId = value
                    units.add(unit)
                } else if ("style" == kind) {
                    unit.styleId = value
                    units.add(unit)
                }
                if (isColoredItem && unit is GradientClothesItem) {
                    (unit as GradientClothesItem).gradientId = (featureCell as ColoredClothesItem).gradientId
                }
            } else {
                // look for refs
                if (refs == null) continue
                // A unit matching several refs is changed and added once per matching ref. A
                // "refresh" ref returns the unit without changing it, and the gradient is copied
                // for every matching ref, whatever its kind.
                for (ref in refs) {
                    if (ref == null || unit_unitType != ref.unitType) continue
                    val refKind = ref.kind
                    if ("color" == refKind) {
                        unit.colorId = value
                        units.add(unit)
                    } else if ("style" == refKind) {
                        unit.styleId = value
                        units.add(unit)
                    } else if (TextUtils.equals("refresh", refKind)) {
                        units.add(unit)
                    }
                    if (isColoredItem && unit is GradientClothesItem) {
                        (unit as GradientClothesItem).gradientId = (featureCell as ColoredClothesItem).gradientId
                    }
                }
            }
        }

        return units
    }

    /**
     * Records schemeId for the clothes item and gives the same scheme to each of the item's unit
     * types whose unit has a chosen style, adding those units to selected. The scheme goes into
     * clothesColorMap before the index lookup, so it is kept even when the item is not in
     * clothesAffectInfo. Units with styleId -1 get neither a scheme nor a place in selected.
     */
    fun selectColor(clothesUIUnitInfo: ClothesUIUnitInfo, clothesAffectInfo: ClothesIndex, schemeId: String, selected: LinkedHashMap<String?, UnitSelection?>) {
        clothesColorMap[clothesUIUnitInfo.clothesId] = schemeId

        val clothesGroupMap = clothesAffectInfo.itemsById[clothesUIUnitInfo.clothesId]

        if (clothesGroupMap == null) {
            return
        }

        for (key in clothesGroupMap.groups.keys) {

            val unit = unitMap!![key]

            if (unit == null) {
                continue
            }

            if (unit.styleId == -1) {
                continue
            }

            // If the key is already in the LinkedHashMap, it keeps its position while its value is
            // replaced.
            selected[key] = unit

            val info = UnitClothesColorInfo(key, clothesUIUnitInfo.clothesId, schemeId)
            unitClothesColorMap[key] = info
        }
    }

    /**
     * Returns the first cell whose value equals the unit's styleId for a "style" feature, or its
     * colorId for any other kind, and null when no cell matches. Example: a colour feature whose
     * unit type has no unit looks for the cell with value 1. Throws if unitMap is null.
     */
    fun findSelectedUnit(feature: FeatureGroup): FeatureCellInfo? {
        val unitType = feature.unitType
        val selected = unitMap!![unitType]

        val styleOrColor = if (selected == null) {
            // default unselected group is style -1 or color 1
            if (TextUtils.equals("style", feature.kind)) {
                -1
            } else {
                1
            }
        } else {
            if (TextUtils.equals("style", feature.kind)) {
                selected.styleId
            } else {
                selected.colorId
            }
        }

        val cells = feature.cells
        for (ci in cells) {
            if (ci.value == styleOrColor) {
                // Only a selected GradientClothesItem passes its gradient to a matching
                // ColoredClothesItem cell.
                if (selected is GradientClothesItem && ci is ColoredClothesItem) {
                    (ci as ColoredClothesItem).gradientId = (selected as GradientClothesItem).gradientId
                }
                return ci
            }
        }

        return null
    }

    /**
     * Returns the item of category that matches the current selection, or null. For "suit" and
     * "viparea", HomeUiAction maps each item to a pair of the item and a map, skipping items
     * mapped to null, and the first item whose map is fully reflected in the selection wins. For
     * other categories, the clothes id stored under the category name is looked up in the
     * category's list.
     */
    fun findDefaultClothes(category: ClothesCategory, clothesAffectInfo: ClothesIndex?): ClothesUIUnitInfo? {
        val categoryName = category.name
        val isSuit = categoryName == "suit"

        if (isSuit || categoryName == "viparea") {
            val clothesList = category.clothesList

            // The sequence is lazy, so firstOrNull below maps items only until one qualifies.
            val transformedSequence: Sequence<Pair<ClothesUIUnitInfo, Map<String, String>>> =
                clothesList.asSequence().mapNotNull(HomeUiAction(clothesAffectInfo, 24)) as Sequence<Pair<ClothesUIUnitInfo, Map<String, String>>>

            // An item qualifies only if none of its map values has a scheme other than "0" in
            // clothesColorMap, and every map key holds exactly that value in clothesSelectMap. An
            // item with an empty map always qualifies, so it is returned if it is reached first.
            val selected: Pair<ClothesUIUnitInfo, Map<String, String>>? = transformedSequence.firstOrNull { (_, clothesMap) ->
                var isDefault = true

                // Check clothesColorMap
                for ((_, value) in clothesMap.entries) {
                    if (clothesColorMap.containsKey(value)) {
                        val color = clothesColorMap[value]
                        if (color != null && color != "0") {
                            isDefault = false
                            break
                        }
                    }
                }

                // Check clothesSelectMap
                if (isDefault) {
                    for ((key, value) in clothesMap.entries) {
                        val selectedValue = clothesSelectMap[key]
                        if (selectedValue != value) {
                            isDefault = false
                            break
                        }
                    }
                }

                isDefault
            }

            return selected?.first
        } else {
            // Logic for other categories
            val selected: ClothesUIUnitInfo? = clothesSelectMap[category.name]?.let { id ->
                category.clothesList.find { it.clothesId == id }
            }
            // Null when nothing is stored under the category name, or when the stored id is not in
            // the category's list.
            return selected
        }
    }
}
