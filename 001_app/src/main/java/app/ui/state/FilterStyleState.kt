package app.ui.state

/**
 * Whether a filter of the list is the one applied now.
 */
data class FilterStyleState(val selected: Boolean)
