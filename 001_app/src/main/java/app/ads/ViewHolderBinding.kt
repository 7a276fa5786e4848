package app.ads

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binding of an included layout that the outer binding holds only by its root view.
 */
class ViewHolderBinding(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ViewHolderBinding = ViewHolderBinding(view)
    }
}
