package app.avatar3

import app.clothes2.ClothesSelectionState
import app.avatar.render.AvatarUtils
import app.model2.ItemInfo
import app.model2.PageData
import app.avatar2.PreviewTemplateItem
import sato.UnitInfo

private fun UnitInfo.getSvgName() = svgName

class AvatarUnitState(
    val avatarInfo: ClothesSelectionState,
    val unitData: PreviewTemplateItem,
    val avatarItem: PageData?,
    val primaryPart: ItemInfo?,
    val secondaryPart: ItemInfo?,
    scaleFactor: Float
) {
    val unitType: String = unitData.getUnitType()
    /**
     * The template's values under the names the renderers read them by: unitWidth and unitHeight
     * are the part's centre (x, y), unitOffsetX its scale in percent, unitOffsetY and unitPadding
     * its width and height scales in percent (scaleX, scaleY), unitScale its angle. All but the
     * angle are scaled.
     */
    val unitWidth: Float = (unitData.getX() * scaleFactor)
    val unitHeight: Float = (unitData.getY() * scaleFactor)
    val unitOffsetX: Float = (unitData.getScale() * scaleFactor)
    val unitOffsetY: Float = (unitData.getScaleX() * scaleFactor)
    val unitPadding: Float = (unitData.getScaleY() * scaleFactor)
    val unitScale: Float = unitData.getAngle()
    /** The part's centre on the canvas. */
    val positionX: Float get() = unitWidth
    val positionY: Float get() = unitHeight

    val itemInfo: UnitInfo? = if (avatarItem == null) {
        null
    } else {
        // A missing primary name becomes an empty key, which finds no unit and yields styleId -1.
        val simpleName = avatarItem.detail?.getPrimary() ?: ""
        val styleId =
            avatarInfo.unitMap?.get(simpleName)?.styleId ?: -1

        UnitInfo(
            avatarItem, unitData.getUnitType(),
            avatarItem.index,
            unitData.getUnitVision(),
            unitData.getUnitState(),
            styleId
        )
    }

    // 懒加载属性
    val hasHair: Lazy<Boolean> = lazy {
        // Without a page item there is nothing to inspect, so no hair.
        if (avatarItem == null) {
            false
        } else {
            // A locked hair part wins; otherwise fall back to the vision/state flag
            val hairPartLocked = when (unitType) {
                "facialhair", "hair" -> {
                    val facialLocked =
                        avatarInfo.unitMap?.get("facialhair")?.locked ?: false
                    val hairLocked = avatarInfo.unitMap?.get("hair")?.locked ?: false
                    facialLocked || hairLocked
                }

                else -> false
            }
            // Flag is looked up by "vision_state" key; a missing map or entry counts as false.
            hairPartLocked || (avatarItem.map?.get("${unitData.unitVision}_${unitData.unitState}")?.flag
                ?: false)
        }
    }

    val unitLabel: Lazy<String> = lazy {
        if (avatarItem == null) {
            // Template label is used only when no page item is present; null becomes empty.
            unitData.label ?: ""
        } else {
            itemInfo?.getSvgName() ?: ""
        }
    }

    val formattedLabel: Lazy<Int> = lazy {
        // Resolves the label to a drawable id; computed once on first access.
        AvatarUtils.getDrawableResId(unitLabel.value)
    }

    val isValid: Lazy<Boolean> = lazy {
        // Needs a non-empty label, a unit type and a page item.
        unitLabel.value.isNotEmpty() && unitType.isNotEmpty() && avatarItem != null
    }
}
