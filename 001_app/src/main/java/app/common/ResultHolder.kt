/*
 * Boxes either a plain result or a Failure; the text reads Failure(...) or Success(...), and
 * exceptionOrNull returns an exception only for a Failure.
 */
package app.common

import java.io.Serializable

class ResultHolder(val value: Any?) : Serializable {

    override fun equals(other: Any?): Boolean = other is ResultHolder && value == other.value

    override fun hashCode(): Int  = value?.hashCode() ?: 0

    override fun toString(): String = when (value) {
        is Failure -> value.toString()
        else -> "Success($value)"
    }

    companion object {

        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Failure -> value.exception
                else -> null
            }
    }
}
