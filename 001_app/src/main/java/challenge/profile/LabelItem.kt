/*
 * A label record compared by value over all six properties, with a hash code built from the same
 * properties in a fixed order.
 */
package challenge.profile

/**
 * isRead is mutable yet feeds equals and hashCode, so changing it on an item stored in a HashSet,
 * or used as a HashMap key, leaves the item filed under its old hash.
 */
class LabelItem(var isRead: Boolean, val id: String?, val title: String?, val url: String?, val belong: String?, val state: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (state != other.state) return false
        if (isRead != other.isRead) return false
        if (belong != other.belong) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. For example, id "a" gives 97, and a null title then gives 31
        // * 97 + 0 = 3007.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + state
        result = 31 * result + isRead.hashCode()
        result = 31 * result + (belong?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileChallengeItem(id=$id, title=$title, url=$url, state=$state, isRead=$isRead, belong=$belong)"
    }
}
