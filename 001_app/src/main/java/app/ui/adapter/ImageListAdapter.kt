package app.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import com.bumptech.glide.Glide

/**
 * Pages of image files: each item is a path loaded into the page's work image view, as
 * WorkImageAdapter does for work urls.
 */
class ImageListAdapter(layoutResId: Int) : GiftListAdapter(layoutResId, null, 0) {

    override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        val path = items[position] as String
        val imageView = holder.containerView.findViewById<AppCompatImageView>(2131362764)
        Glide.with(imageView).load(path).into(imageView)
    }
}
