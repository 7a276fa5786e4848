package app.imageload

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The disk cache choice of the pose previews (score and rate dialogs): DEFAULT keeps the source
 * data only, as the game's result pose does, so with the memory cache skipped the picture is
 * decoded again for the current selection.
 */
object CenterCropTransform {
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.DATA
}
