package observers

import app.loading.LoadingController

/**
 * Observes a page's "shown" flag (ItemListFragment, kind 3): true once a cell of the page was
 * shown, which hides the loading view; anything else keeps the page's loading state on screen.
 */
class LoadingStateCallback(val controller: LoadingController, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        controller.onStateChange(value != true)
        return Unit
    }
}
