/*
 * Combines a row's fixed content with its changeable state, the two parts the diff compares.
 */
package app.ui.state

data class FilterStyleUIData(
        val filterStyleContent: FilterStyleContent,
        val filterStyleState: FilterStyleState
)
