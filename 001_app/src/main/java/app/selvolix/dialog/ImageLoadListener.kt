package app.selvolix.dialog

import android.view.View

class ImageLoadListener(private val dialog: GoodDetailDialog, private val kind: Int) : U.f {

    override fun a(resource: Any?, model: Any?, target: V.h_2?, dataSource: Int) {
        when (kind) {
            // Kind 0 ignores success. Other kinds clear every loading and failure view and detach
            // the loading animation.
            0 -> return
            else -> {
                dialog.loadParentView.visibility = View.GONE
                dialog.frameLoading.visibility = View.GONE
                dialog.loadFail.visibility = View.GONE
                dialog.frameLoading.animation = null
            }
        }
    }

    override fun e(error: E.E_2?, model: Any?, target: V.h_2?) {
        when (kind) {
            // Both kinds show the same failure state.
            0 -> GoodDetailDialog.showLoadFailure(dialog)
            else -> GoodDetailDialog.showLoadFailure(dialog)
        }
    }
}
