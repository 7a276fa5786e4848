package coroutine.context

// The Kotlin runtime's coroutine types under the names the coroutine/ and coroutines/ files import.
typealias ContextChain = kotlin.coroutines.CoroutineContext
typealias CoroutineContext = kotlin.coroutines.CoroutineContext.Element
typealias ContextKey = kotlin.coroutines.CoroutineContext.Key<*>
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
typealias ContinuationInterceptor = kotlin.coroutines.ContinuationInterceptor
typealias Interceptor = kotlin.coroutines.ContinuationInterceptor

val InterceptorKey: kotlin.coroutines.ContinuationInterceptor.Key = kotlin.coroutines.ContinuationInterceptor.Key
