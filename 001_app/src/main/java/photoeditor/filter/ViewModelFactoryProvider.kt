package photoeditor.filter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the default view model factory of the wrapped activity each time the function is
 * invoked.
 */
internal class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = this.activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
