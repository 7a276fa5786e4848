package mobi.elmerio.selvolix.sticker.list

import androidx.lifecycle.Observer
import app.loading.LoadingController

/**
 * Drives the page's loading view from the list model: kind 0 starts the loading state of the key
 * it is given (a String), kind 1 reports loading (true) or loaded (anything else).
 */
class LoadingStateObserver(@JvmField val controller: LoadingController, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as String?)?.let { controller.start(it) }
            else -> controller.onStateChange(value as Boolean?)
        }
    }
}
