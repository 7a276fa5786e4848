/*
 * Gives ViewModelLazy the activity's default view model provider factory, read each time it is
 * invoked.
 */
package app.shoppingcart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
