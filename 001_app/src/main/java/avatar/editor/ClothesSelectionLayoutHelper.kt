package avatar.editor

/**
 * Holds the editor pager's last tab list and selected position until both are known (see
 * PagerSyncCallback); isFirstSelection makes the first jump without animation.
 */
class ClothesSelectionLayoutHelper {
    var items: List<Any?>? = null
    var position: Int? = null
    var isFirstSelection: Boolean = false
}
