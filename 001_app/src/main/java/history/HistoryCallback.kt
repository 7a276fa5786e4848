package history

import app.viewmodel.PhotoEditorController

/**
 * The DIY editor history's listener (kind 6): (canUndo, canRedo) enable the title bar's undo and
 * redo; once anything can be undone the edit is unsaved, so back asks first and done is enabled.
 */
class HistoryCallback(private val controller: PhotoEditorController, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(canUndo: Any?, canRedo: Any?): Any? {
        val viewModel = controller.editorViewModel
        viewModel.undoEnabled.value = canUndo as Boolean
        viewModel.redoEnabled.value = canRedo as Boolean
        viewModel.backEnabled.value = canUndo
        viewModel.doneEnabled.value = canUndo || canRedo
        return Unit
    }
}
