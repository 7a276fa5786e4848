/*
 * Supplies the owning fragment's viewModelFactory on every invoke, as a zero-argument lambda
 * producing a factory.
 */
package app.paywall2

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class OwnerAccessor(private val owner: SubscriptionFragment2) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.viewModelFactory
    }
}
