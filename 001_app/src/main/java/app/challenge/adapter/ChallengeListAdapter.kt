/*
 * Binds challenge cards in a list. Each bind fills the title and description. It shows a countdown
 * only when the type is not "photo" or "pose". It resets the cover to a placeholder before Glide
 * loads the real one. It picks a rounded background from the card's place in the list and sends
 * taps to the listener.
 */
package app.challenge.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.avatar4.ScreenUtils
import app.challenge.ImageRequestListener
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import listener.ItemListener
import app.ui.util.ViewUtils
import challenge.photo.ChallengePhotoUtils
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData

class ChallengeListAdapter : GiftListAdapter(R.layout.item_challenge_card) {

    /**
     * This field is lateinit, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ItemListener<ChallengeItemData>

    override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position] as ChallengeItemData

        val titleTv = holder.itemView.findViewById<AppCompatTextView>(R.id.challenge_item_title)
        titleTv.text = item.title

        val descTv = holder.itemView.findViewById<AppCompatTextView>(R.id.challenge_item_desc)
        descTv.text = item.description

        if (item.challengeType == "photo" || item.challengeType == "pose") {
            holder.itemView.findViewById<AppCompatTextView>(R.id.challenge_item_count_down).visibility = View.GONE
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.challenge_item_count_down).visibility = View.VISIBLE
            // endTime is multiplied by 1000 before countdownText reads it, so an endTime of 90 is
            // passed as 90000.
            val time = item.endTime * 1000
            val countdownTv =
                holder.itemView.findViewById<AppCompatTextView>(R.id.challenge_item_count_down)
            countdownTv.text = ChallengePhotoUtils.countdownText(item.state, time)
        }

        holder.itemView.findViewById<AppCompatImageView>(R.id.challenge_item_img).apply {
            // Setting the placeholder first keeps a recycled holder from showing the previous
            // card's cover while the new one loads.
            setImageResource(R.drawable.challenge_item_holder_bg)
            visibility = View.VISIBLE
        }

        Glide.with(holder.itemView.findViewById<AppCompatImageView>(R.id.challenge_item_img))
            .asBitmap()
            .load(item.coverUrl)
            .override(ScreenUtils.screenWidth() - ScreenUtils.dpToPx(32))
            .into(ImageRequestListener(holder, 1))
        // Position 0 is matched first, so a one-item list gets the fully rounded background and
        // never reaches the last-position branch. With three items the cards get top, middle and
        // bottom.
        when (position) {
            0 -> {
                // top position
                if (items.size == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_big_round)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_top_round)
                }
            }

            items.size - 1 -> {
                // last position
                holder.itemView.setBackgroundResource(R.drawable.bg_bottom_round)
            }

            else -> {
                holder.itemView.setBackgroundResource(R.drawable.bg_middle_no_round)
            }
        }
        ViewUtils.bindClick(holder.itemView) {
            listener.onItemClick(item)
        }
    }
}
