/*
 * Forwards a page action to the fragment's view model: 1 calls purchase, and every other value
 * posts a one-shot Event to the close, terms, privacy or restore source.
 */
package app.paywall

import kotlin.jvm.internal.Lambda
import app.avatar4.Event

class SubscribeFragmentAction(
    val fragment: SubscribeFragment,
    val action: Int
) : Lambda<Unit>(0), () -> Unit{
    override fun invoke() {
        when (action) {
            0 -> fragment.viewModel.closeSource.setValue(Event(Unit))
            1 -> fragment.viewModel.purchase()
            2 -> fragment.viewModel.termsSource.setValue(Event(Unit))
            3 -> fragment.viewModel.privacyPolicySource.setValue(Event(Unit))
            else -> fragment.viewModel.restoreSource.setValue(Event(Unit))
        }
    }


}
