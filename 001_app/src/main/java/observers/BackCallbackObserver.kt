package observers

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import app.coin.ui.CoinPresenter

/**
 * Kind 13: while the exit dialog shows (dialogState) the back callback is off; when it closes the
 * callback follows the editor's backEnabled again.
 */
class BackCallbackObserver(private val kind: Int, private val callback: OnBackPressedCallback, private val presenter: CoinPresenter) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.isEnabled = value != true && presenter.getRewardViewModel().backEnabled.value == true
    }
}
