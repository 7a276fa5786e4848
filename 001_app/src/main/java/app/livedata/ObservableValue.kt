package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Wraps a MutableLiveData and keeps the last value passed to setValue alongside it.
 */
class ObservableValue(private val liveData: MutableLiveData<Any?>) {

    // Last value handed to the LiveData.
    @Volatile
    private var last: Any? = null

    // Reading gives the last value; assigning posts it like setValue.
    var value: Any?
        get() = last
        @JvmName("assignValue") set(value) = setValue(value)

    fun setValue(value: Any?) {
        this.last = value
        // postValue is safe from any thread but delivers later on the main thread; quick
        // successive posts may coalesce so observers see only the last.
        liveData.postValue(value)
    }

    /** A list value, so that setValue(emptyList()) needs no element type. */
    fun setValue(value: List<Any?>) = setValue(value as Any?)
}
