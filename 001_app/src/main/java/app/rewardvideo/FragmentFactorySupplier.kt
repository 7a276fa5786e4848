/*
 * Yields the holder's SavedStateViewModelFactory as factory producer for the fragment's
 * TaskStateViewModel.
 */
package app.rewardvideo

import androidx.lifecycle.ViewModelProvider

class FragmentFactorySupplier(
    private val host: RewardVideoFragmentHolder
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = host.factory
}
