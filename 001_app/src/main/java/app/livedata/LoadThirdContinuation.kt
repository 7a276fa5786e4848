package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import lazy.AbstractLoader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the DIY clothes index of the edited gender (EditorViewHolder's loaders) and posts it to the given LiveData (this runs off the main thread)
internal fun LoadThirdContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.postValue(suspendCoroutine { continuation ->
        (editorAssets().defaults as AbstractLoader).load { result ->
            continuation.resume(result)
        }
    })
}
