/*
 * Closes the target's dialog; for any action other than 0 it then calls onAlertConfirm on its
 * listener, cast to FacialMultiAllPreviewActivity.
 */
package app.animation2

import mobi.elmerio.selvolix.camera.multiface.FacialMultiAllPreviewActivity

class PreviewActionRunnable(private val target: ClothesImageLoader, private val action: Int) : () -> Unit {
    override fun invoke() {
        if (action == 0) {
            target.closeDialog()
        } else {
            target.closeDialog()
            (target.onAlertBtnClickListener as FacialMultiAllPreviewActivity).onAlertConfirm()
        }
    }
}
