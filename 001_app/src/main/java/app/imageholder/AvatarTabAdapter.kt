package app.imageholder

import app.clothes.ui2.ClothesViewModel
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.util.ViewUtils
import app.action2.ActionLambda

class AvatarTabAdapter(
    val viewModel: ClothesViewModel
) : ListAdapter<IconTabData, RecyclerView.ViewHolder>(
    IconTabDiffCallback.DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tabItem = holder as ImageViewHolder

        // 获取当前页签数据
        val item = getItem(position)
        val viewModelReference = viewModel

        // 根据标签和性别确定资源ID
        val resourceId = when (item.tabName) {
            "viparea" -> 2131231043
            "suit" -> 2131231041
            "necklace" -> 2131231036
            "tops" -> 2131231042
            "nose" -> 2131231037
            "freckle" -> 2131231029
            "nosepierced" -> 2131231038
            "mouth" -> 2131231034
            "lefteye" -> 2131231021
            "lefteyebrowpierced" -> 2131231022
            "facesticker" -> 2131231028
            "facialhair" -> if (item.isBoy) 2131231019 else 2131231031
            "lefteyeliner" -> 2131231026
            "blush" -> 2131231018
            "accessory" -> 2131231016
            "jumpsuits" -> 2131231032
            "lefteyelash" -> 2131231025
            "lipspierced" -> 2131231035
            "coat" -> 2131231020
            "lefteyeshadow" -> 2131231023
            "glasses" -> 2131231030
            "lefteyebrow" -> 2131231024
            "pants" -> 2131231039
            "beard" -> 2131231017
            "mask" -> 2131231033
            "shoes" -> 2131231040
            else -> 2131231027
        }

        // 设置图标和颜色
        val imageView = tabItem.imageView
        // Unknown tab names fall back to the else resource, so new tabs still show an icon.
        imageView.setImageResource(resourceId)

        val isVipArea = item.tabName == "viparea"
        // Only the viparea tab uses a distinct selected colour; unselected tabs share one colour
        // whichever tab it is.
        val colorResId = if (isVipArea) {
            if (item.isSelected) 2131100357 else 2131099774
        } else {
            if (item.isSelected) 2131099775 else 2131099774
        }
        // The tint is resolved from the view's context on each bind, so a recycled view never
        // keeps the previous item's colour.
        imageView.setColorFilter(
            ContextCompat.getColor(imageView.context, colorResId)
        )

        // 设置点击事件
        ViewUtils.setClickListener(imageView, ActionLambda(14, viewModelReference, item))
    }

    /**
     * The inflated layout root must be an ImageView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = LayoutInflater.from(parent.context)
            .inflate(2131558612, parent, false) as ImageView
        return ImageViewHolder(imageView)
    }
}
