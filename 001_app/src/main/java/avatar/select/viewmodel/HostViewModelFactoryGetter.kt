/*
 * Supplies the given activity's default ViewModel factory each time it is invoked.
 */
package avatar.select.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HostViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
