/*
 * Returns the activity's defaultViewModelProviderFactory each time it is invoked, so it can be
 * passed where a function supplying a factory is expected.
 */
package app.decoration3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
