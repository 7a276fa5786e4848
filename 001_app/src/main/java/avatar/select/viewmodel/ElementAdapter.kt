/*
 * Shows a page's rows as pose cards or background cells, and redraws each part of a row only when
 * the update's payloads ask for it. ListAdapter compares submitted lists with
 * ListItemDiffCallback. The payloads passed to onBindViewHolder then decide whether the selection,
 * the price bar or the image is redrawn. Pose covers and the decoration background load through
 * Glide with a ResourceCallback listener. A plain colour cell has no image to load, so it posts
 * the page's load event itself through the shared attributeSetMap. The private extensions at the
 * end map the Glide, price and decoration calls to the names this code uses.
 */
package avatar.select.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R
import app.core.ActivityUtils as DecorationLoader
import app.coin.price.PriceUtils
import app.coin.price.TestType
import app.databinding.CardImageBinding
import app.decoration.ResourceCallback
import com.bumptech.glide.RequestBuilder as GlideRequest
import com.bumptech.glide.RequestManager as GlideRequests
import app.utils.TextFilterUtils.containsContentPayload
import app.utils.TextFilterUtils.containsPayloadKey
import app.ui.GroupItemHolder
import app.ui.ShopItemHolder
import app.ui2.EventLiveData
import app.util.imageResId
import avatar.select.diff.ListItemDiffCallback
import uidata.GroupItem
import uidata.ItemExtra
import uidata.ItemState
import uidata.ElementEntry as ListItem
import uidata.ShopItem
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter

/**
 * viewModel and pageType go into every ResourceCallback, and pageType also keys the load event in
 * viewModel.attributeSetMap, so each adapter instance serves exactly one page.
 */
