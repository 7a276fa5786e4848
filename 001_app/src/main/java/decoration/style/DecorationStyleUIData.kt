package decoration.style

/**
 * Pairs content with state so each half can be diffed on its own.
 */
data class DecorationStyleUIData(
    val decorationStyleContent: DecorationStyleContent,
    val decorationStyleState: DecorationStyleState
)
