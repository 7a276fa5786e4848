/*
 * Each invoke returns the activity's defaultViewModelProviderFactory, so the activity can serve as
 * a factory supplier.
 */
package app.game.syvinex

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
