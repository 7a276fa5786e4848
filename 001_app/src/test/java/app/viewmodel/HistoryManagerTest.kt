/*
 * Drives HistoryManager with a string state, a list that records every applied snapshot, and flags
 * for whether undo and redo are available.
 */
package app.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test

class HistoryManagerTest {
    @Test
    fun undoRedoWalkTheSnapshotsAndRecordDropsTheRedoTail() {
        var state = "a"
        val applied = mutableListOf<Any?>()
        var canUndo = false
        var canRedo = false
        val history = HistoryManager({ state }, { applied.add(it) }, { u: Boolean, r: Boolean -> canUndo = u; canRedo = r })
        history.record(); state = "b"; history.record(); state = "c"; history.record()
        assertEquals(listOf(true, false), listOf(canUndo, canRedo))

        // Only two undos apply (b, then a); the third finds nothing earlier and adds nothing.
        history.undo(); history.undo(); history.undo()
        assertEquals(listOf<Any?>("b", "a"), applied)
        assertEquals(listOf(false, true), listOf(canUndo, canRedo))

        history.redo()
        assertEquals("b", applied.last())
        // Recording after a redo drops c, the snapshot past the current one. The next redo
        // therefore applies nothing, and applied stays at b, a, b.
        state = "d"; history.record()
        assertEquals(listOf("a", "b", "d"), history.history.toList())
        history.redo()
        assertEquals(3, applied.size)
        assertEquals(listOf(true, false), listOf(canUndo, canRedo))
    }
}
