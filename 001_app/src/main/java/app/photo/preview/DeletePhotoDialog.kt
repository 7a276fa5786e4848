package app.photo.preview

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dispatch2.DispatchingAdapter
import mobi.elmerio.selvolix.R

/**
 * Asks before the photo on screen is deleted; the listener's target (the photo preview) deletes it
 * once confirmed.
 */
class DeletePhotoDialog : DialogFragment() {
    var listener: DispatchingAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_photo_confirm)
            .setPositiveButton(R.string.delete) { _, _ -> (listener?.target as PhotoPreviewFragment?)?.deletePhoto() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
