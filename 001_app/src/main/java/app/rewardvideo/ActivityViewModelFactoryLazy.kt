/*
 * Yields the activity's default factory on each call, the factory producer for
 * RewardVideoActivityHolder's lazy RewardVideoViewModel.
 */
package app.rewardvideo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLazy(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
