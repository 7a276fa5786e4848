/*
 * Each call returns the activity's current default view model factory.
 */
package app.cart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(val receiver: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = receiver.defaultViewModelProviderFactory
}
