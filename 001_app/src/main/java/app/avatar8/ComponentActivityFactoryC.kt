/*
 * Returns the activity's default ViewModel provider factory on each call, typed as
 * ViewModelProvider.Factory so it fits a factory-producer parameter.
 */
package app.avatar8

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentActivityFactoryC(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
