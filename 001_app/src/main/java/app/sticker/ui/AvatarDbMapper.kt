/*
 * Converts avatar data between three shapes: the nullable database row (NullableAvatarDbInfo), the
 * AvatarRecord entity and the editor's ClothesSelectionState. entityFromDbInfo turns rows into
 * records. avatarDataFromEntity, or its alias toSelection, turns records into editor state.
 * entityFromAvatarData turns state back into a record, writing units and per-unit clothes colors
 * as JSON objects keyed by unit type so ClothesCodec can read them again. The gender column and
 * the hasChanges flag map onto each other in both directions.
 */
package app.sticker.ui

import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import mobi.elmerio.libmoji.db.NullableAvatarDbInfo
import app.avatar.AvatarDatabaseMigration
import app.clothes2.ClothesSelectionState
import app.clothes2.GradientClothesItem
import app.avatar.json.ItemListCodec
import app.avatar.json.ClothesCodec

object AvatarDbMapper {
    /**
     * Passed to the Room builder in AvatarDbProvider through addMigrations.
     */
    val migration = AvatarDatabaseMigration(1, 2, 2)

    /** avatarDataFromEntity under the name the editor's load runnable (ClothesRunnable) calls. */
    @JvmStatic
    fun toSelection(entity: AvatarRecord?): ClothesSelectionState = avatarDataFromEntity(entity)

    /**
     * A null entity gives a default ClothesSelectionState, not null. The two color maps are
     * decoded only from non-empty JSON; for null or empty strings they keep whatever
     * ClothesSelectionState starts them with.
     */
    fun avatarDataFromEntity(entity: AvatarRecord?): ClothesSelectionState {
        val data = ClothesSelectionState()
        if (entity != null) {
            data.createdAt = entity.updateTime
            data.avatarName = entity.uuid
            // Gender 0 reads as hasChanges true and any other value as false. entityFromAvatarData
            // writes it back as 0 or 1, so a stored 2 comes back as 1 after a round trip.
            data.hasChanges = entity.gender == 0

            data.unitMap = ClothesCodec.decodeUnits(entity.unitsJson)

            data.clothesSelectMap = ItemListCodec.decode(entity.clothesJson)
            data.updatedAt = entity.selectedTime

            val clothesColorJson = entity.clothesColorJson
            if (!TextUtils.isEmpty(clothesColorJson)) {
                data.clothesColorMap = ItemListCodec.decode(clothesColorJson)
            }

            val unitClothesColorJson = entity.unitClothesColorJson
            if (!TextUtils.isEmpty(unitClothesColorJson)) {
                data.unitClothesColorMap = ClothesCodec.decodeUnitClothesColors(unitClothesColorJson)
            }
        }
        return data
    }

    /**
     * Null numeric columns become 0, while the string columns, including a null uuid, are copied
     * as they are.
     */
    fun entityFromDbInfo(info: NullableAvatarDbInfo): AvatarRecord {
        val record = AvatarRecord()
        record.uuid = info.uuid
        record.updateTime = info.updateTime ?: 0L
        record.gender = info.gender ?: 0
        record.style = info.style ?: 0
        record.unitsJson = info.unitsJson
        record.clothesJson = info.clothesJson
        record.selectedTime = info.selectedTime ?: 0L
        record.clothesColorJson = info.clothesColorJson
        record.unitClothesColorJson = info.unitClothesColorJson
        return record
    }

    /**
     * Units without a unit type are left out, and zero style or color ids and a false needMirror
     * are not written, so the JSON carries only set fields. For example, a unit of type "hair"
     * with styleId 3 and colorId 0 becomes {"hair":{"unitGroup":"hair","styleId":3}}.
     */
    fun entityFromAvatarData(state: ClothesSelectionState): AvatarRecord {
        val record = AvatarRecord()
        record.uuid = state.avatarName
        record.updateTime = state.createdAt

        record.gender = if (!state.hasChanges) 1 else 0

        val unitMap = state.unitMap ?: HashMap()
        val unitsObject = JsonObject()
        for (unit in unitMap.values.filterNotNull()) {
            val unitObject = JsonObject()
            val unitType = unit.unitType
            if (unitType != null) {
                unitObject.addProperty("unitGroup", unitType)
            }
            val styleId = unit.styleId
            if (styleId != 0) {
                unitObject.addProperty("styleId", styleId)
            }
            val colorId = unit.colorId
            if (colorId != 0) {
                unitObject.addProperty("colorId", colorId)
            }

            val needMirror = unit.needMirror
            if (needMirror) {
                unitObject.add("needMirror", JsonPrimitive(needMirror))
            }

            if (unit is GradientClothesItem) {
                val gradientEndColorId = unit.gradientEndColorId
                if (gradientEndColorId != 0) {
                    unitObject.addProperty("gradientEndColorId", gradientEndColorId)
                }
            }

            // Units are keyed by unit type, as decodeUnits reads them; two units of one type keep
            // only the last one.
            if (unitType != null) {
                unitsObject.add(unitType, unitObject)
            }
        }
        record.unitsJson = unitsObject.toString()

        record.clothesJson = ItemListCodec.encode(state.clothesSelectMap)

        record.selectedTime = state.updatedAt

        // For an empty color map the matching JSON field stays as the new AvatarRecord has it;
        // avatarDataFromEntity reads a null or empty value there as no colors.
        if (state.clothesColorMap.isNotEmpty()) {
            record.clothesColorJson = ItemListCodec.encode(state.clothesColorMap)
        }

        if (state.unitClothesColorMap.isNotEmpty()) {
            val unitClothesColorMap = state.unitClothesColorMap
            val colorsObject = JsonObject()
            for (colorInfo in unitClothesColorMap.values) {
                val colorObject = JsonObject()
                val clothesId = colorInfo.clothesId
                // Null or empty ids are omitted, so a color entry can be an empty object under its
                // unit type.
                if (!TextUtils.isEmpty(clothesId)) {
                    colorObject.addProperty("clothesId", clothesId)
                }
                val schemeId = colorInfo.schemeId
                if (!TextUtils.isEmpty(schemeId)) {
                    colorObject.addProperty("schemeId", schemeId)
                }
                colorsObject.add(colorInfo.unitType, colorObject)
            }
            record.unitClothesColorJson = colorsObject.toString()
        }

        return record
    }
}
