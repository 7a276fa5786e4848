package W0

import android.text.method.PasswordTransformationMethod
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

// The end icons of a TextInputLayout (Material's clear-text, dropdown and password-toggle end icon
// delegates, whose classes are package-private): each holds its layout as a.

/** The clear-text end icon. */
class g_2(@JvmField val a: TextInputLayout)

/** The dropdown end icon. */
class p_2(@JvmField val a: TextInputLayout) {
    companion object {
        /** Opens the dropdown, or closes it when it is showing. */
        @JvmStatic
        fun d(holder: p_2, view: AutoCompleteTextView?) {
            if (view == null) return
            if (view.isPopupShowing) {
                view.dismissDropDown()
            } else {
                view.requestFocus()
                view.showDropDown()
            }
            holder.a.refreshEndIconDrawableState()
        }
    }
}

/** The password-toggle end icon. */
class v_2(@JvmField val a: TextInputLayout) {
    companion object {
        /** Whether the text is hidden (a password transformation is set). */
        @JvmStatic
        fun d(holder: v_2): Boolean = holder.a.editText?.transformationMethod is PasswordTransformationMethod
    }
}
