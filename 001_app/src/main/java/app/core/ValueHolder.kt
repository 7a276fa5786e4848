/*
 * Wraps any value, including null; two holders are equal and hash alike exactly when their values
 * are.
 */
package app.core

public class ValueHolder(@JvmField public val value: Any?) {
    public override fun equals(other: Any?): Boolean {
        if (other is ValueHolder) {
            return value == other.value
        }
        return false
    }

    public override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
