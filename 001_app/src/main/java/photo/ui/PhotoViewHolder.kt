/*
 * Abstract base holder that looks up its preview image and name label once at creation and keeps a
 * rounded, center-cropped request setup for loading thumbnails.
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

/** Base photo grid item holder. */
abstract class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val thumbnail: ImageView = view.findViewById(R.id.preview)

    val label: TextView = view.findViewById(R.id.name)

    init {
        view.findViewById<TextView>(R.id.title)
    }

    /**
     * The corners here are 10 dp, against 8 dp in the grid and overlay holders.
     */
    val imageTransform = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp(10))) as RequestOptions
}
