package app.sync2

/** Takes a failure that needs no details (HomeUiAction mode 19 calls it). */
fun interface ErrorHandler {
    fun handleError()
}
