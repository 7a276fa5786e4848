/*
 * Runs one paywall action on the owning fragment's view model, chosen by num: 0 close, 1 purchase,
 * 2 terms, 3 privacy policy.
 */
package app.paywall2

import app.avatar4.Event
import kotlin.jvm.internal.Lambda

class SubscriptionAction(private val owner: SubscriptionFragment2, private val num: Int) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val model = owner.viewModel
        when(num) {
            0 -> {
                model.closeSource.setValue(Event(Unit))
            }
            1 -> {
                model.purchase()
            }
            2 -> {
                model.termsSource.setValue(Event(Unit))
            }
            3 -> {
                model.privacyPolicySource.setValue(Event(Unit))
            }
            else -> {
                // Any num outside 0 to 3, negatives included, posts the restore event.
                model.restoreSource.setValue(Event(Unit))
            }
        }
    }
}
