package app.livedata

import androidx.lifecycle.MutableLiveData
import feed.FeedRepository
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator
import repository.Repositories
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the side feed repository's callback and stores its result in the given LiveData
internal fun LoadSecondContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.setValue(suspendCoroutine { continuation ->
        ((ServiceLocator.get().repositories as Repositories).sideFeed as FeedRepository).load { result ->
            continuation.resume(result)
        }
    })
}
