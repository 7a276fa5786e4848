/*
 * Invoked with Boolean true, calls resetAdapter on the fragment; null, false or other values do
 * nothing.
 */
package app.photoeditor.background

class PhotoToolsRefreshCallbackAlt(private val fragment: PhotoToolsFragment) : (Any?) -> Unit {
    override fun invoke(refreshed: Any?) {
        if (refreshed == true) {
            fragment.resetAdapter()
        }
    }
}
