package app.ui.pager

/** A pager tab that may be the selected one; the tab strip scrolls to bring it into view. */
interface PagerItem {
    val isSelected: Boolean
}
