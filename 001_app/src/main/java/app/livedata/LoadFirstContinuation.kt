package app.livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.privario.EditorViewHolder
import app.avatar.assets.UiDelegateHolder
import lazy.AbstractLoader
import app.avatar8.OutfitPicker
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Waits for the default avatar of the edited gender (EditorViewHolder's loaders) and posts it to the given LiveData (this runs off the main thread)
internal fun LoadFirstContinuation(data: MutableLiveData<Any?>): suspend CoroutineScope.() -> Unit = {
    data.postValue(suspendCoroutine { continuation ->
        (editorAssets().resultTask as AbstractLoader).load { result ->
            continuation.resume(result)
        }
    })
}

/** The config loaders of the avatar the editor works on (its callback sets OutfitPicker.currentAvatar first). */
internal fun editorAssets() = EditorViewHolder.getInstance().getImageByGender(OutfitPicker.currentAvatar!!.isBoy)

/** The editor's shared config loaders (the singleton EditorViewHolder's root). */
internal fun editorConfigs() = EditorViewHolder.getInstance().root as UiDelegateHolder
