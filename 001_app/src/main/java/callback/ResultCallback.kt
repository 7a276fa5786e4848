package callback

/**
 * Completion of a profile request (CoinPresenter): run once the reply [value] is saved; it hands
 * the reply to the request's own callback, held in the presenter's coinView.
 */
open class ResultCallback(val owner: Any?, val value: String?) : Runnable {
    override fun run() {
        ((owner as? app.coin.ui.CoinPresenter)?.coinView as? ResultCallback)?.onSuccess(value)
    }

    /** The request succeeded with [reply]. */
    open fun onSuccess(reply: String?) {}

    /** The request failed with [code] and [message]. */
    open fun onError(code: Int, message: String?) {}
}
