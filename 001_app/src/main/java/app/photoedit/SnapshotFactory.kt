/*
 * Builds, according to mode, either a snapshot of the ShapeEditPresenter's current state or a new
 * ImageLoadTarget bound to the editor's zoom view. Mode 0 copies the scalar fields and the zoom
 * matrix, and stores each shape's editor under a copied shape key. It also records the overlay
 * filters of editable shapes in a separate map. Modes 1 and 2 map to ImageLoadTarget modes 0 and
 * 1; every other mode maps to mode 2.
 */
package app.photoedit

import android.graphics.Matrix
import app.gltexture.Transformer
import app.shape.BaseShape
import app.shape.EditableShape
import app.gpu.filter.OverlayFilter
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

class SnapshotFactory(
    val editor: ShapeEditPresenter,
    val mode: Int
) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // Copy the editor state; every shape key is duplicated.
            val state = PhotoEditState()
            // A new random UUID is used for each snapshot, so two snapshots of the same state
            // never share a file path.
            state.filePath = UUID.randomUUID().toString()
            state.selected = editor.isDirty
            state.text = editor.currentTitle
            state.label = editor.selectedFilterName
            state.editorState = editor.zoomImageView.source
            // The matrix is copied, so later zooming on the view does not change the saved
            // transform.
            state.transform = Matrix(editor.zoomImageView.zoomMatrix)
            state.key = editor.filterCategory
            state.value = editor.filterName

            // The LinkedHashMap keeps the editors' iteration order in the snapshot.
            val attrs = LinkedHashMap<BaseShape, OverlayFilter>()
            val extras = HashMap<BaseShape, Transformer>()
            for ((key, value) in editor.shapeEditors) {
                if (key is EditableShape) {
                    val copy = EditableShape(key)
                    val tr = value.overlayFilter
                    // Only editable shapes with a non-null overlay filter get an extras entry,
                    // keyed by the same copy used in attributes.
                    if (tr != null) {
                        extras[copy] = tr
                    }
                    attrs[copy] = value
                } else {
                    attrs[BaseShape(key)] = value
                }
            }
            state.attributes = attrs
            state.extras = extras
            state
        }

        1 -> ImageLoadTarget(editor.zoomImageView, editor, mode = 0)
        2 -> ImageLoadTarget(editor.zoomImageView, editor, mode = 1)
        else -> ImageLoadTarget(editor.zoomImageView, editor, mode = 2)
    }
}
