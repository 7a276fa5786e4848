package app.photoedit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.EventLiveData;

/**
 * Holds one status value plus one-off events for save, cancel, retry, done and error.
 */
public final class StateViewModel extends ViewModel {

    public final MutableLiveData statusState = new MutableLiveData<>();
    public final EventLiveData saveEvent = new EventLiveData();
    public final EventLiveData cancelEvent = new EventLiveData();
    public final EventLiveData retryEvent = new EventLiveData();
    public final EventLiveData doneEvent = new EventLiveData();
    public final EventLiveData errorEvent = new EventLiveData();
}
