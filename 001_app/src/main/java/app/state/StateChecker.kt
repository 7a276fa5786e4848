package app.state

/**
 * Undo/redo history of snapshots. [check] records the snapshot that [snapshot] gives when it
 * differs from the current one (dropping any redo tail); [refresh] steps back and [cancel] steps
 * forward, handing the snapshot to [restore]. [onChange] hears every change of position.
 */
class StateChecker(
    private val snapshot: () -> Any?,
    private val restore: (Any?) -> Unit,
    private val onChange: (StateChecker) -> Unit
) {
    private val history = ArrayList<Any?>()
    private var index = -1

    /** Number of recorded snapshots, the first (unchanged) state included. */
    val count: Int get() = index + 1

    val canUndo: Boolean get() = index > 0
    val canRedo: Boolean get() = index < history.size - 1

    fun check() {
        val current = snapshot()
        if (index >= 0 && history[index] == current) return
        while (history.size > index + 1) history.removeAt(history.size - 1)
        history.add(current)
        index = history.size - 1
        onChange(this)
    }

    /** Undo: back to the previous snapshot. */
    fun refresh() {
        if (!canUndo) return
        index--
        restore(history[index])
        onChange(this)
    }

    /** Redo: forward to the next snapshot. */
    fun cancel() {
        if (!canRedo) return
        index++
        restore(history[index])
        onChange(this)
    }
}
