package listeners

/** The future callback of DispatchTask kind 7 (same job as callbacks.CallbackTask). */
typealias ListenerTask = callbacks.CallbackTask
