/*
 * Yields the activity holder's SavedStateViewModelFactory, which ViewModelSupplier uses for the
 * activity's TaskStateViewModel.
 */
package app.rewardvideo

import androidx.lifecycle.ViewModelProvider

class HostStateFactorySupplier(
    private val host: RewardVideoActivityHolder
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = host.factory
}
