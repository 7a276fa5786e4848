/*
 * Describes one list page of the editor: its edit type, group and two flags. These values travel
 * to ItemListFragment through its arguments bundle. equals and hashCode cover all four fields, so
 * updateItems treats separately built but equal entries as unchanged.
 */
package avatar.editor

class DiyPagerUiData(
    val editType: Int,
    val groupType: String,
    val isBoy: Boolean,
    val isFeature: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiyPagerUiData) return false
        if (editType != other.editType) return false
        if (isBoy != other.isBoy) return false
        if (isFeature != other.isFeature) return false
        if (groupType != other.groupType) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in a fixed order. Boolean hashes are 1231 for true and 1237 for
        // false, so editType 2, isBoy true and isFeature false give ((2*31+1231)*31+1237)*31 plus
        // the groupType hash.
        val result = ((editType * 31 + isBoy.hashCode()) * 31 + isFeature.hashCode()) * 31
        return groupType.hashCode() + result
    }

    override fun toString(): String {
        return "DiyPagerUIData(editType=$editType, isBoy=$isBoy, isFeature=$isFeature, groupType=$groupType)"
    }
}
