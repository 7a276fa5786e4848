/*
 * Action that closes a dialog and then hands the item to one of four ItemActionListener methods
 * chosen by actionType; any type other than 0, 1 or 2 falls through to postInfo.
 */
package app.avatar5

import android.content.DialogInterface
import app.core.ItemActionListener

class DismissAndRunAction(
    private val dialog: DialogInterface,
    private val viewModel: ItemActionListener,
    private val item: AvatarGalleryDataInfo,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // Every branch dismisses before calling the listener.
                dialog.dismiss()
                viewModel.postSecondaryInfo(item)
            }
            1 -> {
                dialog.dismiss()
                viewModel.postPrimaryInfo(item)
            }
            2 -> {
                dialog.dismiss()
                viewModel.setInfo(item)
            }
            else -> {
                dialog.dismiss()
                viewModel.postInfo(item)
            }
        }
    }
}
