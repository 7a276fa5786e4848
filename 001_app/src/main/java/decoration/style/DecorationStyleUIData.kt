package decoration.style

/**
 * Pairs content with state so each half can be diffed on its own.
 */
data class DecorationStyleUIData(
    val decorationStyleContent: DecorationStyleContent,
    val decorationStyleState: DecorationStyleState
) {
    /** The view model reads the two halves as a pair. */
    val first: DecorationStyleContent get() = decorationStyleContent
    val second: DecorationStyleState get() = decorationStyleState
}
