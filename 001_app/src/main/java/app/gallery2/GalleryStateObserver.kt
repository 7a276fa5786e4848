package app.gallery2

import androidx.lifecycle.Observer
import app.avatar5.AvatarGalleryDataInfo

/** Shows the gallery model's rows in the sheet's list. */
class GalleryStateObserver(private val fragment: GalleryFragment, private val kind: Int) :
    Observer<List<AvatarGalleryDataInfo>> {
    override fun onChanged(value: List<AvatarGalleryDataInfo>) {
        fragment.submitRows(value)
    }
}
