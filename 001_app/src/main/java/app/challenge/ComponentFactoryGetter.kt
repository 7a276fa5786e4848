/*
 * Wraps an activity as a no-argument function that returns its default ViewModelProvider.Factory
 * each time it is invoked.
 */
package app.challenge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentFactoryGetter(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
