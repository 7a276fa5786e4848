/*
 * Wraps a thrown exception as a serializable value whose equality, hash and text all defer to that
 * exception.
 */
package app.common

import java.io.Serializable

class Failure(val exception: Throwable) : Serializable {
    override fun equals(other: Any?): Boolean {
        return other is Failure && this.exception == other.exception
    }
    override fun hashCode(): Int {
        return exception.hashCode()
    }
    override fun toString(): String {
        return "Failure($exception)"
    }
}
