/*
 * Pairs a thumbnail image path with the raw filter data it previews.
 */
package app.ui.state

data class FilterStyleContent(
        val imagePath: String,
        val rawFilterContent : RawFilterContent
)
