/*
 * Binds each work item to a rounded preview image and, when a click callback is set, to a
 * debounced row click. The image is loaded by preview key rather than raw URL, using request
 * options that all binds share and a LoadCallbackDispatcher built with this adapter as its
 * listener.
 */
package app.challenge.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.core.AppUtils
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.dispatch.LoadCallbackDispatcher
import app.ui.util.ViewUtils
import challenge.photo.ChallengePhotoUtils
import loading.LoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import com.bumptech.glide.request.RequestOptions

class WorkItemAdapter : GiftListAdapter(2131558544, null, 6) {

    var onItemClick: ((Any?, Any?) -> Any?)? = null
    /**
     * An alias for onItemClick: reading or writing either one changes the same callback.
     */
    var onItemClickListener: ((Any?, Any?) -> Any?)?
        get() = onItemClick
        set(value) { onItemClick = value }
    /**
     * Built once on first use under synchronization, and then shared by every bind.
     */
    val requestOptions: Lazy<RequestOptions> =
        AppUtils.createSynchronizedLazy(GlideOptionsProvider.LARGE_ROUNDED) as Lazy<RequestOptions>
    var cropTransform: LoadListener? = null

    override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        val imageView = holder.containerView.findViewById<AppCompatImageView>(2131362915)
        val glideRequest = Glide.with(imageView)
            .load(ChallengePhotoUtils.toPreviewKey((items[position] as WorkItemData).imageUrl))
            .placeholder(2131233019)
            as RequestBuilder<android.graphics.drawable.Drawable>
        glideRequest.apply(requestOptions.value)
            .listener(LoadCallbackDispatcher(this, 2))
            .into(imageView)
        // Without a callback, no click handler is set on this pass.
        onItemClick?.let { callback ->
            ViewUtils.setDebouncedClick(holder.itemView, ClickAction(position, callback, this, 1))
        }
    }
}
