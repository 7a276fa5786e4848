package app.queue

/**
 * Runs a channel's undelivered-element handler (kotlinx.coroutines' callUndeliveredElementCatchingException):
 * a failure is returned wrapped, or added to the given exception as suppressed.
 */
object ErrorCheckerFactory {
    fun invokeCatching(handler: Function1<Any?, Any?>, element: Any?, undelivered: Throwable?): Throwable? {
        try {
            handler.invoke(element)
        } catch (e: Throwable) {
            if (undelivered != null && undelivered.cause !== e) {
                undelivered.addSuppressed(e)
            } else {
                return RuntimeException("Exception in undelivered element handler for $element", e)
            }
        }
        return undelivered
    }
}
