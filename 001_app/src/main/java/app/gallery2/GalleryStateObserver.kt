package app.gallery2

import androidx.lifecycle.Observer
import app.avatar5.AvatarGalleryItem

/** Shows the gallery model's rows (the create-avatar cell, then the avatars) in the sheet's list. */
class GalleryStateObserver(private val fragment: GalleryFragment, private val kind: Int) :
    Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        fragment.submitRows(value as List<AvatarGalleryItem>)
    }
}
