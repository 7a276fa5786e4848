/*
 * Connects a ShareImageTask's callbacks to a ShapeEditPresenter: a refresh redraws all shapes, and
 * a share result goes to the view model's redoEvent as a PhotoShareItem.
 */
package app.photoedit

import app.dispatch5.PhotoShareItem
import app.gltexture.PendingCallback
import app.gltexture.RefreshCallback
import app.listener.ShareCallback

class ShareCallbackAdapter(private val editor: ShapeEditPresenter) : RefreshCallback, PendingCallback, ShareCallback {
    override fun onRefresh() {
        editor.refreshAllShapes()
    }

    override fun onShareResult(result: Any?) {
        editor.viewModel.redoEvent.value = result as PhotoShareItem
    }
}
