/*
 * Supplies the activity's default ViewModel factory on demand, so it can be passed wherever a
 * no-argument function returning a factory is expected.
 */
package app.ui.pk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
