/*
 * Reacts to GoodDetailDialog live data by kind. Kind 0 expects a Boolean and refreshes the dialog
 * only on true. Any other kind expects a BackgroundInfo: it loads the background into both the
 * frame and the selected photo, positions each sticker by that view's width, and loads the sticker
 * from a remote source built from the current selection state. A value of the wrong type fails the
 * cast with ClassCastException.
 */
package app.selvolix.dialog

import app.avatar4.ScreenUtils
import app.selrodex.GlideRequestManager as GlideRequests
import app.selvolix.dialog.ImageLoadListener2 as StickerLoadListener
import imageengine.CenterCropTransform
import app.model.BackgroundInfo
import app.sticker.source.StickerSourceFactory
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide

class LiveDataObserver(private val dialog: GoodDetailDialog, private val kind: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val shouldRefresh = value as Boolean
                if (shouldRefresh) {
                    dialog.refresh()
                }
            }
            else -> {
                val backgroundInfo = value as BackgroundInfo
                val backgroundUrl = backgroundInfo.backgroundUrl
                Glide.with(dialog.photoFrame).asBitmap().listener(ImageLoadListener(dialog, 0))
                    .load(backgroundUrl).into(dialog.photoFrame)
                // A view that has not been laid out reports width 0, so the dialog's defaultWidth
                // is used until the frame is measured.
                val frameWidth = if (dialog.photoFrame.width > 0) dialog.photoFrame.width else dialog.defaultWidth
                GoodDetailDialog.positionSticker(backgroundInfo, dialog.photoSticker, frameWidth)
                // The !! throws NullPointerException if the presenter's selection state has no
                // value yet when a background arrives.
                val selectionState = dialog.backgroundPresenter.selectionState.value!!
                val stickerSource = StickerSourceFactory.createRemoteSource(backgroundInfo.sticker, selectionState)
                Glide.with(dialog.selectedPhoto).load(backgroundUrl).into(dialog.selectedPhoto)
                // Falls back to 40dp while the selected photo has not been laid out yet
                val selectedWidth = if (dialog.selectedPhoto.width > 0) dialog.selectedPhoto.width else ScreenUtils.dpToPx(40)
                GoodDetailDialog.positionSticker(backgroundInfo, dialog.selectedSticker, selectedWidth)
                (Glide.with(dialog.selectedSticker) as GlideRequests).loadAny(stickerSource).diskCacheStrategy(CenterCropTransform.DEFAULT)
                    .listener(StickerLoadListener(0, dialog, stickerSource))
                    .into(dialog.selectedSticker)
            }
        }
    }
}
