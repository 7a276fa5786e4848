package app.addtext

import android.view.View
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity

/**
 * Type 0 clears the editor text; any other type shows the style list (themeFavorite) only while pendingIndex is 0.
 */
class EditorResetTask(val activity: AddTextActivity, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                activity.dataBinding.enterText.setText(null)
            }
            else -> {
                val pendingIndex = activity.addTextViewModel.pendingIndex.value
                // A null pendingIndex leaves the style list as it is.
                if (pendingIndex != null && pendingIndex == 0) {
                    activity.dataBinding.themeFavorite.visibility = View.VISIBLE
                }
            }
        }
    }
}
