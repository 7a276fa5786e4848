/*
 * Turns the kind chosen when the listener is built into one paywall action on the fragment's view
 * model. Close, restore, terms and privacy each post a new Event to their source, while purchase
 * calls the view model directly.
 */
package app.paywall2

import app.avatar4.Event
import kotlin.jvm.functions.Function0

class ClickListener(val fragment: SubscriptionFragment, val kind: Int) : Function0<Any> {

    override fun invoke(): Any{
        // Any kind other than 0 to 3, for example 7, opens the privacy policy.
        when (kind) {
            0 -> {
                val a = Unit
                fragment.viewModel.closeSource.setValue(Event(a))
                return a
            }
            1 -> {
                fragment.viewModel.purchase()
                return Unit
            }
            2 -> {
                val a = Unit
                fragment.viewModel.restoreSource.setValue(Event(a))
                return a
            }
            3 -> {
                val a = Unit
                fragment.viewModel.termsSource.setValue(Event(a))
                return a
            }
            else -> {
                val a = Unit
                fragment.viewModel.privacyPolicySource.setValue(Event(a))
                return a
            }
        }
    }
}
