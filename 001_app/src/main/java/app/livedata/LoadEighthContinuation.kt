package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import locator.ServiceLocator
import repository.Repositories
import store.StoreRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the store repository's callback and stores its result in the given LiveData
internal fun LoadEighthContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.setValue(suspendCoroutine { cont ->
        ((ServiceLocator.get().repositories as Repositories).store as StoreRepository).load { result ->
            cont.resume(result)
        }
    })
}
