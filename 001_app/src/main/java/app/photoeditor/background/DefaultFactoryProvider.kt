/*
 * Supplies the given activity's default ViewModel factory on each call, wherever a
 * factory-producing lambda is expected.
 */
package app.photoeditor.background

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
