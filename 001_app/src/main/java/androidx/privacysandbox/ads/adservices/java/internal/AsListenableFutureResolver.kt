/*
 * Adapts a Deferred to CallbackToFutureAdapter: when the future is made, attachCompleter hooks a
 * handler built from the completer and the Deferred onto its completion.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

internal class AsListenableFutureResolver<R>(private val loader: Deferred<R>, private val access: Any?) :
    CallbackToFutureAdapter.Resolver<R> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<R>): Any? {
        loader.invokeOnCompletion(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, loader))
        // CallbackToFutureAdapter uses the returned object only as a label in the future's
        // toString.
        return access
    }
}
