package app.callback

/**
 * Told by an AdapterLoadingView when its retry prompt is tapped and the page load starts again.
 */
interface PageCallback {
    fun onLoadStart()
}
