/*
 * Lists avatars as square portrait cells for the avatar banner, diffed by uuid. Each bind loads
 * the portrait by uuid, fades unselected avatars to 0.6 alpha and sends taps to the view model's
 * selectAvatar, so a new selection only shows once the view model submits a list with updated
 * isSelected flags.
 */
package bannerlist

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import app.avatar5.AvatarGalleryDataInfo
import app.avatar5.AvatarViewModel

/**
 * The avatar banner's row of avatars (banner test group, 120dp): each avatar's portrait, the
 * selected one fully opaque; a tap selects the avatar.
 */
open class AvatarBannerAdapter(
    @JvmField val viewModel: AvatarViewModel,
    private val rowHeightDp: Int = 120
) : ListAdapter<AvatarGalleryDataInfo, AvatarBannerAdapter.Holder>(Diff) {

    class Holder(@JvmField val image: AppCompatImageView, root: FrameLayout) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * With the default 120dp, the image is 96dp square and the cell 104dp wide, leaving 4dp on
         * each side of the centred image.
         */
        val size = ScreenUtils.dp(rowHeightDp - 24)
        val root = FrameLayout(parent.context)
        root.layoutParams = RecyclerView.LayoutParams(size + ScreenUtils.dp(8), ViewGroup.LayoutParams.MATCH_PARENT)
        val image = AppCompatImageView(parent.context)
        root.addView(image, FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER))
        return Holder(image, root)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = getItem(position)
        PortraitLoader.loadAvatarByUuid(info.uuid, holder.image, false)
        holder.image.alpha = if (info.isSelected) 1f else 0.6f
        holder.itemView.setOnClickListener { viewModel.selectAvatar(info) }
    }

    private object Diff : DiffUtil.ItemCallback<AvatarGalleryDataInfo>() {
        /**
         * Matching by uuid keeps an avatar's cell when its selection flips; areContentsTheSame
         * then reports the change, so the cell is rebound with the new alpha.
         */
        override fun areItemsTheSame(oldItem: AvatarGalleryDataInfo, newItem: AvatarGalleryDataInfo) = oldItem.uuid == newItem.uuid
        override fun areContentsTheSame(oldItem: AvatarGalleryDataInfo, newItem: AvatarGalleryDataInfo) = oldItem == newItem
    }
}
