package app.ads

import android.util.SparseIntArray
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binding of an included layout that the outer binding holds only by its root view.
 */
class ViewHolderBinding(private val rootView: View? = null) : ViewBinding {

    override fun getRoot(): View = rootView!!

    // Without a view (the shrinker merged the art-style detail in): the style type and its
    // index pairs (MapParser.parsePush)
    @JvmField var primary: String? = null
    @JvmField var secondary: SparseIntArray? = null
    fun getPrimary(): String? = primary

    companion object {
        @JvmStatic
        fun bind(view: View): ViewHolderBinding = ViewHolderBinding(view)
    }
}
