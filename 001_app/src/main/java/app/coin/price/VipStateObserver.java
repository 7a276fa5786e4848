/*
 * Observer that keeps a MediatorLiveData in step with the view model's VIP state. It ignores the
 * value it is handed and rereads isVipActive on each change. Both type branches do the same thing,
 * so type does not change the result.
 */
package app.coin.price;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class VipStateObserver implements Observer {
    public final int type;
    public final MediatorLiveData target;
    public final CoinViewModel viewModel;

    public VipStateObserver(CoinViewModel viewModel, MediatorLiveData target, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                Boolean bool = (Boolean) obj;
                CoinViewModel coinViewModel = this.viewModel;
                MediatorLiveData mediatorLiveData = this.target;
                Boolean isVipActive = coinViewModel.isVipActive();
                // setValue is skipped when the stored value is the same object, so observers of
                // target are not notified again for an unchanged state.
                if (isVipActive != mediatorLiveData.getValue()) {
                    mediatorLiveData.setValue(isVipActive);
                    return;
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                CoinViewModel coinViewModel2 = this.viewModel;
                MediatorLiveData mediatorLiveData2 = this.target;
                Boolean isVipActive2 = coinViewModel2.isVipActive();
                if (isVipActive2 != mediatorLiveData2.getValue()) {
                    mediatorLiveData2.setValue(isVipActive2);
                    return;
                }
                return;
        }
    }
}
