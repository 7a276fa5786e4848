/*
 * Returns the given activity's default ViewModel factory each time it is invoked, acting as a
 * factory-supplying lambda.
 */
package app.photoeditor.background

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
