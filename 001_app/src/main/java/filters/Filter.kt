package filters

/** A photo filter with its adjustable parameters. */
interface Filter {
    fun params(): FloatArray
}

enum class FilterCategory { NORMAL, DIY_EMOTION }

/** A filter's style: which category it belongs to. */
interface FilterStyle {
    fun category(): FilterCategory
}

/** A filter with a style. */
interface StyledFilter : Filter {
    fun style(): FilterStyle
}

/** Hears filter selection in a filter panel. */
interface FilterListener {
    fun onFilterSelected(filter: Filter?)
    fun onFilterChanged(previous: Filter?, current: Filter?)
    fun onFilterCommitted(filter: Filter?)
    fun onFiltersReset()
}
