/*
 * Wires reward-video handling into a dialog fragment. A CoinPresenter gets
 * FragmentViewModelSupplier kinds 0, 1 and 2. observeReward registers the loading flag and both
 * event streams on the fragment-scoped RewardVideoViewModel, and startWithInfo passes requests to
 * the presenter.
 */
package app.rewardvideo

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import app.di.BaseApplication
import app.avatar4.EventObserver
import app.coin.ui.CoinPresenter
import app.coin2.SharedViewModel as SharedCoinViewModel

class RewardVideoFragmentHolder(val fragment: DialogFragment) {

    val factory = SavedStateViewModelFactory(BaseApplication.instance, fragment)

    val delegates = CoinPresenter(
        FragmentViewModelSupplier(this, 0),
        FragmentViewModelSupplier(this, 1),
        FragmentViewModelSupplier(this, 2)
    )

    /**
     * Fragment-scoped with the default factory. It resolves to the same instance as the
     * presenter's kind 2 supplier, since both use the same store and class.
     */
    val viewModel: Lazy<RewardVideoViewModel> = fragment.viewModels()

    /**
     * Activity-scoped, so the tracker FragmentEventHandler writes is visible to other fragments of
     * the same activity.
     */
    val sharedViewModel: Lazy<SharedCoinViewModel> = fragment.activityViewModels()

    /**
     * Stays 0 until observeReward runs; FragmentEventHandler compares it with the star count when
     * an event arrives.
     */
    var requestCode: Int = 0

    /** Asks for the reward video of the given info. */
    fun startWithInfo(info: RewardVideoInfo) = delegates.onRequestDone(info)

    fun observeReward(phase: Int, callback: (Boolean) -> Unit) {
        // The presenter's own observers are registered before the view model is observed.
        delegates.observeViewModel()
        val vm = viewModel
        // LoadingObserver forwards only the pair's Boolean to the callback.
        vm.value.rewardCompleted.observe(fragment, LoadingObserver(1, callback))
        vm.value.rewardInfo.observe(fragment, EventObserver(FragmentEventHandler(this, 0)))
        vm.value.rewardError.observe(fragment, EventObserver(FragmentEventHandler(this, 1)))
        // The phase is stored after the observers are registered.
        this.requestCode = phase
    }
}
