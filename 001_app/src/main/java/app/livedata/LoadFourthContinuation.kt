package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import avatar.UiStructure
import typeorder.ClothesOrderHelper
import avatar.ResultTask
import app.avatar8.OutfitPicker
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the UI structure (tab order) of the edited gender (EditorViewHolder's loaders) and posts it to the given LiveData (this runs off the main thread)
internal fun LoadFourthContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.postValue(suspendCoroutine { continuation ->
        ResultTask(OutfitPicker.currentAvatar!!.isBoy, 0).load { result ->
            continuation.resume((result as UiStructure).let {
                ClothesOrderHelper(it.featureKeys as List<String>, it.featureItems as Map<String, List<String>>,
                    it.itemFeature as Map<String, String>, it.beautyKeys as List<String>)
            })
        }
    })
}
