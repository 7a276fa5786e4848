/*
 * Wraps an activity as a no-argument function that returns that activity's default ViewModel
 * factory each time it is called.
 */
package app.photo.preview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val activity: ComponentActivity) :
        () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
