package app.photo.preview

/** The preview page's shared state: whether its work list still has a work to pick. */
object PreviewHelper {
    @Volatile
    var hasSelection = false
        private set

    @JvmStatic
    fun setHasSelection(value: Boolean) {
        hasSelection = value
    }
}
