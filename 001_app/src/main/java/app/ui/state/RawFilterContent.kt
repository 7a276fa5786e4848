/*
 * Value that pairs a filter's group and name with its position type.
 */
package app.ui.state

public data class RawFilterContent(
    public val filterGroup: String,
    public val filterName: String,
    public val positionType: Int
)
