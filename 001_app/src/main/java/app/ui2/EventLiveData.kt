package app.ui2

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.action2.ClickListener
import java.util.concurrent.atomic.AtomicBoolean

class EventLiveData : MutableLiveData<Any?>() {

    val pending = AtomicBoolean(false)

    /**
     * Each observer is wrapped together with this live data, and every value sent through setValue sets
     * pending first.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        super.observe(owner, ClickListener(15, this, observer))
    }

    override fun setValue(value: Any?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sets the value at once on the main thread; from any other thread it is posted there.
     */
    fun post(value: Any?) = setValueFromMain(value)

    fun setValueFromMain(value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
