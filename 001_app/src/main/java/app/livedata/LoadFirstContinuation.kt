package app.livedata

import androidx.lifecycle.MutableLiveData
import feed.FeedRepository
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator
import repository.Repositories
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the extra feed repository's callback and stores its result in the given LiveData
internal fun LoadFirstContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.setValue(suspendCoroutine { continuation ->
        ((ServiceLocator.get().repositories as Repositories).extraFeed as FeedRepository).load { result ->
            continuation.resume(result)
        }
    })
}
