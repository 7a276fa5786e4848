/*
 * Holds one banner row and fills it from a ChallengeItem: the image is loaded by URL at a fixed
 * size or replaced by a placeholder, and the title is shown as HTML or hidden.
 */
package app.vote

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import banner.ChallengeItem
import com.bumptech.glide.Glide
import app.challenge.ImageLoadCallback
import mobi.elmerio.selvolix.R

class BannerViewHolder(view:View) : RecyclerView.ViewHolder(view){
    /**
     * Nullable because findViewById returns null when a layout lacks the id; bind skips whichever
     * view is missing.
     */
    val imageView:ImageView?
    val titleView:TextView?
    init {
        imageView = view.findViewById(R.id.iv_banner)
        titleView = view.findViewById(R.id.tv_banner_title)
    }
    fun bind(item: ChallengeItem, placeholderRes:Int, width:Int, height:Int){
        val imageUrl = item.imageUrl
        if(!TextUtils.isEmpty(imageUrl)){
            imageView?.let {
                val request = Glide.with(it)
                    .asBitmap()
                    .placeholder(placeholderRes)
                    .override(width,height)
                    .load(imageUrl)
                request.into(ImageLoadCallback(it, 1))
            }
        }else{
            // Setting the placeholder directly keeps a recycled holder from showing the previous
            // item's image.
            imageView?.setImageResource(placeholderRes)
        }
        val title = item.title
        if(!TextUtils.isEmpty(title)){
            titleView?.let {
                it.visibility = View.VISIBLE
                it.text = Html.fromHtml(title)
            }
        }else{
            // The text is cleared as well as hidden, so a recycled row carries no stale title.
            titleView?.let {
                it.visibility = View.GONE
                it.text = ""
            }
        }
    }
    companion object{
        const val viewType = 0
    }
}
