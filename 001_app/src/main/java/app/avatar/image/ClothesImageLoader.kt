/*
 * Loads a preview image for a link reward into an image view, taking one of two paths chosen by
 * branch. Branch 0 looks up a starter unit in UnlockCache and loads its white-edge icon. Any other
 * branch builds an edited avatar from the cached selection state, the color resources and the
 * reward's feature cell, then loads a preview of it. Both paths show host.iconRes as the
 * placeholder and attach a ListSizeConsumer. When nothing can be resolved, they set that icon
 * directly and call tryProcessRewards with the list size.
 */
package app.avatar.image

import androidx.appcompat.widget.AppCompatImageView
import app.util6.Analytics2
import app.avatar.render.AvatarUtils
import app.clothes2.ClothesSelectionState
import com.bumptech.glide.Glide
import app.privario.EditorViewHolder
import kotlin.jvm.internal.Lambda
import mobi.elmerio.selvolix.linkreward.LinkRewardInfo

// The reward's item id, and its gender (1 picks the primary catalogs).
private val LinkRewardInfo.itemId get() = id
private val LinkRewardInfo.category get() = gender
/**
 * The !! makes a null state throw NullPointerException instead of reading as false.
 */
private val ClothesSelectionState?.hasChanges get() = this!!.hasChanges

class ClothesImageLoader(
    val info: LinkRewardInfo,
    val host: LinkRewardFragment,
    val imageView: AppCompatImageView,
    val list: List<*>,
    val branch: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        when (branch) {
            0 -> {
                val unit = UnlockCache.findStarterUnit(
                    info.itemId,
                    info.itemType,
                    info.category == 1
                )

                if (unit != null) {
                    // The host icon stays visible while the bitmap loads.
                    val transition = Glide.with(host).asBitmap()
                        .placeholder(host.iconRes)

                    transition.load(AvatarUtils.getWhiteEdgeUrl(unit.icon))
                        .listener(ListSizeConsumer(host, list, 0))
                        .into(imageView)
                } else {
                    imageView.setImageResource(host.iconRes)
                    // With no starter unit there is no asynchronous load, so reward processing is
                    // triggered right away with list.size.
                    LinkRewardFragment.tryProcessRewards(host, list.size)
                }
                return Unit
            }

            else -> {
                // The root resource is used only when the current avatar has changes and the
                // category is 1; a null from either cache falls back to a fresh
                // ClothesSelectionState.
                val state = (if (EditorViewHolder.getInstance().getCurrentAvatarInfo().hasChanges && info.category == 1)
                    UnlockCache.rootResource
                else
                    UnlockCache.currentResource)
                    ?: ClothesSelectionState()
                val colors = UnlockCache.colorResources
                val group = if (info.category == 1) {
                    UnlockCache.bodyResources?.findGroup(info.itemType)
                } else {
                    UnlockCache.faceResources?.findGroup(info.itemType)
                }
                // parseInt throws NumberFormatException if the id is not a decimal integer.
                val featureId = Integer.parseInt(info.itemId)
                // Takes the catalog the same way as group; the safe calls give null if the
                // resources, the group or the cell are missing.
                val cell = (if (info.category == 1) UnlockCache.bodyResources else UnlockCache.faceResources)
                    ?.findGroup(info.itemType)
                    ?.getCell(featureId)

                val input = EditorViewHolder(state, colors, group, cell).getEditedAvatarInfo()

                if (input != null) {
                    val transition = Glide.with(host).asBitmap()
                        .load(Analytics2.buildPreviewSource(input, info.itemType, Integer.parseInt(info.itemId)))

                    transition.placeholder(host.iconRes)
                        .listener(ListSizeConsumer(host, list, 1))
                        .into(imageView)
                } else {
                    imageView.setImageResource(host.iconRes)
                    LinkRewardFragment.tryProcessRewards(host, list.size)
                }
                return Unit
            }
        }
    }
}
