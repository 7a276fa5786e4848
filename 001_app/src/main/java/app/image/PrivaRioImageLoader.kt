package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem

/** Loads a photo booth item's preview into a preview page (PrivaRioPreviewFragment). */
object PrivaRioImageLoader {
    /** A missing item leaves the view cleared. */
    @JvmStatic
    fun load(view: ImageView, item: PrivaRioItem?) {
        Glide.with(view).load(item?.previewUrl).into(view)
    }
}
