package app.view.layout

/** Takes an index posted to it later (SwitchRunnable kind 0). */
interface IndexReceiver {
    fun receive(index: Int)
}
