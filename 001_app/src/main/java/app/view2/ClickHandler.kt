/*
 * Serves as one View.OnClickListener for several components. kind chooses a branch, and each
 * branch casts target (and sometimes the clicked view) to its own type. The branches cover a
 * navigation menu item, a navigation bar item, three text-field end icons (clear, dropdown,
 * password toggle), a calendar, a date picker, a lambda run once the lifecycle has started, and a
 * bottom sheet dialog. A kind that does not match its target's type throws ClassCastException.
 */
package app.view2

import com.google.android.material.datepicker.g
import com.google.android.material.datepicker.D
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.s
import com.google.android.material.navigation.D
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ui.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.NavigationMenuItemView
import com.google.android.material.internal.NavigationMenuPresenter
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView

/**
 * Click listener shared by several views; [kind] selects the action performed on [target].
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val menuView = view as NavigationMenuItemView
                val holder = target as NavigationMenuPresenter
                val listener = holder.g
                // The flag k on g is set to true only for the duration of the q call and the b
                // call, and reset to false after them.
                if (listener != null) {
                    listener.k = true
                }
                val itemData = menuView.itemData
                var result = true
                val handled = holder.d.q(itemData, holder, 0)
                // The item is passed to b only when it exists, is checkable and q returned true.
                // Only in that case is c(false) called afterwards.
                if (itemData == null || !itemData.isCheckable || !handled) {
                    result = false
                } else {
                    holder.g!!.b(itemData)
                }
                val listener2 = holder.g
                if (listener2 != null) {
                    listener2.k = false
                }
                if (result) {
                    holder.c(false)
                }
            }
            1 -> {
                val menuItem = (view as NavigationBarItemView).itemData
                val holder = target as NavigationBarMenuView
                val handled = holder.D.q(menuItem, holder.C, 0)
                // If q returns false, the item is marked checked directly.
                if (!handled) {
                    menuItem!!.isChecked = true
                }
            }
            2 -> {
                val holder = target as W0.ClearTextEndIcon
                // editText must be non-null here because of the !!. The clear only empties the
                // text, and refreshEndIconDrawableState then updates the icon for the new state.
                val text = holder.layout.editText!!.text
                if (text != null) {
                    text.clear()
                }
                val layout = holder.layout
                layout.refreshEndIconDrawableState()
            }
            3 -> {
                val holder = target as W0.DropdownEndIcon
                val layout = holder.layout
                W0.DropdownEndIcon.toggleDropdown(holder, layout.editText as AutoCompleteTextView?)
            }
            4 -> {
                val holder = target as W0.PasswordToggleEndIcon
                val input = holder.layout.editText
                if (input != null) {
                    // The selection end is read before the transformation method is swapped and
                    // restored afterwards, so the cursor stays in place. A negative value means
                    // there is no selection, and nothing is restored.
                    val cursor = input.selectionEnd
                    val visible = W0.PasswordToggleEndIcon.isPasswordHidden(holder)
                    // When isPasswordHidden is true, removing the transformation method shows the
                    // text in plain form. Otherwise the password transformation masks it.
                    if (visible) {
                        input.transformationMethod = null
                    } else {
                        input.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursor >= 0) {
                        input.setSelection(cursor)
                    }
                    val layout = holder.layout
                    layout.refreshEndIconDrawableState()
                }
            }
            5 -> {
                val holder = target as MaterialCalendar<*>
                // The value of g switches between 2 and 1 through D. Any other value leaves the
                // calendar as it is.
                if (holder.g == 2) {
                    holder.D(1)
                } else if (holder.g == 1) {
                    holder.D(2)
                }
            }
            6 -> {
                val holder = target as MaterialDatePicker<*>
                val button = holder.s
                holder.selection
            }
            7 -> {
                app.mainpage.AppSound.playClick()
                // The lifecycle owner may be missing, and then a null lifecycle is passed on.
                // target must be a function that takes no arguments.
                var parentOwner = view.findViewTreeLifecycleOwner()
                ViewUtils.invokeWhenStarted(parentOwner?.lifecycle, target as () -> Unit)
            }
            else -> {
                val dialog = target as BottomSheetDialog
                // Nothing happens unless i is set and the dialog is showing.
                if (dialog.i && dialog.isShowing) {
                    // The theme's windowCloseOnTouchOutside value (true by default) is read only
                    // while k is unset. It is stored in j and k is set, so later clicks reuse the
                    // stored value.
                    if (!dialog.k) {
                        val a = dialog.getContext().obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        dialog.j = a.getBoolean(0, true)
                        a.recycle()
                        dialog.k = true
                    }
                    if (dialog.j) {
                        dialog.cancel()
                    }
                }
            }
        }
    }
}
