package imagebinding

import android.widget.ImageView
import app.resource.meta.BackgroundImageItem
import com.bumptech.glide.Glide

/** Shows a picked photo's thumbnail in a picker cell. */
fun bindImage(view: ImageView, item: Any?) {
    Glide.with(view).load((item as BackgroundImageItem).thumbnailUrl).into(view)
}
