/*
 * Behaves the same as ActivityViewModelFactory: each invocation returns the wrapped activity's
 * default view-model provider factory.
 */
package selvolix.select

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryAlt(
    val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
