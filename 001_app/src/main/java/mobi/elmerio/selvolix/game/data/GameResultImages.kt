package mobi.elmerio.selvolix.game.data

import app.avatar3.ImageOptions
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState
import app.core.ActivityUtils
import app.privario.EditorViewHolder
import app.sticker.source.ImageDataFetcher
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mobi.elmerio.selvolix.game.RenriMexActivity

/**
 * The result pictures of a level: the avatar in the victory pose (pose78) or the failure pose,
 * rendered ahead at the size the result page shows, so the page finds them in Glide's caches.
 */
object GameResultImages {
    fun prepare(activity: RenriMexActivity, isVictory: Boolean, avatar: ClothesSelectionState?, width: Int, height: Int) {
        if (avatar == null || ActivityUtils.isFinishingOrDestroyed(activity)) return
        val poseFile = if (isVictory) "pose78.yaml" else "game_failure_pose.yaml"
        val poseUrl = System.getProperty("selvolix.cdn.url", "http://cdn.example") +
            if (isVictory) "/res/privario/stickers/poses/pose78.zip" else "/res/tato/game_failure_pose.zip"
        val source = EditorViewHolder(avatar, poseFile, poseUrl)
        val options = ImageOptions()
        options.highQuality = true
        options.saveEnabled = true
        options.width = width
        options.height = height
        options.outputPath = ScreenUtils.buildCacheKey(source, options, true)
        Glide.with(activity).load(ImageDataFetcher(source, options)).priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.DATA).preload(width, height)
    }
}
