/*
 * Returns the given activity's default ViewModelProvider.Factory on every call, reading it fresh
 * rather than storing it at construction.
 */
package app.photoedit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
