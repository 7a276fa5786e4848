package app.avatar8

/**
 * Pairs a type tag with its items. Equality compares both fields.
 */
data class MultiListAdapterItem(
    val type: String,
    val list: List<Any>
) {
    /** The section's names in MultiListAdapter. */
    val category: String get() = type
    val items: List<Any> get() = list
}
