package tasks

/** Runs a callback of its owner; kind picks which (the owner is run when it is a Runnable). */
class CallbackRunnable(private val owner: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (owner as? Runnable)?.run()
    }
}
