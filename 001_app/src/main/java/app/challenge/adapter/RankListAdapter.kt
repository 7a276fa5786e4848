/*
 * Binds challenge rank rows. Each row gets an avatar loaded by Glide from the item's image key
 * with rounded-corner options, the entrant's name, a country icon, and a rank badge picked by
 * index. When onItemBound is set, tapping a row runs a kind-0 ClickAction that calls it with this
 * adapter's items and the row's index. Items must be ChallengeRankItemData, since every read casts
 * them.
 */
package app.challenge.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar4.ScreenUtils
import app.dispatch.LoadCallbackDispatcher
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import com.bumptech.glide.request.RequestOptions
import app.ui.util.ViewUtils
import challenge.photo.ChallengePhotoUtils
import loading.LoadListener
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRankItemData

class RankListAdapter : GiftListAdapter(R.layout.item_challenge_rank) {

    var dataSource: LoadListener? = null
    /**
     * Receives the full item list and the tapped index. When this is null, rows are bound without
     * a tap action.
     */
    var onItemBound: ((List<*>, Int) -> Unit)? = null

    /**
     * Options are built on first bind and reused, and must be a RequestOptions for the cast in
     * onBindItemHolder.
     */
    private val glideOptions: Lazy<Any> =
        lazy(GlideOptionsProvider.SMALL_ROUNDED)

    override fun onBindItemHolder(holder: ItemViewHolder, index: Int) {
        val imageView = holder.itemView.findViewById<AppCompatImageView>(R.id.challenge_rank_avatar)
        (imageView.layoutParams as ConstraintLayout.LayoutParams).width = ScreenUtils.screenWidth() / 3
        Glide.with(imageView)
            .load(ChallengePhotoUtils.toPreviewKey((items[index] as ChallengeRankItemData).imageKey))
            .placeholder(R.drawable.challenge_rank_item_avatar)
            .listener(LoadCallbackDispatcher(this, 1))
            .apply(glideOptions.value as RequestOptions)
            .into(imageView)

        holder.itemView.findViewById<AppCompatTextView>(R.id.challenge_rank_item_name).text =
            (items[index] as ChallengeRankItemData).name

        val countryImageView =
            holder.itemView.findViewById<AppCompatImageView>(R.id.rank_item_country)
        Glide.with(countryImageView)
            .load((items[index] as ChallengeRankItemData).countryIconUrl)
            .into(countryImageView)

        onItemBound?.let {
            // ClickAction kind 0 casts the callback to a two-argument function and the payload
            // back to RankListAdapter to read its items.
            ViewUtils.bindClickAction(holder.itemView, ClickAction(index, it, this, 0))
        }

        val targetImageView =
            holder.itemView.findViewById<AppCompatImageView>(R.id.iv_rank_item_index)
        // Only indexes 0 to 9 set a badge; for larger indexes the badge is cleared.
        when (index) {
            0 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_first)
            1 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_second)
            2 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_third)
            3 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_4th)
            4 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_5th)
            5 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_6th)
            6 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_7th)
            7 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_8th)
            8 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_9th)
            // The tenth row, index 9, gets the top icon rather than a numbered one. Clearing the
            // image for later rows also removes a badge left on a recycled holder.
            9 -> targetImageView.setImageResource(R.drawable.icon_challenge_rank_top)
            else -> targetImageView.setImageDrawable(null)
        }
    }
}
