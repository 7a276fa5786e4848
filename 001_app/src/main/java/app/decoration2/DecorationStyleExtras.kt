/*
 * Holds one background and decoration pairing by id, drawable resource and name, with value
 * equality: two instances are equal only when all five fields match, and hashCode and toString
 * cover those same five fields.
 */
package app.decoration2

class DecorationStyleExtras(
    val backgroundId: Int,
    val decorationId: Int,
    val backgroundDrawableRes: Int,
    val backgroundName: String,
    val decorationName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DecorationStyleExtras) {
            return false
        }
        if (backgroundName != other.backgroundName) {
            return false
        }
        if (decorationName != other.decorationName) {
            return false
        }
        if (backgroundId != other.backgroundId) {
            return false
        }
        if (decorationId != other.decorationId) {
            return false
        }
        return backgroundDrawableRes == other.backgroundDrawableRes
    }

    /**
     * Folds the fields in the order equals checks them, names first, multiplying by 31 at each
     * step; overflow just wraps, so equal objects still always get equal hashes.
     */
    override fun hashCode(): Int =
        (((backgroundName.hashCode() * 31 + decorationName.hashCode()) * 31 + backgroundId) * 31 + decorationId) * 31 + backgroundDrawableRes

    override fun toString(): String =
        "DecorationStyleExtras(backgroundName=" + backgroundName + ", decorationName=" + decorationName +
            ", backgroundId=" + backgroundId + ", decorationId=" + decorationId +
            ", backgroundDrawableRes=" + backgroundDrawableRes + ")"
}
