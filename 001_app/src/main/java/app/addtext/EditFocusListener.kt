/*
 * Swaps the text field between placeholder text and real input as focus comes and goes, tracking
 * this in activity.hintPending and in pendingIndex (1 while focused, 0 otherwise).
 */
package app.addtext

import android.text.TextUtils
import android.view.View
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity

class EditFocusListener(val activity: AddTextActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.addTextViewModel.pendingIndex.value = 1
            // The clear is posted rather than run at once, so it happens after this focus callback
            // returns.
            if (activity.hintPending) {
                activity.handler.post(
                    EditorResetTask(
                        activity,
                        0
                    )
                )
                activity.hintPending = false
            }
        } else {
            activity.addTextViewModel.pendingIndex.value = 0
            if (TextUtils.isEmpty(activity.dataBinding.enterText.text)) {
                activity.dataBinding.enterText.setText(R.string.text_hint)
                activity.hintPending = true
            }
        }
    }
}
