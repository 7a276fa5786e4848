package app.photoedit

import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity

/**
 * Returns the activity's viewModelFactory, read on every call rather than captured.
 */
class PhotoEditFieldSupplier(private val activity: PhotoEditActivity) : Function0<Any?> {
    override fun invoke(): Any? = activity.viewModelFactory
}
