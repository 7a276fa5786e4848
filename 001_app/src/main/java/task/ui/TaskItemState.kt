package task.ui

/**
 * The button a task row shows. AD_LOADING and AD_SKIP (ordinals 4 and 5) are the header rows.
 */
enum class TaskItemState {
    CLAIM,
    GO,
    GO_SKIP,
    COMPLETE,
    AD_LOADING,
    AD_SKIP
}
