package app.ui.selectable

/** A list row that may be the selected one; the list scrolls to bring it into view. */
interface SelectableItem {
    val isSelected: Boolean
}
