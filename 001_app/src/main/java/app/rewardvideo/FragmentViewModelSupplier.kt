/*
 * Feeds the three suppliers of a fragment holder's CoinPresenter. Kinds 1 and above build a new
 * Lazy delegate with viewModels on each call, so no view model is resolved until one is read. Kind
 * 1 uses the holder's saved-state factory, the others the default factory.
 */
package app.rewardvideo

import androidx.fragment.app.viewModels
import app.ads.TaskStateViewModel

// 0: the owning fragment, 1: task state view model, else: reward video view model.
class FragmentViewModelSupplier(
    private val host: RewardVideoFragmentHolder,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> host.fragment
            1 -> {
                val fragment = host.fragment
                fragment.viewModels<TaskStateViewModel>(factoryProducer = FragmentFactorySupplier(host))
            }
            else -> host.fragment.viewModels<RewardVideoViewModel>()
        }
    }
}
