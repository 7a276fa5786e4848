/*
 * Yields the DialogViewModelHolder's viewModelFactory as factory producer for
 * SecondFragmentViewModelSupplier's TaskStateViewModel.
 */
package app.rewardvideo

import androidx.lifecycle.ViewModelProvider

class HolderViewModelSupplier(
    private val host: DialogViewModelHolder
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = host.viewModelFactory
}
