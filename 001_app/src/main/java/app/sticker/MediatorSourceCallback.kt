package app.sticker

import androidx.lifecycle.MediatorLiveData

/**
 * A mediator's source observer: any change of a source runs the callback with the mediator, which
 * the callback recomputes and writes. kind only tells the call sites apart.
 */
class MediatorSourceCallback(
    private val callback: (Any?) -> Any?,
    private val mediator: MediatorLiveData<*>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback(mediator)
    }
}
