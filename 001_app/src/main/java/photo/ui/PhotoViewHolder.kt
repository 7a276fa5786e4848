package photo.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bitmap.CenterCropTransform
import bitmap.RoundedCornersTransform
import request.CacheSignature
import app.avatar4.ScreenUtils

/** Base photo grid item holder. */
abstract class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once per holder so binding does not repeat the view search for every item.
     */
    val thumbnail: ImageView = view.findViewById(R.id.preview)

    val label: TextView = view.findViewById(R.id.name)

    init {
        view.findViewById<TextView>(R.id.title)
    }

    /**
     * Center crop runs before rounding, so corners are cut from the cropped image, not the raw
     * bitmap.
     */
    val imageTransform = CacheSignature()
        .transform(CenterCropTransform(), RoundedCornersTransform(ScreenUtils.dp(10))) as CacheSignature
}
