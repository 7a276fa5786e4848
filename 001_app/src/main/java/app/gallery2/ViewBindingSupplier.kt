/*
 * Returns the fragment's viewModelFactory each time it is invoked.
 */
package app.gallery2

internal class ViewBindingSupplier(private val fragment: GalleryFragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.viewModelFactory
    }
}
