package app.coin2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.exchange.PermissionResult;

import torlelia.TorleLiaItem;

/**
 * Holds the shared state as LiveData: items, errors and status.
 */
public final class SharedViewModel extends ViewModel {
    public final MutableLiveData items = new MutableLiveData<>();
    public final MutableLiveData errors = new MutableLiveData<>();
    public final MutableLiveData status = new MutableLiveData<>();
    public TorleLiaItem repository;
    public PermissionResult tracker;

    // The names the coin and diamond dialogs use: a diamond item waiting for the diamond dialog
    // (repository) and a coin tier waiting for the coin dialog (tracker), each re-sent through its
    // event live data.
    public MutableLiveData<app.avatar4.Event<TorleLiaItem>> getDiamondItemEvent() {
        return items;
    }

    public MutableLiveData<app.avatar4.Event<PermissionResult>> getCoinItemEvent() {
        return status;
    }

    public TorleLiaItem getPendingDiamondItem() {
        return repository;
    }

    public void setPendingDiamondItem(TorleLiaItem item) {
        repository = item;
    }

    public PermissionResult getPendingCoinItem() {
        return tracker;
    }

    public void setPendingCoinItem(PermissionResult item) {
        tracker = item;
    }
}
