/*
 * A decoration entry that the clothes UI can use as a ClothesItem: the unit type is its type, the
 * numeric id becomes its id string, and its category is always "decoration". Equality and hashing
 * both use unit type, id, icon and price info.
 */
package app.decoration3

import app.clothes.ClothesItem
import mobi.elmerio.libmoji.data.RawPriceInfo

class DecorationItem(private val unitType: String?, val id: Int, val icon: String, override val rawPriceInfo: RawPriceInfo) :
    ClothesItem {
    /**
     * Throws a NullPointerException when the item was built with a null unitType; hashCode below
     * does the same.
     */
    override val type: String
        get() = unitType!!

    override val idString: String
        get() = id.toString()

    override val category: String
        get() = "decoration"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecorationItem) return false
        if (unitType != other.unitType) return false
        if (id != other.id) return false
        if (icon != other.icon) return false
        if (rawPriceInfo != other.rawPriceInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = unitType!!.hashCode()
        result = result * 31 + id
        result = result * 31 + icon.hashCode()
        result = result * 31 + rawPriceInfo.hashCode()
        // The item always counts as selected
        return result * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "DecorationItem(unitType=" + unitType + ", id=" + id + ", icon=" + icon + ", rawPriceInfo=" + rawPriceInfo +
            ", isSelected=true)"
    }
}
