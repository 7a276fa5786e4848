/*
 * Holds one tab icon's name, gender flag and selection state, with equality over all three so list
 * diffs notice any change.
 */
package app.imageholder

class IconTabData(
    val tabName: String,
    val isBoy: Boolean,
    val isSelected: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTabData) return false
        return isBoy == other.isBoy && tabName == other.tabName &&
                isSelected == other.isSelected
    }

    /**
     * Mixes the same three fields that equals compares, so equal tabs hash alike.
     */
    override fun hashCode(): Int {
        return ((if (isBoy) 1231 else 1237) * 31 + tabName.hashCode()) * 31 +
                (if (isSelected) 1231 else 1237)
    }

    override fun toString(): String {
        return "IconTabUIData(isBoy=$isBoy, tabName=$tabName, isSelected=$isSelected)"
    }
}
