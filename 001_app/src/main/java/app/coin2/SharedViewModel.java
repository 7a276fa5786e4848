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
}
