package action

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import app.coin.ui.CoinPresenter

/**
 * Observers of the DIY editor's title bar, by kind: 28 turns the back callback on or off
 * (backEnabled), 27 closes the editor once its title-bar event (saved) arrives.
 */
class ActionObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            28 -> (target as OnBackPressedCallback).isEnabled = value as Boolean
            else -> ((target as CoinPresenter).host as Activity).finish()
        }
    }
}
