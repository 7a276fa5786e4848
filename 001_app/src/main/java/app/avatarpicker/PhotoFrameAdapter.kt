/*
 * Binds background-frame previews. Each BackgroundInfo gives a background URL, loaded into
 * layer_bg with rounded corners and a StickerItemBinder listener. It also gives a sticker,
 * combined with currentAvatar into a remote source and loaded into layer_sticker_image. The
 * sticker's size, margins and rotation come from the item's style, scaled by canvasSize, unless
 * the style is full size. canvasSize and currentAvatar must be set before rows are bound.
 */
package app.avatarpicker

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import mobi.elmerio.selvolix.R
import app.clothes2.ClothesSelectionState
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.decoration.StickerItemBinder
import app.selrodex.GlideRequestManager
import app.model.BackgroundInfo
import listener.ItemListener
import app.sticker.source.ImageLoaderSource
import app.sticker.source.createRemoteSource
import com.bumptech.glide.Glide
import imageengine.CenterCropTransform
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.loading.LoadingController

// RequestOptions.transform(transformation, isRequired) is package-private in Glide; transform() sets it required.
private fun RequestOptions.transform(t: com.bumptech.glide.load.Transformation<android.graphics.Bitmap>, required: Boolean) = transform(t)

// The adapter's items are BackgroundInfo.
private val Any?.backgroundUrl get() = (this as BackgroundInfo).backgroundUrl
private val Any?.style get() = (this as BackgroundInfo).style
private val Any?.sticker get() = (this as BackgroundInfo).sticker

// The bound item is never null here.
private fun StickerItemBinder(kind: Int, owner: Any, holder: Any, item: Any?) = app.decoration.StickerItemBinder(kind, owner, holder, item!!)

class PhotoFrameAdapter internal constructor(
    layoutId: Int,
    data: Collection<BackgroundInfo>,
    viewType: Int
) : GiftListAdapter(layoutId, data, viewType) {
    // Both view fields are overwritten on every bind, so they refer to the most recently bound row
    // only.
    lateinit var iv_sticker: AppCompatImageView;
    lateinit var iv_photo: AppCompatImageView;
    var listener: ItemListener<BackgroundInfo>? = null
    lateinit var loadStateListener: LoadingController
    // Read on every bind by createRemoteSource; binding before it is set throws.
    lateinit var currentAvatar: ClothesSelectionState
    // Left at 0, the scale is 0 and every non-full-size sticker gets zero width and height.
    @JvmField
    var canvasSize = 0
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val photo = getItem(position)
        // Rows are made non-clickable on each bind; this adapter sets no click listener.
        holder.itemView.isClickable = false
        val itemHolderView = holder.containerView
        iv_photo = itemHolderView.findViewById(R.id.layer_bg)
        iv_sticker = itemHolderView.findViewById(R.id.layer_sticker_image)
        val transform =
            RoundedCorners(itemHolderView.resources.getDimensionPixelSize(R.dimen.sticker_radius))
        // The same rounded-corner options are applied to both the background request and the
        // sticker request.
        val options =
            RequestOptions().transform(transform, true) as RequestOptions
        (Glide.with(
            iv_photo
        ) as GlideRequestManager).loadString(photo.backgroundUrl).addListener(
            StickerItemBinder(
                6,
                this,
                holder,
                photo
            )
        ).apply(options).into(iv_photo)

        // For example, with canvasSize 400 the scale is 0.5, so a style width of 300 becomes 150
        // px and a leftMargin of 100 becomes 50 px.
        val scale = canvasSize / 800f;

        val stickerStyle = photo.style;
        if (!stickerStyle.isFullSize) {
            // The cast requires the sticker view's parent to be a FrameLayout.
            val params = iv_sticker.layoutParams as FrameLayout.LayoutParams
            params.width = (stickerStyle.width * scale).toInt()
            params.height = (stickerStyle.height * scale).toInt()
            params.leftMargin = (stickerStyle.leftMargin * scale).toInt()
            params.topMargin = (stickerStyle.topMargin * scale).toInt()
            iv_sticker.rotation = stickerStyle.rotation
            // The layout params are changed in place, so a new layout pass is requested for them
            // to take effect.
            iv_sticker.requestLayout()
        } else {
            // All four values and the rotation are reset, because a recycled view still holds the
            // last non-full-size style.
            val params = iv_sticker.layoutParams as FrameLayout.LayoutParams
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            params.leftMargin = 0
            params.topMargin = 0
            iv_sticker.rotation = 0f
            iv_sticker.requestLayout()
        }
        val source : ImageLoaderSource<*> =
            createRemoteSource(photo.sticker, currentAvatar)
        // The sticker request has no listener, unlike the background request.
        val thumbRequestBuilder = (Glide.with(
            iv_sticker
        ) as GlideRequestManager).loadAny(source).transform(CenterCropTransform.EXECUTOR).apply(options)
        thumbRequestBuilder.into(iv_sticker)
    }
}
