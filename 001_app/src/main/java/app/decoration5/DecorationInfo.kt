/*
 * Pairs the full decoration list with the full background list.
 */
package app.decoration5

data class DecorationInfo(
    val decorations: List<Decoration>,
    val backgrounds: List<Background>
)
