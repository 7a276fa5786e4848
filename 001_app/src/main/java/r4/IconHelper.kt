package r4

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/** Material's end icon helper: refreshes the end icon's drawable state after a click. */
object q0_2 {
    @Suppress("UNUSED_PARAMETER")
    fun w(layout: TextInputLayout, iconView: View?, tint: Any?) = layout.refreshEndIconDrawableState()
}
