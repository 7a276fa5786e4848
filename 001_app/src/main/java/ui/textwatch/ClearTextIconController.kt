package ui.textwatch

import com.google.android.material.textfield.TextInputLayout

/**
 * The clear-text end icon of a text input layout as TextChangeListener kind 0 uses it: the icon
 * shows while the field has focus and holds text.
 */
class ClearTextIconController(val textInputLayout: TextInputLayout) {

    fun updateIcon(show: Boolean) {
        textInputLayout.isEndIconVisible = show
    }

    companion object {
        @JvmStatic
        fun shouldShowIcon(controller: ClearTextIconController): Boolean {
            val editText = controller.textInputLayout.editText ?: return false
            return editText.hasFocus() && !editText.text.isNullOrEmpty()
        }
    }
}
