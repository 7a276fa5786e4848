/*
 * Binds decoration style items into price-tagged cells of a RecyclerView list. ListAdapter diffs
 * submitted lists with DecorationStyleDiff, and binding happens in the payload overload. Each bind
 * first gives the holder its item and the adapter's shared successSet. It then redraws the
 * selection and price badges when a state payload is present, and reloads the picture through
 * Glide when a content payload is present. The holder reads successSet, keyed by the content id as
 * a string, to decide whether the cell is clickable and may show as selected.
 */
package decoration.style

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils
import app.coin.price.PriceUtils
import app.core.AppHelpers
import app.databinding.PriceBindingBase
import app.decoration.ResourceCallback
import app.selrodex.GlideRequestManager
import app.request.ImageRequestOptions
import app.transform.CenterCropTransform
import app.transform.RoundedCornersTransform
import app.ui.recyclerfx.ClothesStyleListener
import app.utils.containsContentPayload
import app.utils.containsStatePayload
import app.view.onClick
import com.bumptech.glide.Glide

class DecorationStyleAdapter(
    val listener: ClothesStyleListener,
) : ListAdapter<DecorationStyleUIData, RecyclerView.ViewHolder>(DecorationStyleDiff) {

    /**
     * Shared by every holder and handed to each ResourceCallback; entries are content ids as
     * strings, so id 7 is found as "7".
     */
    val successSet = LinkedHashSet<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DecorationStyleViewHolder(
            PriceBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the payload overload.
        val vh = holder as DecorationStyleViewHolder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val vh = holder as DecorationStyleViewHolder
        val style = getItem(position)!!

        // item and successSet must be set before bindClick, which does nothing while either is
        // null.
        vh.item = style
        vh.successSet = successSet
        // Runs on every bind, whatever the payloads, so clickability follows successSet even when
        // neither branch below runs.
        vh.bindClick(listener)

        // The selection background is redrawn first, then the price badges and the mask.
        if (payloads.containsStatePayload()) {
            vh.bindSelectionBackground()

            val item = vh.item
            if (item != null) {
                val state = item.decorationStyleState
                // The free badge picture depends only on isVip; whether it shows is decided below.
                if (state.priceInfo.isVip) {
                    vh.free.setImageResource(2131231327)
                } else {
                    vh.free.setImageResource(2131231067)
                }

                // While the initial load runs only the loading view shows, whatever the price
                // type.
                if (state.isInitLoading) {
                    vh.loading.isVisible = true
                    vh.vip.isVisible = false
                    vh.free.isVisible = false
                    vh.coin.isVisible = false
                    vh.price.isVisible = false
                } else {
                    // Price type by enum order; orders 0 and 3 depend on whether the style has an id.
                    when (state.priceType.ordinal) {
                        // Coin price: PriceUtils fills the price text and coin icon from
                        // priceInfo.
                        1 -> {
                            vh.loading.isVisible = false
                            vh.vip.isVisible = false
                            vh.free.isVisible = false
                            vh.coin.isVisible = true
                            vh.price.isVisible = true
                            PriceUtils.bindPrice(state.priceInfo, vh.price, vh.coin, 2131231669, 2131231298)
                        }
                        2 -> {
                            vh.loading.isVisible = false
                            vh.vip.isVisible = true
                            vh.free.isVisible = false
                            vh.coin.isVisible = false
                            vh.price.isVisible = false
                        }
                        4, 5 -> {
                            vh.loading.isVisible = false
                            vh.vip.isVisible = false
                            vh.free.isVisible = true
                            vh.coin.isVisible = false
                            vh.price.isVisible = false
                        }
                        0, 3 -> {
                            // A style with id 0 shows no badge at all; any other id shows the free
                            // badge.
                            if (item.decorationStyleContent.id == 0) {
                                vh.loading.isVisible = false
                                vh.vip.isVisible = false
                                vh.free.isVisible = false
                                vh.coin.isVisible = false
                                vh.price.isVisible = false
                            } else {
                                vh.loading.isVisible = false
                                vh.vip.isVisible = false
                                vh.free.isVisible = true
                                vh.coin.isVisible = false
                                vh.price.isVisible = false
                            }
                        }
                    }
                }
            }

            val selectableItem = vh.item
            if (selectableItem != null) {
                // The mask covers cells that are not selectable, and a tap on it runs
                // StyleSupplier.FIRST, which shows a toast.
                vh.enableMask.isVisible = !selectableItem.decorationStyleState.isSelectable
                vh.enableMask.onClick(StyleSupplier.FIRST)
            }
        }

        if (payloads.containsContentPayload()) {
            val style = vh.item
            val successSet = vh.successSet
            if (style != null && successSet != null) {
                val ret = vh.ivItem
                val glide = Glide.with(ret) as GlideRequestManager
                val c = style.decorationStyleContent
                val i = c.icon
                var n: Any
                // The two home images load from bundled resources; any other icon name becomes a
                // preview URL built from the content id and the name.
                if (i == "wall_home.webp") {
                    n = 2131233210
                } else if (i == "floor_home.webp") {
                    n = 2131231247
                } else {
                    n = AppHelpers.buildPreviewIconUrl(c.id, i)
                }
                // Shows a placeholder until loaded and crops to centre with corners rounded by 14
                // dp converted to pixels. It reports the load result to ResourceCallback along
                // with successSet, the item, holder, content and listener.
                glide.load(n).c0(2131233014)
                        .V(
                            ImageRequestOptions()
                                .transform(CenterCropTransform(), RoundedCornersTransform(ScreenUtils.dpToPx(14)))
                        )
                        .U(ResourceCallback(successSet as LinkedHashSet<String>, style, vh, c, listener))
                        .L(ret)
            }
        }
    }


}

// Glide's request calls under the shrunk names this adapter uses: placeholder, apply, listener, into.
private fun com.bumptech.glide.RequestBuilder<*>.c0(resourceId: Int) = placeholder(resourceId)
private fun com.bumptech.glide.RequestBuilder<*>.V(options: com.bumptech.glide.request.BaseRequestOptions<*>) = apply(options)
@Suppress("UNCHECKED_CAST")
private fun com.bumptech.glide.RequestBuilder<*>.U(listener: com.bumptech.glide.request.RequestListener<*>) =
    (this as com.bumptech.glide.RequestBuilder<Any>).listener(listener as com.bumptech.glide.request.RequestListener<Any>)
private fun com.bumptech.glide.RequestBuilder<*>.L(view: android.widget.ImageView) = into(view)
