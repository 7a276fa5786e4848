package app.photo.preview

import android.view.View
import android.widget.PopupWindow
import app.avatar4.ScreenUtils
import app.ui.util.ViewUtils
import app.util7.ChallengeSelectionListener
import mobi.elmerio.selvolix.R

/**
 * The photo preview's actions by kind: 0 opens the more menu (save or delete) under the more icon,
 * 1 closes the preview, 2 tells the user the photo was saved to the gallery.
 */
class PreviewCallbacks(private val fragment: PhotoPreviewFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val menu = View.inflate(fragment.requireContext(), R.layout.pop_window_photo_more, null)
                val window = PopupWindow(menu, -2, -2, true)
                window.isOutsideTouchable = true
                ViewUtils.setOnClick(menu.findViewById(R.id.tv_photo_save), PreviewMenuAction(fragment, window, 0))
                ViewUtils.setOnClick(menu.findViewById(R.id.tv_photo_delete), PreviewMenuAction(fragment, window, 1))
                window.showAsDropDown(fragment.ivMore, -ScreenUtils.dpToPx(104), ScreenUtils.dpToPx(1))
            }
            1 -> fragment.dismissAllowingStateLoss()
            else -> ChallengeSelectionListener.getInstance().showToastText(
                fragment.getString(R.string.saved_avatar_success_guide), false
            )
        }
    }
}

/** A gallery copy that failed: nothing was saved, so nothing is shown. */
object GallerySaveCallback : () -> Unit {
    val INSTANCE: GallerySaveCallback get() = this

    override fun invoke() {}
}
