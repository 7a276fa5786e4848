/*
 * Forwards a Producer to the view model's onItemClick when invoked; both kind branches make that
 * same call, so kind changes nothing.
 */
package app.list

import app.diy.sticker.ZalbeTecViewModel
import app.state.Producer

class EventDispatchTask(
    val dispatcher: ZalbeTecViewModel,
    val event: Producer,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                dispatcher.onItemClick(event)
            }
            else -> {
                dispatcher.onItemClick(event)
            }
        }
    }
}
