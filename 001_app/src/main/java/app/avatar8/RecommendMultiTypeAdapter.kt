/*
 * Binds the item cells inside each recommendation section. Each cell gets its image, then either a
 * free state or a price, and the first cell is styled and priced as the discount offer.
 * onBindViewHolder only casts to ItemViewHolder and hands off to onBindItemHolder. items must hold
 * ClothesItem entries, or the cast throws. MultiListAdapter assigns itemClickListener on expanded
 * rows.
 */
package app.avatar8

import android.graphics.Typeface
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.avatar.image.StickerImageLoader
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import challenge.photo.ItemClickListener
import app.clothes.ClothesItem

public class RecommendMultiTypeAdapter(
    val viewModel: RecommendViewModel?
) : GiftListAdapter(2131558561, null, 6) {
    public var itemClickListener: ItemClickListener? = null

    public override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        val item = this.items[position] as ClothesItem
        val view = holder.itemView.findViewById<ImageView>(2131362764)
        OutfitPicker.loadItemImage(item, view, StickerImageLoader(position, 1, holder, this, item))
        val price = CoinViewModel.getInstance().getPrice(item)
        // A free item hides the price text and two images, shows another image and becomes
        // non-clickable. The early return skips the price styling below.
        if (PriceUtils.isFree(price)) {
            holder.itemView.findViewById<AppCompatImageView>(2131362662).setVisibility(8)
            holder.itemView.findViewById<AppCompatTextView>(2131363877).setVisibility(8)
            holder.itemView.findViewById<AppCompatImageView>(2131362788).setVisibility(8)
            holder.itemView.findViewById<AppCompatImageView>(2131362423).setVisibility(0)
            holder.itemView.setClickable(false)
            return
        }
        // Both branches set every view's visibility and the clickable flag, because a recycled
        // holder keeps whatever the previous item left.
        holder.itemView.findViewById<AppCompatImageView>(2131362423).setVisibility(8)
        holder.itemView.findViewById<AppCompatImageView>(2131362662).setVisibility(0)
        holder.itemView.findViewById<AppCompatTextView>(2131363877).setVisibility(0)
        holder.itemView.setClickable(true)
        // only the first item is offered at the discounted price
        val isFirst = position == 0
        // The first cell gets its own text color, font and a visible extra image. Other cells get
        // the regular ones, which must be reset here for recycled holders.
        if (isFirst) {
            holder.itemView.findViewById<AppCompatTextView>(2131363877).setTextColor(holder.itemView.context.resources.getColor(2131100354))
            val typeface = ResourcesCompat.getFont(holder.itemView.context, 2131296256)
            holder.itemView.findViewById<AppCompatTextView>(2131363877).setTypeface(typeface)
            holder.itemView.findViewById<AppCompatImageView>(2131362788).setVisibility(0)
        } else {
            holder.itemView.findViewById<AppCompatTextView>(2131363877).setTextColor(holder.itemView.context.resources.getColor(2131099750))
            val typeface = ResourcesCompat.getFont(holder.itemView.context, 2131296258)
            holder.itemView.findViewById<AppCompatTextView>(2131363877).setTypeface(typeface)
            holder.itemView.findViewById<AppCompatImageView>(2131362788).setVisibility(8)
        }
        val coins = price.coins
        // This uses the same 80 % truncation as the purchase card: 55 coins show 44, and 12 coins
        // show 9 (9.6 cut down).
        val shownPrice = if (isFirst) {
            (coins * 0.8).toInt()
        } else {
            coins
        }
        holder.itemView.findViewById<AppCompatTextView>(2131363877).setText(shownPrice.toString())
    }

    /**
     * Every holder is cast to ItemViewHolder, so this adapter must only ever create that holder
     * type.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.onBindItemHolder(holder as ItemViewHolder, position)
    }
}
