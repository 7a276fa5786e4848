/*
 * Reacts to Glide finishing a drawable load for a StickerPageController. For kind 0, a successful
 * load queues ExportLambda kind 0, which reuses or exports the share file. For other kinds, a
 * cached sticker gets a coloured PNG copy and the share is signalled; an uncached sticker queues
 * ExportLambda kind 1 instead. Both callbacks return false, so Glide still delivers the result or
 * the failure to the target as usual.
 */
package sticker.export

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.avatar.render.AvatarUtils
import app.avatar.render.EventBus
import app.avatar4.Event
import app.clothes2.ClothesSelectionState
import app.common.IntPair
import app.core.ActivityUtils
import app.sticker.ShareViewModel
import app.sticker.ui.StickerPageController
import kotlin.jvm.internal.Intrinsics as BundleUtils
import java.io.File
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

class StickerImageListener(
    private val task: StickerPageController,
    private val kind: Int
) : RequestListener<Drawable> {

    override fun onLoadFailed(request: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // A failed load leaves the share state unchanged for both kinds.
        when (kind) {
            0 -> {
                (this.task.binding as ShareViewModel).javaClass
            }
            else -> {
                (this.task.binding as ShareViewModel).javaClass
            }
        }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                val drawable = resource as Drawable?
                BundleUtils.checkNotNullParameter(dataSource, "dataSource")
                val controller = this.task
                val exportTask = ExportLambda(controller, 0)
                controller.javaClass
                // The export is wrapped in a UnitRunnable and handed to EventBus.post rather than
                // called here.
                EventBus.post(UnitRunnable(exportTask, 0))
            }
            else -> {
                val loadedDrawable = resource as Drawable?
                BundleUtils.checkNotNullParameter(dataSource, "dataSource")
                val controller = this.task
                val pair = controller.extra as IntPair
                // For a cached sticker, the image for the current clothes selection is decoded,
                // given the sticker's background colour, and saved as a PNG at quality 100 to the
                // export path.
                if (ActivityUtils.isStickerFileCached(pair)) {
                    val sticker = pair.second as StickerItemInfo
                    val selection = pair.first as ClothesSelectionState
                    var bitmap: Bitmap? = null
                    val imagePath = sticker.getImagePath(selection)
                    val imageFile = File(imagePath)
                    if (imageFile.exists()) {
                        bitmap = BitmapFactory.decodeFile(imageFile.path)
                    }
                    // If the file is missing or cannot be decoded, nothing is saved, but the share
                    // is still signalled below.
                    if (bitmap != null) {
                        val coloredBitmap = AvatarUtils.withBackgroundColor(bitmap, sticker.color)
                        if (coloredBitmap != null) {
                            AvatarUtils.saveBitmapPng(coloredBitmap, File(sticker.getExportPath(selection)), 100)
                        }
                    }
                    val viewModel = controller.binding as ShareViewModel
                    viewModel.shareReady = true
                    viewModel.shareEvent.postValue(Event(Unit))
                } else {
                    // Uncached stickers go to ExportLambda's other kind, which only signals the
                    // share view model.
                    val exportTask = ExportLambda(controller, 1)
                    EventBus.post(UnitRunnable(exportTask, 0))
                }
            }
        }
        return false
    }
}
