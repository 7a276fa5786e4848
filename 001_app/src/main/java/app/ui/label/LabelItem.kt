package app.ui.label

/** One label of a work list (TaskCenterObserver kind 2): whether it is the selected work, and its texts. */
data class LabelItem(
    val isSelected: Boolean,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val description: String?,
    val index: Int,
)
