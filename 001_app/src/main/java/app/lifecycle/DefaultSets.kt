package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object DefaultSets {
    /**
     * A function that forwards to [observer] while [owner] lives; once the owner is destroyed it
     * drops the observer and its calls do nothing. Call on the main thread.
     */
    @JvmStatic
    fun bindToLifecycle(observer: (Any?, Any?) -> Any?, owner: LifecycleOwner): (Any?, Any?) -> Any? {
        var target: ((Any?, Any?) -> Any?)? = observer
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                target = null
            }
        })
        return { first, second -> target?.invoke(first, second) }
    }
}
