package app.selvolix.dialog

import androidx.lifecycle.Observer

/**
 * GoodDetailDialog's observers: kind 0 hears the chosen frame, kind 1 the avatar it is drawn for.
 * Either one shows the frame with the avatar's sticker once both are known.
 */
class GoodDetailObserver(private val dialog: GoodDetailDialog, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val model = dialog.photoViewModel
        val frame = model.frameLiveData.value
        if (value == null || frame == null || model.photoLiveData.value == null) return
        LiveDataObserver(dialog, 1).onChanged(frame)
    }
}
