/*
 * Immutable record tying a unit type to the clothes item and colour scheme it takes its colour
 * from. Equality and hash cover all three strings, so records with the same values count as equal.
 */
package app.clothes2

class UnitClothesColorInfo(
        val unitType: String,
        val clothesId: String,
        val schemeId: String
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitClothesColorInfo) return false

        return unitType == other.unitType &&
                clothesId == other.clothesId &&
                schemeId == other.schemeId
    }

    /**
     * Combines the three hashes with the multiplier 31 in declaration order, consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = unitType.hashCode()
        result = 31 * result + clothesId.hashCode()
        result = 31 * result + schemeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnitClothesColorInfo(unitType=$unitType, clothesId=$clothesId, schemeId=$schemeId)"
    }
}
