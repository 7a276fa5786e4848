package app.rewardvideo

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelLazy
import app.di.BaseApplication
import app.coin.ui.CoinPresenter

class RewardVideoActivityHolder(val activity: AppCompatActivity) {

    /**
     * Created eagerly with the activity as saved-state owner. The task state supplier hands out
     * this one instance.
     */
    val factory = SavedStateViewModelFactory(BaseApplication.instance, activity)

    /**
     * The supplier order matters: 0 gives the owner, 1 gives task state, 2 gives the reward video
     * view model.
     */
    val delegates = CoinPresenter(
        ViewModelSupplier(this, 0),
        ViewModelSupplier(this, 1),
        ViewModelSupplier(this, 2)
    )

    /** Asks for the reward video of the given info. */
    fun show(info: RewardVideoInfo) = delegates.onRequestDone(info)

    /**
     * Starts handling reward-video requests for the activity, as the fragment holders do:
     * [callback] gets the pending flag (true while a video is awaited), a video that never loaded
     * is told with a tip (AdActionLambda kind 0) and a watched one is credited and shown (kind 1).
     */
    fun createHandler(callback: (Boolean) -> Unit) {
        delegates.observeViewModel()
        val vm = viewModel
        vm.value.rewardCompleted.observe(activity, LoadingObserver(0, callback))
        vm.value.rewardInfo.observe(activity, app.avatar4.EventObserver(AdActionLambda(this, 0)))
        vm.value.rewardError.observe(activity, app.avatar4.EventObserver(AdActionLambda(this, 1)))
    }

    /**
     * Scoped to the activity's store, so every lookup in this activity shares one instance.
     */
    val viewModel: Lazy<RewardVideoViewModel> = ViewModelLazy(
        RewardVideoViewModel::class,
        { activity.viewModelStore },
        ActivityViewModelFactoryLazy(activity),
        { activity.defaultViewModelCreationExtras }
    )
}
