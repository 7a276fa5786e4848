/*
 * Resets the fragment's grid adapter only when invoked with Boolean true; any other value is
 * ignored.
 */
package app.photoeditor.background

class PhotoToolsRefreshCallback(private val fragment: PhotoToolsFragment) : (Any?) -> Unit {
    override fun invoke(refreshed: Any?) {
        if (refreshed == true) {
            fragment.resetAdapter()
        }
    }
}
