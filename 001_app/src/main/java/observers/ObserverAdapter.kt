package observers

import androidx.lifecycle.Observer

/** Passes each value on to [observer]; [kind] names the caller's use of it. */
class ObserverAdapter(private val kind: Int, private val observer: Observer<Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) = observer.onChanged(value)
}
