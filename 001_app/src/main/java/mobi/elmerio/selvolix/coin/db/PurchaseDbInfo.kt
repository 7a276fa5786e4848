/*
 * Holds one stored purchase row as a Room entity. Equality and hashing use only the unit type and
 * unit id, so two rows with different `_id` values still compare equal.
 */
package mobi.elmerio.selvolix.coin.db

import androidx.room.Entity

@Entity
class PurchaseDbInfo(
    val unitType: String?,
    val unitId: String?
) {
    /** The row's `_id`. */
    @JvmField
    var id: Int? = null

    /**
     * Reads and writes the same field as id, under another name.
     */
    var extra: Int? by ::id

    override fun toString(): String {
        return "PurchaseDbInfo(unitType=$unitType, unitId=$unitId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseDbInfo) return false

        if (unitType != other.unitType) return false
        if (unitId != other.unitId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = unitType?.hashCode() ?: 0
        result = 31 * result + (unitId?.hashCode() ?: 0)
        return result
    }

}
