package app.paywall2

import app.avatar4.Event
import kotlin.jvm.functions.Function0

class ClickListener(val fragment: SubscriptionFragment, val kind: Int) : Function0<Any> {

    override fun invoke(): Any{
        when (kind) {
            // Every kind except 1 posts an Event wrapping Unit. Any kind above 3 falls through to
            // the privacy event.
            0 -> {
                val a = Unit
                fragment.viewModel.closeEvent.l(Event(a))
                return a
            }
            1 -> {
                // Kind 1 calls purchase directly instead of posting an event.
                fragment.viewModel.purchase()
                return Unit
            }
            2 -> {
                val a = Unit
                fragment.viewModel.restoreEvent.l(Event(a))
                return a
            }
            3 -> {
                val a = Unit
                fragment.viewModel.termsEvent.l(Event(a))
                return a
            }
            else -> {
                val a = Unit
                fragment.viewModel.privacyEvent.l(Event(a))
                return a
            }
        }
    }
}
