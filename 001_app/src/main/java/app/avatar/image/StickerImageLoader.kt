/*
 * Branch selects one of two unrelated jobs, and the untyped constructor arguments are cast for
 * that job, so a mismatch throws ClassCastException. Branch 0 reads item as a LinkRewardInfo, host
 * as a LinkRewardFragment and imageView as an ImageView. It loads the reward's sticker with
 * rounded corners, trying the primary image path, then the secondary path, then a remote source,
 * and tags each BitmapConsumer 0, 1 or 2. Any other branch reads the arguments as a view holder,
 * an adapter and a clothes item. It installs a click action on the holder's item view and then
 * notifies the adapter's click listener.
 */
package app.avatar.image

import android.widget.ImageView
import app.avatar8.RecommendMultiTypeAdapter
import app.challenge.adapter.ClickAction
import app.clothes.ClothesItem
import app.core.ActivityUtils
import app.dailybonus.ItemViewHolder
import app.selrodex.GlideRequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import app.sticker.source.StickerSourceFactory
import app.ui.util.ViewUtils
import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.linkreward.LinkRewardInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

private val LinkRewardInfo.itemId get() = id

class StickerImageLoader(
    val position: Int,
    val branch: Int,
    val item: Any,
    val host: Any,
    val imageView: Any
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        return when (branch) {
            0 -> {
                val stickerResult = UnlockCache.rootResource
                // Null if there is no last update, no sticker map or no entry for this id.
                val stickerInfo = UnlockCache.lastUpdate?.stickerMap?.get((item as LinkRewardInfo).itemId) as StickerItemInfo?
                val target = imageView as ImageView
                val index = position
                val owner = host as LinkRewardFragment

                // Both the cached result and the sticker info are needed; without either, the
                // fragment icon is shown instead.
                if (stickerResult != null && stickerInfo != null) {
                    // The corner radius is a dimension resource read in pixels.
                    val cornerSize = owner.resources.getDimensionPixelSize(2131165408)
                    val transform = RoundedCorners(cornerSize)
                    val requestOptions = RequestOptions().transform(transform)
                    // The same pair goes to every ActivityUtils check and path call, so they judge
                    // the same data.
                    val params = Pair(stickerResult, stickerInfo)
                    val hasPrimary = ActivityUtils.hasPrimaryImage(params)
                    val hasSecondary = ActivityUtils.hasSecondaryImage(params)
                    val manager = Glide.with(owner) as GlideRequestManager
                    val errorRes = owner.iconRes

                    // The primary path wins even when a secondary one also exists.
                    if (hasPrimary) {
                        manager.asBitmapRequest().load(ActivityUtils.getPrimaryImagePath(params))
                            .applyRequestOptions(requestOptions)
                            .withResourceId(errorRes)
                            .withRequestListener(BitmapConsumer(owner, index, 0))
                            .into(target)
                    } else if (hasSecondary) {
                        manager.asBitmapRequest().load(ActivityUtils.getSecondaryImagePath(params))
                            .applyRequestOptions(requestOptions)
                            .withResourceId(errorRes)
                            .withRequestListener(BitmapConsumer(owner, index, 1))
                            .into(target)
                    } else {
                        // The remote source is used only when neither local path is present.
                        val remoteSource = StickerSourceFactory.createRemoteSource(stickerInfo, stickerResult)
                        manager.asBitmapRequest().load(remoteSource)
                            .applyRequestOptions(requestOptions)
                            .withResourceId(errorRes)
                            .withRequestListener(BitmapConsumer(owner, index, 2))
                            .into(target)
                    }
                } else {
                    target.setImageResource(owner.iconRes)
                    // Unlike ClothesImageLoader, this passes the position rather than a list size.
                    LinkRewardFragment.tryProcessRewards(owner, index)
                }
                Unit
            }

            else -> {
                val holder = item as ItemViewHolder
                val resource = imageView as ClothesItem
                val adapter = host as RecommendMultiTypeAdapter
                val index = position

                // The click action gets the position, the clothes item, the adapter and the tag 8.
                ViewUtils.setClickAction(holder.itemView, ClickAction(index, resource, adapter, 8))
                // The listener is called right after the action is installed; the safe call skips
                // it when it is null.
                adapter.itemClickListener?.onItemClicked()
                Unit
            }
        }
    }
}
