package shape

import app.shape.BaseShape

/** What the DIY shape editor hears from its shape views: a shape deleted, changed, hidden or shown, opened for editing, and the undo history changed. */
interface ShapeGestureListener {
    fun onShapeDeleted(shape: BaseShape?)

    fun onShapeUpdated(shape: BaseShape?)

    fun onShapeVisibilityToggled(shape: BaseShape?)

    fun onShapeEditRequested(shape: BaseShape?)

    fun onHistoryChanged()
}
