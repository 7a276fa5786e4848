/*
 * Data record that pairs a result with the callback to run on cancellation; it prints as
 * CompletedWithCancellation.
 */
package coroutines



internal data class ItemSpacingDecoration(
    @JvmField
    public val result: Any?,
    @JvmField
    public val onCancellation: (Throwable) -> Unit
) {
    override fun toString(): String =
        "CompletedWithCancellation(result=" + result + ", onCancellation=" + onCancellation + ")"
}
