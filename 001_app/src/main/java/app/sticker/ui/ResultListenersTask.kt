package app.sticker.ui

/**
 * Posted by the one-shot result controller (type 18) once its result is set: hands the result to
 * each listener the controller holds in extra.
 */
class ResultListenersTask(private val controller: StickerPageController, private val result: Boolean?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val listeners = controller.extra as Collection<*>? ?: return
        for (listener in listeners) {
            (listener as (Boolean?) -> Any?).invoke(result)
        }
    }
}
