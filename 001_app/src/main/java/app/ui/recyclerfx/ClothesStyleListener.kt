package app.ui.recyclerfx

/**
 * What a style list tells its screen about a cell (a feature cell, a clothes style cell or a
 * decoration style cell): that it was clicked, and that it was shown (its picture loaded). The
 * screen's listener casts the cell to the kind its list holds. The other names are the ones some
 * lists call; each stands for one of the two events.
 */
interface ClothesStyleListener {
    fun onItemClick(item: Any?)

    fun onItemShown(item: Any?)

    fun onItemSelected(item: Any?) = onItemClick(item)

    fun onClothesStyleClick(item: Any?) = onItemClick(item)

    fun onItemImageLoaded(item: Any?) = onItemShown(item)

    fun onPreviewLoaded(item: Any?) = onItemShown(item)

    fun onSalePreviewLoaded(item: Any?) = onItemShown(item)

    fun onStyleLoaded(item: Any?) = onItemShown(item)
}
