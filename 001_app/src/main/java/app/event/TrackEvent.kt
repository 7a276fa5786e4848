package app.event

/** One analytics event for IssueBridge: its name, and kind 0 for a plain event with no value. */
data class TrackEvent(val name: String, val kind: Int)
