/*
 * Builds a SavedStateViewModelFactory over the application and fragment, a CoinPresenter fed three
 * suppliers indexed 0 to 2, and a fragment-scoped RewardVideoViewModel, then observe subscribes
 * them all.
 */
package app.rewardvideo

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import app.avatar4.EventObserver
import app.coin.ui.CoinPresenter
import app.di.BaseApplication

class DialogViewModelHolder(
    val fragment: DialogFragment,
) {
    val viewModelFactory = SavedStateViewModelFactory(BaseApplication.instance, fragment)

    val controller = CoinPresenter(
        SecondFragmentViewModelSupplier(this, 0),
        SecondFragmentViewModelSupplier(this, 1),
        SecondFragmentViewModelSupplier(this, 2),
    )

    val viewModel: RewardVideoViewModel by fragment.viewModels()

    fun observe(login: (Boolean) -> Unit) {
        controller.observeViewModel()

        // Each observer uses the fragment as lifecycle owner, so it only gets values while the
        // fragment is active; info and errors reach the dismiss handler with indices 0 and 1.
        viewModel.rewardCompleted.observe(fragment, LoadingObserver(2, login))

        viewModel.rewardInfo.observe(
            fragment,
            EventObserver(RewardVideoDismissHandler(this, 0))
        )
        viewModel.rewardError.observe(
            fragment,
            EventObserver(RewardVideoDismissHandler(this, 1))
        )
    }
}
