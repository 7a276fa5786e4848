package listeners

/** Receives the text tab list's intents (texttab.TextTabIntent); callers pass a plain callback. */
typealias TextTabIntentProcessor = (Any?) -> Any?
