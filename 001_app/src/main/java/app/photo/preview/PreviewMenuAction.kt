/*
 * Handles the two entries of the photo preview's popup menu and dismisses the popup after each.
 * Mode 0 saves the photo on screen, but below API 33 it first asks for storage permission when
 * that is not held. Any other mode opens DeletePhotoDialog as a child of the preview.
 */
package app.photo.preview

import android.os.Build
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.dispatch2.DispatchingAdapter

class PreviewMenuAction(
    val owner: PhotoPreviewFragment,
    val window: PopupWindow,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    owner.savePhoto()
                } else if (ContextCompat.checkSelfPermission(owner.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    owner.savePhoto()
                } else {
                    owner.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
                window.dismiss()
            }
            else -> {
                val deletePhotoDialog = AdEventHelper()
                deletePhotoDialog.listener = DispatchingAdapter(owner, 21)
                deletePhotoDialog.show(owner.childFragmentManager, "DeletePhotoDialog")
                window.dismiss()
            }
        }
    }
}

// The delete confirmation under the name used above.
private typealias AdEventHelper = DeletePhotoDialog
