/*
 * Ad-state callback that forwards disable and enable events to a view model, with mode choosing
 * the owner. Mode 0 treats the target as a CoinPresenter and uses its user-info view model. Any
 * other mode treats it as a RewardHintHolder and uses its viewModel field.
 */
package app.rewardvideo;

import ads.model.AdMeta;

import ads.model.AdStateCallback;

import app.ads.TaskStateViewModel;
import app.coin.ui.CoinPresenter;

import game.hint.RewardHintHolder;

public final class ToggleCallback extends AdStateCallback {
    public final int mode;
    /**
     * Must match mode. It is cast only when a callback fires, so a mismatched type fails at that
     * point, not at construction.
     */
    public final Object target;

    public ToggleCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void disable(AdMeta adMeta) {
        // The AdMeta argument is not read, and both branches pass true to setDisabled.
        switch (this.mode) {
            case 0:
                CoinPresenter coinPresenter = (CoinPresenter) this.target;
                TaskStateViewModel baseViewModel = coinPresenter.getUserInfoViewModel();
                baseViewModel.setDisabled(true);
                break;
            default:
                RewardHintHolder rewardHintHolder = (RewardHintHolder) this.target;
                rewardHintHolder.viewModel.setDisabled(true);
                break;
        }
    }

    @Override
    public final void enable(AdMeta adMeta) {
        // Calls setEnabled(true) rather than setDisabled(false).
        switch (this.mode) {
            case 0:
                CoinPresenter coinPresenter = (CoinPresenter) this.target;
                TaskStateViewModel baseViewModel = coinPresenter.getUserInfoViewModel();
                baseViewModel.setEnabled(true);
                break;
            default:
                RewardHintHolder rewardHintHolder = (RewardHintHolder) this.target;
                rewardHintHolder.viewModel.setEnabled(true);
                break;
        }
    }
}
