/*
 * Shows one tinted icon per IconTabData item in a RecyclerView row. The ListAdapter base diffs
 * each submitted list with IconTabDiffCallback, so only tabs whose data changed are rebound.
 * onCreateViewHolder inflates a bare ImageView for each holder, and onBindViewHolder picks its
 * drawable from the tab name, tints it by selection state and sends clicks to the shared
 * ClothesViewModel.
 */
package app.imageholder

import mobi.elmerio.selvolix.R
import app.clothes.ui2.ClothesViewModel
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.util.ViewUtils
import app.action2.ActionLambda

/**
 * The view model is held for the adapter's whole life and passed into every click action, so all
 * tabs report to the same instance.
 */
class AvatarTabAdapter(
    val viewModel: ClothesViewModel
) : ListAdapter<IconTabData, RecyclerView.ViewHolder>(
    IconTabDiffCallback.DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ImageViewHolder; any other
        // holder type would throw ClassCastException here.
        val tabItem = holder as ImageViewHolder

        // 获取当前页签数据
        val item = getItem(position)
        val viewModelReference = viewModel

        // 根据标签和性别确定资源ID
        val resourceId = when (item.tabName) {
            "viparea" -> R.drawable.viparea_img
            "suit" -> R.drawable.suit_img
            "necklace" -> R.drawable.necklace_img
            "tops" -> R.drawable.tops_img
            "nose" -> R.drawable.nose_img
            "freckle" -> R.drawable.freckle_img
            "nosepierced" -> R.drawable.nosepierced_img
            "mouth" -> R.drawable.mouth_img
            "lefteye" -> R.drawable.lefteye_img
            "lefteyebrowpierced" -> R.drawable.lefteyebrowpierced_img
            "facesticker" -> R.drawable.facesticker_img
            "facialhair" -> if (item.isBoy) R.drawable.facialhair_img else R.drawable.avatar_tab_adapter_facialhair_img
            "lefteyeliner" -> R.drawable.lefteyeliner_img
            "blush" -> R.drawable.blush_img
            "accessory" -> R.drawable.accessory_img
            "jumpsuits" -> R.drawable.jumpsuits_img
            "lefteyelash" -> R.drawable.lefteyelash_img
            "lipspierced" -> R.drawable.lipspierced_img
            "coat" -> R.drawable.coat_img
            "lefteyeshadow" -> R.drawable.lefteyeshadow_img
            "glasses" -> R.drawable.glasses_img
            "lefteyebrow" -> R.drawable.lefteyebrow_img
            "pants" -> R.drawable.pants_img
            "beard" -> R.drawable.beard_img
            "mask" -> R.drawable.mask_img
            "shoes" -> R.drawable.shoes_img
            else -> R.drawable.avatar_tab_adapter_img
        }

        // 设置图标和颜色
        val imageView = tabItem.imageView
        // The drawable comes from the tabName switch above. For example, "facialhair" with isBoy
        // false gives the alternate facial hair image, and a name that is not listed gives the
        // generic avatar tab image.
        imageView.setImageResource(resourceId)

        val isVipArea = item.tabName == "viparea"
        // These are color resource ids. A selected tab gets a different tint from an unselected
        // one, and the viparea tab has its own selected color, while every unselected tab shares
        // one color whatever its name.
        val colorResId = if (isVipArea) {
            if (item.isSelected) 2131100357 else 2131099774
        } else {
            if (item.isSelected) 2131099775 else 2131099774
        }
        // The color filter tints the whole icon, so the drawable supplies only the shape and this
        // filter supplies the color.
        imageView.setColorFilter(
            ContextCompat.getColor(imageView.context, colorResId)
        )

        // 设置点击事件
        ViewUtils.setClickListener(imageView, ActionLambda(14, viewModelReference, item))
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The layout's root must
     * be an ImageView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_avatar_tab, parent, false) as ImageView
        return ImageViewHolder(imageView)
    }
}
