/*
 * Lists background image items and loads each picture through Glide into the row's unlock_mask
 * view, trying the uri first and the subtitle as fallback. Each bind installs a tap handler that
 * sends the item and its position to itemClickListener. It also hands the load a MultiCallback
 * built from the holder and this adapter.
 */
package app.challenge.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.ads.AdManager
import app.clothes.ui2.MultiCallback
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.resource.meta.BackgroundImageItem
import app.loading.LoadingController
import mobi.elmerio.selvolix.R

class ClickableListAdapter(
    layoutId: Int,
    data: Collection<BackgroundImageItem?>?,
    flags: Int,
) : GiftListAdapter(layoutId, data, flags) {
    /**
     * The loading controller is lateinit. loadListener reads null until it is set.
     */
    lateinit var callback: LoadingController

    /** Told when an item's picture has loaded; unset until callback is assigned. */
    val loadListener: LoadingController? get() = if (::callback.isInitialized) callback else null
    /**
     * Reads and writes callback directly, so its getter throws
     * UninitializedPropertyAccessException while callback is unset.
     */
    var loadingController: LoadingController
        get() = callback
        set(value) { callback = value }

    /** Told of a tap on a loaded item, with the item and its position. */
    var itemClickListener: ((Any?, Any?) -> Any?)? = null

    fun setData(data: Collection<*>?) = setItems(data)

    override fun onBindItemHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        holder.itemView.isClickable = false
        // The position is captured during this bind, but items[position] is read when the tap
        // happens.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(items[position], position) }
        AdManager.bindImage(
            holder.containerView
                .findViewById<AppCompatImageView>(
                    R.id.unlock_mask,
                ),
            items[position] as BackgroundImageItem?,
            MultiCallback(8, holder, this),
        )
    }
}

/** Loads an image item's picture (its uri, else its url) into view; listener hears once it shows. */
private fun AdManager.bindImage(view: android.widget.ImageView, item: BackgroundImageItem?, listener: app.privario.AvatarLoadListener) {
    // A null item loads a null model. Otherwise uri wins when it is non-null, and subtitle is used
    // if not.
    com.bumptech.glide.Glide.with(view).load(item?.uri ?: item?.subtitle)
        .listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
            override fun onLoadFailed(
                e: com.bumptech.glide.load.engine.GlideException?, model: Any?,
                target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>, isFirstResource: Boolean,
            ): Boolean = false

            override fun onResourceReady(
                resource: android.graphics.drawable.Drawable, model: Any,
                target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
                dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean,
            ): Boolean {
                // Returning false from either callback lets Glide still set the picture or its
                // error into the view. The listener hears only a successful load, not a failure.
                listener.onSuccess()
                return false
            }
        })
        .into(view)
}
