package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the avatar templates (EditorViewHolder's loaders) and posts it to the given LiveData (this runs off the main thread)
internal fun LoadEighthContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.postValue(suspendCoroutine { cont ->
        editorConfigs().binding.load { result ->
            cont.resume(result)
        }
    })
}
