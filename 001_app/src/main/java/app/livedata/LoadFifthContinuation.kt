package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import avatar.ResultTask
import app.avatar8.OutfitPicker
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the VIP clothes index of the edited gender (EditorViewHolder's loaders) and posts it to the given LiveData (this runs off the main thread)
internal fun LoadFifthContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.postValue(suspendCoroutine { continuation ->
        ResultTask(OutfitPicker.currentAvatar!!.isBoy, 2).load { result ->
            continuation.resume(result)
        }
    })
}
