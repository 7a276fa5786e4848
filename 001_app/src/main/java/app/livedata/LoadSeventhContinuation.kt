package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the merged suit infos (EditorViewHolder's loaders) and posts it to the given LiveData (this runs off the main thread)
internal fun LoadSeventhContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.postValue(suspendCoroutine { continuation ->
        editorConfigs().stickerTabTip.load { result ->
            continuation.resume(result)
        }
    })
}
