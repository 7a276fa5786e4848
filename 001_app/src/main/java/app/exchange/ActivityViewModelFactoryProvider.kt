/*
 * Supplies a ViewModel factory on demand: each call returns the wrapped activity's default
 * ViewModelProvider factory.
 */
package app.exchange

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
