package completion

/** Told that a piece of work has completed. */
interface CompletionListener {
    fun onComplete()
}
