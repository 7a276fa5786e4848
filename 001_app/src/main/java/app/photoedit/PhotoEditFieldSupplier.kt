/*
 * Hands out the PhotoEditActivity's factory as a ViewModelProvider.Factory, reading the property
 * anew on every invocation.
 */
package app.photoedit

import androidx.lifecycle.ViewModelProvider
import mobi.elmerio.selvolix.photoeditor.photoedit.PhotoEditActivity

class PhotoEditFieldSupplier(private val activity: PhotoEditActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.factory
}
