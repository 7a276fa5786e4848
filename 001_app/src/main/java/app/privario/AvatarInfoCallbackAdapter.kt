package app.privario

import app.clothes2.ClothesSelectionState
import lazy.ResultListener

/**
 * Hands a loaded avatar selection to an [AvatarLoadListener]. Kind 1 hands over a copy, so the
 * listener cannot change the loader's cached default; any other kind hands over the loaded value.
 */
class AvatarInfoCallbackAdapter(private val callback: AvatarLoadListener, private val kind: Int) : ResultListener {
    override fun onSuccess(result: Any?) {
        val selection = result as ClothesSelectionState?
        callback.onLoaded(if (kind == 1) ClothesSelectionState.copy(selection) else selection)
    }
}
