package app.photoeditor.background

/**
 * Same as PhotoToolsRefreshCallback: a false result leaves the grid untouched.
 */
class PhotoToolsRefreshCallbackAlt(private val fragment: PhotoToolsFragment) : (Boolean) -> Unit {
    override fun invoke(refreshed: Boolean) {
        if (refreshed) {
            fragment.resetAdapter()
        }
    }
}
