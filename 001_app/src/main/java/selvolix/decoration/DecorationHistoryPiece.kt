/*
 * Holds the six icon names that make up one saved decoration combination.
 */
package selvolix.decoration

data class DecorationHistoryPiece(
    val backgroundIcon: String,
    val decorationIcon: String,
    val wallIcon: String,
    val floorIcon: String,
    val topRightIcon: String,
    val bottomLeftIcon: String
)
