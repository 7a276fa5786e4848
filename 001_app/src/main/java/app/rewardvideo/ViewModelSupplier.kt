/*
 * Supplies a RewardVideoActivityHolder's CoinPresenter with the activity or with activity-scoped
 * lazy view models. Kind 1 builds a TaskStateViewModel lazy on the holder's
 * SavedStateViewModelFactory. The other kind builds a RewardVideoViewModel lazy with the same
 * store, class and default factory as the holder's own viewModel, so both resolve one instance.
 */
package app.rewardvideo

import androidx.lifecycle.ViewModelLazy
import app.ads.TaskStateViewModel

// 0: the owning activity, 1: task state view model, else: reward video view model.
class ViewModelSupplier(
    private val host: RewardVideoActivityHolder,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> host.activity
            1 -> {
                val activity = host.activity
                // Nothing is created here; each ViewModelLazy resolves from the activity's store
                // on its first value read.
                ViewModelLazy(
                    TaskStateViewModel::class,
                    { activity.viewModelStore },
                    HostStateFactorySupplier(host),
                    { activity.defaultViewModelCreationExtras }
                )
            }
            else -> {
                val activity = host.activity
                ViewModelLazy(
                    RewardVideoViewModel::class,
                    { activity.viewModelStore },
                    ActivityViewModelFactory(activity),
                    { activity.defaultViewModelCreationExtras }
                )
            }
        }
    }
}
