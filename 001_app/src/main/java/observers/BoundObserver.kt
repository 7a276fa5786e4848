package observers

import android.view.View
import androidx.lifecycle.Observer

/**
 * An observer bound to the screen and view it updates; [kind] selects what it does.
 * Kind 7: the coin entry of the avatar editor is hidden while the user is VIP.
 */
class BoundObserver(val kind: Int, val owner: Any?, val target: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val isVip = value as Boolean? ?: false
                (target as View).visibility = if (isVip) View.GONE else View.VISIBLE
            }
        }
    }
}
