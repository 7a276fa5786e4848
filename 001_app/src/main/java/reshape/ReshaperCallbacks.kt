package reshape

import app.shape.BaseShape
import app.shape.ShapeEditListener
import app.shape.ShapeListener
import app.viewmodel.HistoryManager
import app.viewmodel.PhotoEditorController

/**
 * The DIY editor's shape container listeners: kind 26 (ShapeListener) redraws moved shapes and
 * syncs the element lists with the selection; kind 24 (ShapeEditListener) records a history entry
 * when an edit ends or a shape is replaced.
 */
class ReshaperCallbacks(private val controller: PhotoEditorController, private val kind: Int) : ShapeListener, ShapeEditListener {
    private val history get() = controller.values as HistoryManager

    override fun onShapeUpdated(shape: BaseShape?) = controller.refreshShapes()

    override fun onShapeSelected(shape: BaseShape?) = controller.syncSelection()

    override fun onShapeReleased(shape: BaseShape?) = controller.syncSelection()

    override fun onShapeCleared() = controller.syncSelection()

    override fun onShapeAdded(shape: BaseShape?) = controller.syncSelection()

    override fun onReset() = controller.syncSelection()

    override fun onReplace(oldShape: BaseShape?, newShape: BaseShape?) = controller.syncSelection()

    override fun onStartEdit(shape: BaseShape?) {}

    override fun onEndEdit(shape: BaseShape?) {
        controller.refreshShapes()
        history.record()
    }
}
