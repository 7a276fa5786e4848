/*
 * Calls the loading controller's onSuccess whenever the observed LiveData emits; every type value
 * takes the same path.
 */
package selvolix.select

import androidx.lifecycle.Observer
import app.loading.LoadingController

class LoadCallbackObserver(
    private val listener: LoadingController,
    private val type: Int
) : Observer<Unit> {
    override fun onChanged(data: Unit) {
        when (type) {
            0 -> listener.onSuccess()
            1 -> listener.onSuccess()
            else -> listener.onSuccess()
        }
    }
}
