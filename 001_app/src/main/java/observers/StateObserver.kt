package observers

import android.view.View
import androidx.lifecycle.Observer
import app.selvolix.dialog.CustomTShirtFragment

/**
 * The custom T-shirt screen's observers; kind chooses the update: 16 is the goods load state
 * (true shows the spinner, false the failure icon, anything else hides the overlay), any other
 * kind is the goods detail (a detail hides the loading overlay).
 */
class StateObserver(val target: Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = target as CustomTShirtFragment
        when (kind) {
            16 -> when (value) {
                true -> fragment.showLoading()
                false -> fragment.showLoadFailed()
                else -> fragment.loadParentView.visibility = View.GONE
            }
            else -> if (value != null) fragment.loadParentView.visibility = View.GONE
        }
    }
}
