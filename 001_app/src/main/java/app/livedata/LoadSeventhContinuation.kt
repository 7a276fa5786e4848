package app.livedata

import androidx.lifecycle.MutableLiveData
import group.RepositoryGroup
import kotlinx.coroutines.CoroutineScope
import listing.ListRepository
import locator.ServiceLocator
import repository.Repositories
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the side list's callback and stores its result in the given LiveData
internal fun LoadSeventhContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.setValue(suspendCoroutine { continuation ->
        (((ServiceLocator.get().repositories as Repositories).group as RepositoryGroup).sideList as ListRepository).load { result ->
            continuation.resume(result)
        }
    })
}
