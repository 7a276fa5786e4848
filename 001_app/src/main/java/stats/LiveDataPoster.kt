package stats

import androidx.lifecycle.MutableLiveData

/** Sets value on liveData when run (kind 0; posted to the main thread by its callers). */
class LiveDataPoster(private val kind: Int, private val liveData: MutableLiveData<*>, private val value: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (liveData as MutableLiveData<Any?>).value = value
    }
}
