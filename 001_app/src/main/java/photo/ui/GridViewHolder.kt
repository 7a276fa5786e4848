/*
 * Grid cell holder that finds its thumbnail view and fixes the cell size once, at creation, from
 * the screen width.
 */
package photo.ui

import mobi.elmerio.selvolix.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.avatar4.ScreenUtils

/** Grid cell holder. */
open class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val thumbnail: ImageView = view.findViewById(R.id.photo)

    init {
        view.findViewById<TextView>(R.id.title)
    }

    val transform = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp(8))) as RequestOptions

    val itemWidth: Int
    val itemHeight: Int

    init {
        // Three columns, each with spacing on both sides.
        val spacing = ScreenUtils.dp(8)
        // Example: with a 1080 px screen and dp(8) at 24 px, the width is (1080 - 144) / 3 = 312
        // and the height is 312 * 2 + 24 = 648.
        itemWidth = (ScreenUtils.screenWidth() - spacing * 6) / 3
        itemHeight = itemWidth * 2 + spacing
    }
}
