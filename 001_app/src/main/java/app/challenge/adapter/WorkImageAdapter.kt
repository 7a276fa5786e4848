/*
 * Shows each work item's image by loading its worksUrl into the row's image view, with a
 * placeholder until the load completes.
 */
package app.challenge.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData

class WorkImageAdapter(
    layoutResId: Int,
    items: Collection<Any?>? = null,
    mode: Int = 0
) : GiftListAdapter(layoutResId, items, mode) {

    override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        val data = items[position] as WorkItemData
        // Glide's into replaces any load already tied to this view, so a rebound row does not end
        // up showing the previous item's image.
        val imageView = holder.containerView.findViewById<AppCompatImageView>(2131362764)
        // The raw worksUrl is loaded directly, unlike WorkItemAdapter, which loads a preview key.
        val request = Glide.with(imageView)
            .asDrawable()
            .load(data.worksUrl)
            .placeholder(2131233132)
        (request as RequestBuilder<*>).into(imageView)
    }
}
