package runners

/** The future callback of DispatchTask kinds 3 and 5 (same job as callbacks.CallbackTask). */
typealias CallbackRunner = callbacks.CallbackTask
