/*
 * Holds three typed values with value equality over all three slots.
 */
package app.common

import java.io.Serializable

class Triple<out A, out B, out C>(
	val first: A,
	val second: B,
	val third: C
) : Serializable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Triple<*, *, *>) return false

		if (first != other.first) return false
		if (second != other.second) return false
		if (third != other.third) return false

		return true
	}

	override fun hashCode(): Int {
		// Slots fold with multiplier 31 and null as 0, so slots 1, 2, 3 hash to (1*31+2)*31+3 =
		// 1026.
		var result = first?.hashCode() ?: 0
		result = 31 * result + (second?.hashCode() ?: 0)
		result = 31 * result + (third?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String = "($first, $second, $third)"
}
