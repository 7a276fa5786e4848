/*
 * Returns the activity's default view model factory each time it is invoked.
 */
package app.cart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val receiver: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = receiver.defaultViewModelProviderFactory
}
