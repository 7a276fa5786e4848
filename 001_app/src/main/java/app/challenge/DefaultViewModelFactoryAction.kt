/*
 * Hands out the activity's default ViewModelProvider.Factory, reading it at each invoke rather
 * than at construction.
 */
package app.challenge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryAction(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = activity.defaultViewModelProviderFactory
        return factory
    }
}
