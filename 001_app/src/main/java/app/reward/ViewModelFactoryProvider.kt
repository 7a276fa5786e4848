/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, reading it at call time
 * rather than at construction.
 */
package app.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
