package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the preview templates (EditorViewHolder's loaders) and posts it to the given LiveData (this runs off the main thread)
internal fun LoadNinthContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.postValue(suspendCoroutine { continuation ->
        editorConfigs().stickerTabTipText.load { result ->
            continuation.resume(result)
        }
    })
}
