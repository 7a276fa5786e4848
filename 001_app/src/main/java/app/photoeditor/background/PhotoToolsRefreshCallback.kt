package app.photoeditor.background

/**
 * Resets the grid only when the refresh reports true; false leaves it unchanged.
 */
class PhotoToolsRefreshCallback(private val fragment: PhotoToolsFragment) : (Boolean) -> Unit {
    override fun invoke(refreshed: Boolean) {
        if (refreshed) {
            fragment.resetAdapter()
        }
    }
}
