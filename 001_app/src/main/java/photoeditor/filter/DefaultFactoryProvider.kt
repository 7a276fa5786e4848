/*
 * Hands out the activity's default view model factory, read afresh from the activity each time the
 * function is called.
 */
package photoeditor.filter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = this.activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
