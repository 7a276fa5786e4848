/*
 * Mirrors FragmentViewModelSupplier for a DialogViewModelHolder. The TaskStateViewModel uses the
 * holder's viewModelFactory through HolderViewModelSupplier, and the RewardVideoViewModel uses the
 * default factory. Kinds 1 and above return a new Lazy on each call.
 */
package app.rewardvideo

import androidx.fragment.app.viewModels
import app.ads.TaskStateViewModel

// 0: the owning fragment, 1: task state view model, else: reward video view model.
class SecondFragmentViewModelSupplier(
    private val host: DialogViewModelHolder,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return host.fragment
            1 -> {
                val fragment = host.fragment
                return fragment.viewModels<TaskStateViewModel>(factoryProducer = HolderViewModelSupplier(host))
            }
            else -> return host.fragment.viewModels<RewardVideoViewModel>()
        }
    }
}
