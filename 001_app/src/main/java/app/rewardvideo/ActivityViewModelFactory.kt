/*
 * Returns the activity's default view-model factory on each call; ViewModelSupplier uses it as a
 * ViewModelLazy factory producer.
 */
package app.rewardvideo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
