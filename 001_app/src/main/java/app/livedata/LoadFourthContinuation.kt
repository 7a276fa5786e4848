package app.livedata

import androidx.lifecycle.MutableLiveData
import group.RepositoryGroup
import kotlinx.coroutines.CoroutineScope
import listing.ListRepository
import locator.ServiceLocator
import repository.Repositories
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the main list's callback and stores its result in the given LiveData
internal fun LoadFourthContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.setValue(suspendCoroutine { continuation ->
        (((ServiceLocator.get().repositories as Repositories).group as RepositoryGroup).mainList as ListRepository).load { result ->
            continuation.resume(result)
        }
    })
}
