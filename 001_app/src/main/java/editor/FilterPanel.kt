package editor

import filters.Filter

/**
 * The filter panel of the photo editor: the filters applied in order with their settings, the
 * one picked last, the parameters at selection and the undo history.
 */
abstract class FilterPanel {
    @JvmField
    var pendingParams: FloatArray? = null
    @JvmField
    var lastFilter: Filter? = null
    @JvmField
    val filterSettings: LinkedHashMap<Filter, Any> = LinkedHashMap()
    abstract val history: History
    abstract val binding: Binding

    /** The filter chain the preview shows. */
    abstract fun currentFilter(): Any?
    abstract fun refresh()

    interface History {
        fun record()
    }

    interface Preview {
        fun setFilter(filter: Any?)
    }

    interface Binding {
        val filterPreview: Preview
    }
}
