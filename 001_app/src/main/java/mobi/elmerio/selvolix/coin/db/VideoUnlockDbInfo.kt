/*
 * Holds one stored video-unlock row as a Room entity. Equality and hashing use the unit type, unit
 * id and unlock state but never the `_id`, so the same unit in two unlock states gives two unequal
 * values.
 */
package mobi.elmerio.selvolix.coin.db

import androidx.room.Entity

@Entity
class VideoUnlockDbInfo(
    val unitType: String?,
    val unitId: String?,
    val unlockState:Int?,
) {
    /** The row's `_id`. */
    @JvmField
    var id: Int? = null

    /**
     * Shares its storage with id, so setting either one changes both.
     */
    var extra: Int? by ::id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoUnlockDbInfo) return false

        if (unitType != other.unitType) return false
        if (unitId != other.unitId) return false
        if (unlockState != other.unlockState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = unitType?.hashCode() ?: 0
        result = 31 * result + (unitId?.hashCode() ?: 0)
        result = 31 * result + (unlockState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoUnlockDbInfo(unitType=$unitType, unitId=$unitId, unlockState=$unlockState)"
    }
}
