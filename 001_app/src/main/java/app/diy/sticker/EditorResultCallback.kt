package app.diy.sticker

import app.clothes2.ClothesSelectionState
import app.gltexture.PendingCallback
import app.gltexture.RefreshCallback
import app.privario.AvatarLoadListener
import app.viewmodel.PhotoEditorController

/**
 * The DIY editor's callbacks, by kind: 2 is the canvas listener of a PhotoEditorController (a
 * zoom ends: the shapes are placed again), 4 takes the loaded avatar into the sticker view
 * model's selectedTheme.
 */
class EditorResultCallback(private val owner: Any, private val kind: Int) : PendingCallback, RefreshCallback, AvatarLoadListener {
    override fun onRefresh() {
        (owner as PhotoEditorController).refreshShapes()
    }

    override fun onLoaded(selection: ClothesSelectionState?) {
        (owner as ZalbeTecViewModel).selectedTheme.value = selection
    }
}
