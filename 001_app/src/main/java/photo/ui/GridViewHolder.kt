package photo.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bitmap.CenterCropTransform
import bitmap.RoundedCornersTransform
import request.CacheSignature
import app.avatar4.ScreenUtils

/** Grid cell holder. */
abstract class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val thumbnail: ImageView = view.findViewById(R.id.photo)

    init {
        view.findViewById<TextView>(R.id.title)
    }

    val transform = CacheSignature()
        .transform(CenterCropTransform(), RoundedCornersTransform(ScreenUtils.dp(8))) as CacheSignature

    val itemWidth: Int
    val itemHeight: Int

    init {
        // Three columns, each with spacing on both sides.
        val spacing = ScreenUtils.dp(8)
        // Six spacings cover both sides of three columns; e.g. 1080px width, 8dp = 24px: (1080 -
        // 144) / 3 = 312.
        itemWidth = (ScreenUtils.screenWidth() - spacing * 6) / 3
        // Two stacked cells plus one gap; at 312 and 24 this gives 648.
        itemHeight = itemWidth * 2 + spacing
    }
}
