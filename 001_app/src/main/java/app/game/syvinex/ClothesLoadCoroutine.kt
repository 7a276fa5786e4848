package app.game.syvinex

import app.avatar.render.AvatarUtils
import app.avatar3.AvatarUnitState as ClothesUnitState
import app.clothes2.ClothesSelectionState
import app.avatar2.AvatarFormat
import app.game.level.GameLevelInfo
import app.clothes.ClothesListResult
import app.feature.FeatureCellInfo as ClothesUnit
import app.model2.ConfigHolder as ArtStyle
import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.game.RenriMexActivity

internal class ClothesLoadCoroutine(
    private val levelInfo: GameLevelInfo,
    private val activity: RenriMexActivity,
    private val selection: ClothesSelectionState,
    private val avatarFormat: AvatarFormat,
    private val artStyle: ArtStyle,
    private val clothesListResult: ClothesListResult?
) {
    /**
     * Applies every level unit to selection, then builds the template list from it.
     * clothesListResult must be non-null whenever the level has units, or the !! throws.
     */
    suspend fun run(): List<ClothesUnitState>? {
            val unitList = arrayListOf<ClothesUnit>()
            levelInfo.unitInfoMap.values.forEach {
                val loadList = it.loadList(clothesListResult!!)
                unitList.addAll(loadList)
            }
            unitList.forEach {
                val key = it.key
                // Units without a key are found singly by id. Keyed units come from groupUnits,
                // which gives null for an unknown id.
                val list = if (key.isNullOrEmpty()) {
                    clothesListResult!!.findUnit(it.unitId)
                } else {
                    clothesListResult!!.groupUnits[it.unitId]
                }
                selection.findAffectedUnits(list, it, true)
            }
            // These match the failure and victory branches in SyviNexLayoutCoroutine, so
            // prepareClothes runs only for those two cases.
            if ((!PreferenceUtils.getBoolean(
                    "dress_up_game_sp", "is_game_win", false
                ) && PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_game_ready_clicked",
                    false
                )) || (PreferenceUtils.getBoolean(
                    "dress_up_game_sp", "is_game_win", false
                ) && !PreferenceUtils.getBoolean(
                    "dress_up_game_sp",
                    "is_next_challenge_clicked",
                    false
                ))
            ) {
                activity.prepareClothes(selection)
            }
            return AvatarUtils.buildTemplateList(selection, avatarFormat, artStyle)
    }
}

// A level unit's feature cells: its style cell and, if set, its colour cell (UnitSelection.resolveUnits).
private fun app.clothes2.UnitSelection.loadList(result: ClothesListResult) = resolveUnits(result)
// A cell's group is its unit type's; colour cells are looked up in the group map by that key.
private val ClothesUnit.key: String? get() = if (this is app.feature.ColoredClothesItem) unitType else null
private val ClothesUnit.unitId: String get() = unitType
// findAffectedUnits takes a group, so an unknown unit type fails here as it would there.
private fun ClothesListResult.findUnit(unitType: String) = findGroup(unitType)!!
private class GroupUnits(val map: Map<String, app.feature.FeatureGroup>) {
    operator fun get(unitType: String) = map[unitType]!!
}
private val ClothesListResult.groupUnits get() = GroupUnits(groupMap)
