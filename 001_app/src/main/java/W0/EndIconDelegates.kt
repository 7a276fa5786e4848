package W0

import android.text.method.PasswordTransformationMethod
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

// The end icons of a TextInputLayout (Material's clear-text, dropdown and password-toggle end icon
// delegates, whose classes are package-private): each holds its layout.

/** The clear-text end icon. */
class ClearTextEndIcon(@JvmField val layout: TextInputLayout)

/** The dropdown end icon. */
class DropdownEndIcon(@JvmField val layout: TextInputLayout) {
    companion object {
        /** Opens the dropdown, or closes it when it is showing. */
        @JvmStatic
        fun toggleDropdown(holder: DropdownEndIcon, view: AutoCompleteTextView?) {
            if (view == null) return
            if (view.isPopupShowing) {
                view.dismissDropDown()
            } else {
                view.requestFocus()
                view.showDropDown()
            }
            holder.layout.refreshEndIconDrawableState()
        }
    }
}

/** The password-toggle end icon. */
class PasswordToggleEndIcon(@JvmField val layout: TextInputLayout) {
    companion object {
        /** Whether the text is hidden (a password transformation is set). */
        @JvmStatic
        fun isPasswordHidden(holder: PasswordToggleEndIcon): Boolean = holder.layout.editText?.transformationMethod is PasswordTransformationMethod
    }
}
