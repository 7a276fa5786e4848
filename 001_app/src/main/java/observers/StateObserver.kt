package observers

import androidx.lifecycle.Observer
import app.selvolix.dialog.CustomTShirtFragment
import app.sticker.source.StickerSourceFactory
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import viewmodel.BackgroundSelectorPresenter

/**
 * The custom T-shirt screen's observers; kind chooses the update: 16 is the pay result's close
 * request (true closes the screen, as the other goods dialogs close on theirs), any other kind is
 * the chosen sticker, drawn for the model's avatar and loaded onto the shirt.
 */
class StateObserver(val target: Any?, val kind: Int, val model: BackgroundSelectorPresenter? = null) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = target as CustomTShirtFragment
        when (kind) {
            16 -> if (value == true) fragment.dismissAllowingStateLoss()
            else -> if (value != null) {
                val source = StickerSourceFactory.createRemoteSource(value as StickerItemInfo, model!!.stateLiveData.value!!)
                // Kept for the failure icon's retry (PhotoFrameAction kind 2).
                fragment.selectedSticker = source
                fragment.loadSticker(source)
            }
        }
    }
}
