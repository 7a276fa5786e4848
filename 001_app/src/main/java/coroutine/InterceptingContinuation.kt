/*
 * Caches the continuation that resumptions go through: itself when the context has no interceptor,
 * otherwise a QueuedContinuation wrapping it with the interceptor as dispatcher. Release spins
 * while the wrapper is claimed, detaches any waiter held as its state, then stores a sentinel in
 * the cache.
 */
package coroutine

import app.queue.QueuedContinuation
import app.queue.QueuedState
import coroutine.context.Continuation2
import coroutine.context.ContextChain
import coroutine.context.ContinuationInterceptor
import coroutines.ContinuationDispatcher
import coroutines.Waiter

abstract class InterceptingContinuation(
    completion: Continuation2<Any>?,
    private val _context: ContextChain?
) : BaseContinuation(completion) {

    /**
     * Throws if built with a null context, as the secondary constructor does for a null
     * completion.
     */
    override val context: ContextChain
        get() = _context!!

    @Transient
    private var intercepted: Continuation2<Any>? = null

    fun intercepted(): Continuation2<Any> {
        return intercepted
            ?: (context[ContinuationInterceptor].let { interceptor ->
                if (interceptor == null) this
                else QueuedContinuation(interceptor as ContinuationDispatcher, this)
            }).also {
                intercepted = it
            }
    }


    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (
            intercepted != null &&
            intercepted !== this
        ) {
            context[ContinuationInterceptor]!!
            val queued = intercepted as QueuedContinuation<*>
            // Spin until the continuation is no longer claimed
            while (QueuedContinuation.stateUpdater.get(queued) === QueuedState.CLAIMED) {
            }
            (QueuedContinuation.stateUpdater.get(queued) as? Waiter)?.detach()
        }
        // Later intercepted() calls return this sentinel rather than build a new wrapper.
        this.intercepted = Sentinel.UNSET
    }

    @Suppress("UNCHECKED_CAST")
    constructor(completion: Continuation2<Any?>?) : this(completion as Continuation2<Any>?, completion?.context)
}
