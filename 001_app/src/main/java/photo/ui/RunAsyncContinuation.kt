package photo.ui

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.popup.PopupUtils
import mobi.elmerio.selvolix.R

/**
 * Shows the saved tip on the main thread, then hides the overlay.
 */
suspend fun OverlayViewHolder.runAsync() = withContext(Dispatchers.Main) {
    // The cast fails if the root view was inflated with a non-Activity context, such as the
    // application context.
    val context = binding.root.context as Activity
    PopupUtils.showTip(context, R.drawable.ic_save_popup_after, R.string.tip_download_success, R.string.saved_avatar_success_guide)
    // Runs after the tip so the overlay stays visible until the confirmation is shown.
    this@runAsync.hideOverlay()
}
