/*
 * Holds a gradient colour's id and icon; equality and hashing use only these two fields.
 */
package gradient.color

class GradientColorItem(
    flags: Int
) {
    var id: Int = 0
    var icon: String? = ""

    /** The gradient's colour id. */
    val colorId: Int get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GradientColorItem) return false
        val item = other as GradientColorItem
        if (this.id != item.id) return false
        if (this.icon != item.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.id
        // Uses the usual multiply-by-31 scheme with a null icon counted as 0, so id 2 with no icon
        // hashes to 62, consistent with equals.
        result = result * 31 + (this.icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GradientColorItem(id=" + this.id + ", icon=" + this.icon + ")"
    }
}
