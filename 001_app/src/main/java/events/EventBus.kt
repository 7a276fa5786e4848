package events

import android.os.Bundle

/**
 * App-wide named events ("ad_initialised", "avatar_created", ...): listeners register per key and
 * get every post of that key, in registration order, on the posting thread.
 */
object EventBus {
    private val listeners = HashMap<String, ArrayList<EventListener>>()

    @JvmStatic
    fun register(key: String, listener: EventListener) {
        synchronized(listeners) {
            val list = listeners.getOrPut(key) { ArrayList() }
            if (!list.contains(listener)) {
                list.add(listener)
            }
        }
    }

    /** Removes the listener from every key it was registered for. */
    @JvmStatic
    fun unregister(listener: EventListener) {
        synchronized(listeners) {
            for (list in listeners.values) {
                list.remove(listener)
            }
        }
    }

    @JvmStatic
    fun post(bundle: Bundle?, key: String) {
        val targets = synchronized(listeners) { listeners[key]?.toList() } ?: return
        for (listener in targets) {
            listener.onEvent(bundle, key)
        }
    }
}
