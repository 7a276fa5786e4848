package app.privario

import app.avatar.render.EventBus
import app.clothes.ui2.MultiCallback
import app.clothes2.ClothesSelectionState
import app.goods.GoodsConstants
import app.model.BackgroundInfo
import app.model.PoseInfo
import common.StickerLoadCallback
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import lazy.ResultListener
import viewmodel.BackgroundPickerPresenter

/**
 * The goods dialogs' load after the avatar is known (CallbackAdapter.onLoaded). Mode 0 loads the
 * sticker config and hands it to the callback (the custom T-shirt's sticker list, on the main
 * thread); mode 3 gives the photo-frame model the avatar it draws for and its frames: one per preview photo of
 * GoodsConstants.previewPoseMap (the picture on the CDN, the avatar in that photo's pose, placed as
 * posePositions says), the first one chosen.
 */
class AvatarLoadTask(private val callback: Any?, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) {
            EditorViewHolder.getInstance().repositories.stickerLoader.load(ResultListener { result ->
                EventBus.post(Runnable { (callback as StickerLoadCallback).onStickersLoaded(result as StickerListResult) })
            })
        } else {
            val multi = callback as MultiCallback
            val presenter = multi.target as BackgroundPickerPresenter
            val frames = GoodsConstants.previewPoseMap.map { (photo, pose) -> frameOf(photo, pose) }
            // One main-thread step, so the state is there when the chosen frame's observer reads it.
            EventBus.post(Runnable {
                presenter.stateLiveData.value = multi.argument as ClothesSelectionState
                presenter.photoList.value = frames
                frames.firstOrNull()?.let { presenter.selectedPhotoLiveData.value = it }
            })
        }
    }
}

/**
 * A frame of the photo-frame goods: the preview photo's picture on the CDN, and the avatar drawn in its pose (the
 * pose's sticker yaml) at the pose's place: its size in the frame's 800 units, centred and moved by its offset.
 */
private fun frameOf(photo: String, pose: String) = BackgroundInfo().apply {
    backgroundUrl = System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/goods/" + photo + ".png"
    sticker = StickerItemInfo().apply {
        id = pose.removeSuffix(".yaml")
        file = "yato/sticker/" + pose
    }
    (GoodsConstants.posePositions[pose] as? PoseInfo)?.let {
        style.width = it.width
        style.height = it.height
        style.leftMargin = ((800 - it.width) / 2 + it.offsetX).toInt()
        style.topMargin = ((800 - it.height) / 2 + it.offsetY).toInt()
        style.rotation = it.rotation
    }
}
