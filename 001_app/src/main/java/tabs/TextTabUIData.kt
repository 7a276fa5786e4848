/*
 * Immutable tab row model with value equality on both fields; the diff callback relies on this to
 * spot selection changes.
 */
package tabs

class TextTabUIData(
    val tabName: String,
    val isSelected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextTabUIData) return false
        if (tabName != other.tabName) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tabName.hashCode()
        // The 31-multiplier combine keeps hashCode consistent with equals.
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextTabUIData(tabName=$tabName, isSelected=$isSelected)"
    }
}
