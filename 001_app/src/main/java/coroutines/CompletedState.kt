/*
 * Immutable record of a continuation's result, with an optional cancel handler, cancellation
 * callback, idempotent-resume token and cancel cause. Being a data class, it gets equals and copy;
 * its string form labels it CompletedContinuation.
 */
package coroutines

import kotlinx.coroutines.CompletionHandler as CancelHandler

internal data class CompletedState(
    @JvmField
    public val result: Any?,
    @JvmField
    public val cancelHandler: CancelHandler? = null,
    @JvmField
    public val onCancellation: Function1<Any?, Any?>? = null,
    @JvmField
    public val idempotentResume: Any? = null,
    @JvmField
    public val cancelCause: Throwable? = null
) {
    override fun toString(): String =
        "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation=" + onCancellation +
            ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")"
}
