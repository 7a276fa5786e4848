package events

import android.os.Bundle

/**
 * Receives the named events that [EventBus] delivers, with the bundle they were posted with.
 */
interface EventListener {
    fun onEvent(bundle: Bundle?, key: String?)
}
