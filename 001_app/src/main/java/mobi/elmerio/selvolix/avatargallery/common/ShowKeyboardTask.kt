package mobi.elmerio.selvolix.avatargallery.common

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.databinding.EditCardBinding

/**
 * Posted on the rename dialog's name field once it is laid out (kind 11): the field takes the
 * focus and the soft keyboard opens on it.
 */
class ShowKeyboardTask(private val fragment: RenameAvatarFragment, private val kind: Int) : Runnable {
    override fun run() {
        val field = fragment.nameField ?: return
        field.requestFocus()
        (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }
}
