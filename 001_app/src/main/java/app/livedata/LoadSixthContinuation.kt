package app.livedata

import androidx.lifecycle.MutableLiveData
import catalog.CatalogRepository
import group.RepositoryGroup
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator
import repository.Repositories
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the side catalog's callback and stores its result in the given LiveData
internal fun LoadSixthContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.setValue(suspendCoroutine { continuation ->
        (((ServiceLocator.get().repositories as Repositories).group as RepositoryGroup).sideCatalog as CatalogRepository).load { result ->
            continuation.resume(result)
        }
    })
}
