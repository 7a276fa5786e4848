package callbacks

/** Marks a listener of a stream load. */
interface StreamCallback
