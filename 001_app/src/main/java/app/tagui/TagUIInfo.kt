/*
 * Holds a tag string as a value: equality and hashing use only the tag, and toString always
 * reports isSelected=false.
 */
package app.tagui

class TagUIInfo(val tag: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagUIInfo) return false
        return this.tag == other.tag
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // The selection flag is always false
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "TagUIInfo(tag=$tag, isSelected=false)"
    }
}
