package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import lazy.AbstractLoader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the face feature config (art styles) of the edited gender (EditorViewHolder's loaders) and posts it to the given LiveData (this runs off the main thread)
internal fun LoadSecondContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.postValue(suspendCoroutine { continuation ->
        (editorAssets().titleBar as AbstractLoader).load { result ->
            continuation.resume(result)
        }
    })
}