class ElementAdapter(
    private val viewModel: AvatarViewModel,
    private val pageType: String
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback) {

    /**
     * Pose rows get TYPE_GROUP; any other content falls back to TYPE_SHOP.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).content) {
            is GroupItem -> TYPE_GROUP
            is ShopItem -> TYPE_SHOP
            else -> TYPE_SHOP
        }
    }

    /**
     * An unknown view type falls back to a shop holder, which matches the fallback in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GROUP -> GroupItemHolder(
                CardImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            TYPE_SHOP -> ShopItemHolder.create(parent)
            else -> ShopItemHolder.create(parent)
        }
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below; this abstract
     * member only has to exist.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The entry splits into its row content and a selection pair, and that pair splits again
        // into the row's ItemState and ItemExtra.
        val (content, sel) = getItem(position)
        val (state, extra) = sel
        // Binding needs the holder and the content to be of the same kind; a pose row in a shop
        // holder, or the reverse, binds nothing at all.
        if (holder is GroupItemHolder && content is GroupItem) {
            // The request for the top row's image is queued at HIGH priority; every other row uses
            // NORMAL.
            val firstItem = position == 0
            // State and extra are stored on the holder before any payload check, so they stay
            // current even when no section below is redrawn.
            holder.state = state
            holder.extra = extra
            if (containsPayloadKey("PAYLOAD_SELECTOR", payloads)) {
                holder.binding.imageTwo.visibility = if (holder.state == ItemState.SELECTED) View.VISIBLE else View.GONE
                holder.binding.cardView.setCardBackgroundColor(
                    if (holder.state == ItemState.SELECTED) ResourcesCompat.getColor(holder.itemView.resources, R.color.colorAccent, null) else Color.WHITE
                )
            }
            // The price bar is hidden for NO_PRICE. The end image shows only for FREE, and the
            // start image and label show only for PRICE_COIN. The divider and extra image are
            // hidden in every case, and the label text is set from the computed coin cost even
            // when the label is hidden.
            if (containsPayloadKey("PAYLOAD_PRICE", payloads)) {
                holder.binding.includedBar.root.visibility = if (holder.extra == ItemExtra.NO_PRICE) View.GONE else View.VISIBLE
                holder.binding.includedBar.divider.visibility = View.GONE
                holder.binding.includedBar.imageEnd.visibility = if (holder.extra == ItemExtra.FREE) View.VISIBLE else View.GONE
                holder.binding.includedBar.imageExtra.visibility = View.GONE
                holder.binding.includedBar.imageStart.visibility = if (holder.extra == ItemExtra.PRICE_COIN) View.VISIBLE else View.GONE
                holder.binding.includedBar.label.visibility = if (holder.extra == ItemExtra.PRICE_COIN) View.VISIBLE else View.GONE
                holder.binding.includedBar.label.text =
                    PriceUtils.getInstance().getPrice(content.item.priceInfo, TestType.TEST_POSE_TYPE, null).cost.toString()
            }

            // holder.item is cleared before the cover load starts, and the request's
            // ResourceCallback receives the holder and content together with viewModel and
            // pageType.
            if (containsContentPayload(payloads)) {
                holder.item = null
                ((Glide.with(holder.binding.imageEnd) as GlideRequests)
                    .load(content.coverImage)
                    .priority(if (firstItem) Priority.HIGH else Priority.NORMAL)
                    .X(DiskCacheStrategy.AUTOMATIC)
                    .u(DownsampleStrategy.FIT_CENTER, FitCenter(), true) as GlideRequest<Drawable>)
                    .c0(2131233014)
                    .U(ResourceCallback(viewModel, pageType, holder, content, 3))
                    .into(holder.binding.imageEnd)
            }
            // bind runs on every call, whatever the payloads hold.
            holder.bind(viewModel, content)
            val iconResId = content.item.imageResId()
            // A result of zero or below means no icon. The drawable is then cleared so that a
            // recycled card does not keep the previous row's icon.
            if (iconResId > 0) {
                holder.binding.imageThree.setImageResource(iconResId)
            } else {
                holder.binding.imageThree.setImageDrawable(null)
            }
        } else if (holder is ShopItemHolder && content is ShopItem) {
            val firstItem = position == 0
            holder.state = state
            // Shop rows have no price bar, so only the selection marker depends on a payload key
            // here.
            if (containsPayloadKey("PAYLOAD_SELECTOR", payloads)) {
                holder.binding.secondIcon.visibility = if (holder.state == ItemState.SELECTED) View.VISIBLE else View.GONE
            }
            if (containsContentPayload(payloads)) {
                holder.item = null
                // The row with id 0 shows the cached decoration image, loaded with RESOURCE disk
                // caching, no animation and a ResourceCallback of kind 2. Every other row is a
                // plain colour: its Glide request is cleared first, so an earlier image load on
                // this recycled view cannot land over the colour.
                if (content.item.id == 0) {
                    (Glide.with(holder.binding.firstIcon) as GlideRequests)
                        .load(DecorationLoader.getPath())
                        .priority(if (firstItem) Priority.HIGH else Priority.NORMAL)
                        .X(DiskCacheStrategy.RESOURCE)
                        .c0(2131099822)
                        .W()
                        .U(ResourceCallback(viewModel, pageType, holder, content, 2))
                        .into(holder.binding.firstIcon)
                } else {
                    (Glide.with(holder.binding.firstIcon) as GlideRequests).clear(holder.binding.firstIcon)
                    // A string that Color.parseColor rejects, such as "xyz", gives black. A string
                    // such as "#ffffff" equals Color.WHITE and takes the grey case below.
                    val backgroundColor = try {
                        Color.parseColor(content.item.color)
                    } catch (e: IllegalArgumentException) {
                        Color.BLACK
                    }
                    // A white background is shown as light grey so it stays visible.
                    holder.binding.firstIcon.setBackgroundColor(
                        if (backgroundColor == Color.WHITE) Color.parseColor("#f9f9f9") else backgroundColor
                    )
                    // The adapter posts the page's load event itself, creating the EventLiveData
                    // if the fragment has not yet done so; holder.item is then set to the row
                    // right away.
                    viewModel.attributeSetMap.getOrPut(pageType) { EventLiveData() }.postValue(Unit)
                    holder.item = content
                }
            }
            // bind runs for shop rows too, whatever the payloads hold.
            holder.bind(viewModel, content)
        }
    }

    companion object {
        /**
         * Only the difference between the two values matters: getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        private const val TYPE_GROUP = 100
        private const val TYPE_SHOP = 101
    }
}

// Glide's request members under their shrunk names: disk cache strategy, the fit-center
// scale-only transform (BaseRequestOptions.scaleOnlyTransform, package-private: its public steps),
// placeholder, listener and no animation.
private fun <T> GlideRequest<T>.X(strategy: com.bumptech.glide.load.engine.DiskCacheStrategy) = diskCacheStrategy(strategy)
/**
 * Downsamples first, then applies the transformation with transform when required is true and with
 * optionalTransform otherwise; the cover load passes true.
 */
private fun <T> GlideRequest<T>.u(
    strategy: com.bumptech.glide.load.resource.bitmap.DownsampleStrategy,
    transformation: com.bumptech.glide.load.Transformation<android.graphics.Bitmap>, required: Boolean
) = downsample(strategy).let { if (required) it.transform(transformation) else it.optionalTransform(transformation) }
/**
 * The resource id is passed straight to Glide as the placeholder shown while the load runs.
 */
private fun <T> GlideRequest<T>.c0(resourceId: Int) = placeholder(resourceId)
/**
 * The cast is unchecked, so a listener built for another resource type is not rejected at this
 * point.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> GlideRequest<T>.U(listener: com.bumptech.glide.request.RequestListener<*>) =
    listener(listener as com.bumptech.glide.request.RequestListener<T>)
private fun <T> GlideRequest<T>.W() = dontAnimate()

/** The row's pose or background. */
private val ListItem.content get() = element

/** The pose row's cover: its sticker rendered with the row's avatar. */
private val GroupItem.coverImage
    get() = app.sticker.source.StickerSourceFactory.createStickerSource(item, avatarInfo as app.clothes2.ClothesSelectionState)

/** The pose cell's cover image (the card's first image; the second marks selection, the third is the icon). */
private val CardImageBinding.imageEnd get() = imageOne

/** The current decoration background's cached image (the item with id 0 shows it). */
private fun DecorationLoader.getPath() = getDecorationCachePath()

/** A pose's coin price as the price bar shows it. */
private fun PriceUtils.getInstance() = this
/**
 * Delegates to calculatePrice; the price bar passes a null id.
 */
private fun PriceUtils.getPrice(raw: mobi.elmerio.libmoji.data.RawPriceInfo, type: TestType, id: String?) = calculatePrice(raw, type, id)
private val app.coin.price.PriceInfo.cost get() = coins
