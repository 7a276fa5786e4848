/*
 * Supplies the SubscribeFragment's view model factory as a zero-argument function, read on each
 * call.
 */
package app.paywall

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class SubscribeFragmentGetter(
    val fragment: SubscribeFragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.viewModelFactory
    }
}
