/*
 * Holds two untyped values with value equality, where both slots must be equal and null matches
 * null.
 */
package app.common

import java.io.Serializable

open class IntPair(@JvmField val first: Any?, @JvmField val second: Any?) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntPair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // A null slot hashes as 0, so (null, null) hashes to 0.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "($first, $second)"
}
