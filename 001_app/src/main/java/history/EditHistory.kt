package history

import app.game.level.ClothesInfo
import app.gamelevel.SyviNexViewModel
import java.util.Stack

/**
 * Undo and redo of the dress-up game's outfit. Each entry is a copy of the view model's selected
 * clothes; the caller records one with updateStackState just before a new item is selected.
 * After every change the listener gets (undo possible, redo possible).
 */
class EditHistory(private val viewModel: SyviNexViewModel) {

    val undoStack = Stack<Map<String, ClothesInfo>>()
    val redoStack = Stack<Map<String, ClothesInfo>>()

    /** Records the current selection; a new edit clears the redo history. */
    fun updateStackState(onUpdate: (Boolean, Boolean) -> Unit) {
        undoStack.push(snapshot())
        redoStack.clear()
        onUpdate(!undoStack.isEmpty(), !redoStack.isEmpty())
    }

    fun undo(onUpdate: (Boolean, Boolean) -> Unit) {
        if (undoStack.isEmpty()) return
        redoStack.push(snapshot())
        restore(undoStack.pop())
        onUpdate(!undoStack.isEmpty(), !redoStack.isEmpty())
    }

    fun redo(onUpdate: (Boolean, Boolean) -> Unit) {
        if (redoStack.isEmpty()) return
        undoStack.push(snapshot())
        restore(redoStack.pop())
        onUpdate(!undoStack.isEmpty(), !redoStack.isEmpty())
    }

    private fun snapshot(): Map<String, ClothesInfo> = LinkedHashMap(viewModel.selectedClothes.value ?: emptyMap())

    private fun restore(selection: Map<String, ClothesInfo>) {
        viewModel.selectedClothes.value = LinkedHashMap(selection)
    }
}
