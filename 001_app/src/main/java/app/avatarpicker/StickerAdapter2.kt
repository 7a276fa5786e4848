/*
 * Binds sticker thumbnails drawn with currentAvatar. Each StickerItemInfo plus the avatar becomes
 * a remote source, loaded through Glide with CenterCropTransform and rounded corners.
 * StickerItemBinder with kind 5, the adapter, the holder and the item is attached as the request
 * listener. The row's position is stored as a view tag, and rows are left non-clickable at bind.
 */
package app.avatarpicker

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import mobi.elmerio.selvolix.R
import app.clothes2.ClothesSelectionState
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.decoration.StickerItemBinder
import app.selrodex.GlideRequestManager
import listener.ItemListener
import app.sticker.source.ImageLoaderSource
import app.sticker.source.createRemoteSource
import com.bumptech.glide.Glide
import imageengine.CenterCropTransform
import com.bumptech.glide.request.RequestOptions as CacheSignature
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.loading.LoadingController as PagerStateListener
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

// RequestOptions.transform(transformation, isRequired) is package-private in Glide; transform() sets it required.
private fun CacheSignature.transform(t: com.bumptech.glide.load.Transformation<android.graphics.Bitmap>, required: Boolean) = transform(t)

// The adapter's items are StickerItemInfo, never null.
private fun StickerItemBinder(kind: Int, owner: Any, holder: Any, item: Any?) = app.decoration.StickerItemBinder(kind, owner, holder, item!!)
/**
 * Casts the item, so anything other than a StickerItemInfo throws.
 */
private fun createRemoteSource(item: Any?, avatar: ClothesSelectionState) = app.sticker.source.createRemoteSource(item as StickerItemInfo, avatar)

class StickerAdapter2 internal constructor(
    layoutId: Int,
    data: Collection<StickerItemInfo>,
    viewType: Int
) : GiftListAdapter(layoutId, data, viewType) {
    // Overwritten on each bind, so it holds the most recently bound row's view only.
    lateinit var iv_sticker: AppCompatImageView;
    var listener: ItemListener<StickerItemInfo>? = null
    // Not read inside this adapter.
    lateinit var loadStateListener: PagerStateListener
    // Must be set before the first bind, because every bind passes it to createRemoteSource.
    lateinit var currentAvatar: ClothesSelectionState
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val sticker = getItem(position)
        val itemHolderView = holder.containerView
        val stickerPageFreeTagView =
            itemHolderView.findViewById<AppCompatTextView>(R.id.txt_sticker_page_free_tag)
        iv_sticker = itemHolderView.findViewById(R.id.layer_sticker_image)
        // The old drawable is cleared so a recycled view does not show the previous sticker while
        // the new one loads.
        iv_sticker.setImageDrawable(null)
        // The background is reset on every bind, so any background change made to a row is undone
        // when it is rebound.
        holder.itemView.setBackgroundResource(R.drawable.bg_sticker_selection)
        // Code that holds only the row view can read its position from this tag; it is replaced
        // each time the row is rebound.
        itemHolderView.setTag(mobi.elmerio.selvolix.R.id.item_position, position)
        // The row is left non-clickable; this adapter sets no click listener.
        holder.itemView.isClickable = false
        val transform =
            RoundedCornersTransform(itemHolderView.resources.getDimensionPixelSize(R.dimen.sticker_radius))

        val options =
            CacheSignature().transform(transform, true) as CacheSignature
        val source : ImageLoaderSource<*> = createRemoteSource(sticker, currentAvatar)
        val thumbRequestBuilder = (Glide.with(
            iv_sticker
        ) as GlideRequestManager).loadAny(source).transform(CenterCropTransform.EXECUTOR).addListener(
            StickerItemBinder(
                5,
                this,
                holder,
                sticker
            )
        ).apply(options)
        // Starting the load into the view also replaces any request still running on a recycled
        // view.
        thumbRequestBuilder.into(iv_sticker)
    }
}
