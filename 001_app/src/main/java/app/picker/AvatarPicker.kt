package app.picker

import androidx.fragment.app.Fragment
import app.animation2.MultiFaceUtils

/** Opens a new avatar's creation (the gallery's add button), for the fragment's result: the select dialog's path. */
object AvatarPicker {
    /** isFace sets the new avatar as the selected one; source and origin go on as the creation's "Source" and "origin". */
    @JvmStatic
    fun open(fragment: Fragment, requestCode: Int, isFace: Boolean, source: Int, origin: String) {
        MultiFaceUtils.showSelectDialog(fragment, requestCode, isFace, source, origin)
    }
}
