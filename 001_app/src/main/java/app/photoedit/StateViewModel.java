package app.photoedit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui2.EventLiveData;

/**
 * Holds the title bar's visibility (statusState), apart from it the panel visibility set as the
 * text editor opens (panelVisibility) and the tool index set as the filter screen returns
 * (toolIndex), plus one-off events for the editor's five tool buttons: back (saveEvent), store,
 * background, selvolix and blank.
 */
public final class StateViewModel extends ViewModel {

    public final MutableLiveData statusState = new MutableLiveData<>();
    public final MutableLiveData panelVisibility = new MutableLiveData<>();
    public final MutableLiveData toolIndex = new MutableLiveData<>();
    public final EventLiveData saveEvent = new EventLiveData();
    public final EventLiveData storeState = new EventLiveData();
    public final EventLiveData backgroundState = new EventLiveData();
    public final EventLiveData selvolixState = new EventLiveData();
    public final EventLiveData blankState = new EventLiveData();
}
