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
     * Starts handling reward-video requests for the activity; [onRewarded] runs each time a
     * reward is granted.
     */
    fun createHandler(onRewarded: () -> Unit) {
        delegates.observeViewModel()
        viewModel.value.rewardInfo.observe(activity, app.avatar4.EventObserver<RewardVideoInfo> { onRewarded() })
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
