/*
 * View model exposing status, error, progress and result streams, plus a string-keyed cache of
 * event live data.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public final class DataViewModel extends ViewModel {

    public boolean loaded;

    public final HashMap<String, app.ui2.EventLiveData> itemCache = new HashMap<>();

    public final MutableLiveData mutableStatus = new MutableLiveData<>();
    /**
     * This is the same object as mutableStatus, not a copy; each public name pairs with its
     * mutable twin this way.
     */
    public final MutableLiveData status = mutableStatus;

    public final MutableLiveData mutableError = new MutableLiveData<>();
    public final MutableLiveData error = mutableError;

    public final MutableLiveData mutableProgress = new MutableLiveData<>();
    public final MutableLiveData progress = mutableProgress;

    public final MutableLiveData mutableResult = new MutableLiveData<>();
    public final MutableLiveData result = mutableResult;
}
