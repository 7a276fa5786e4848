package app.challenge.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.ads.AdManager
import app.clothes.ui2.MultiCallback
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.listing.BackgroundImageItem
import app.pager.PagerStateListener
import mobi.elmerio.selvolix.R

/**
 * Holders are left unclickable here; the unlock mask image and its callbacks are handled through
 * AdManager.bindImage instead.
 */
class ClickableListAdapter(
    layoutId: Int,
    data: Collection<BackgroundImageItem?>?,
    flags: Int,
) : GiftListAdapter(layoutId, data, flags) {
    /**
     * Must be assigned before any code reads it; it is a lateinit with no default.
     */
    lateinit var callback: PagerStateListener

    override fun onBindItemHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        holder.itemView.isClickable = false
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
