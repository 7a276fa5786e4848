/*
 * Shared screen state for the photo editor. Persistent values sit in MutableLiveData, so an
 * observer that attaches later still gets the latest value, while requests sit in EventLiveData
 * fields. All fields are public and final, so views post to and observe them directly; refresh is
 * the only setter defined here.
 */
package app.photoedit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui2.EventLiveData;
import kotlin.Unit;

public final class EditorViewModel extends ViewModel {

    /**
     * These MutableLiveData fields are raw-typed, so any Object can be posted and observers must
     * cast what they receive.
     */
    public final MutableLiveData loadingState = new MutableLiveData<>();
    public final EventLiveData loadingEvent = new EventLiveData();
    public final MutableLiveData resultState = new MutableLiveData<>();
    public final EventLiveData resultEvent = new EventLiveData();
    public final MutableLiveData errorState = new MutableLiveData<>();
    public final MutableLiveData progressState = new MutableLiveData<>();

    /**
     * One event channel per editor action, from save through bundle; nothing in this class posts
     * to them.
     */
    public final EventLiveData saveEvent = new EventLiveData();
    public final EventLiveData refreshEvent = new EventLiveData();
    public final EventLiveData shareEvent = new EventLiveData();
    public final EventLiveData undoEvent = new EventLiveData();
    public final EventLiveData redoEvent = new EventLiveData();
    public final EventLiveData exportEvent = new EventLiveData();
    public final EventLiveData cropEvent = new EventLiveData();
    public final EventLiveData filterEvent = new EventLiveData();
    public final EventLiveData stickerEvent = new EventLiveData();
    public final EventLiveData textEvent = new EventLiveData();
    public final EventLiveData backgroundEvent = new EventLiveData();
    public final EventLiveData lightingEvent = new EventLiveData();
    public final EventLiveData shadowEvent = new EventLiveData();
    public final EventLiveData frameEvent = new EventLiveData();
    public final EventLiveData bundleEvent = new EventLiveData();

    public final EventLiveData clearEvent = new EventLiveData();
    // Asks the screen to confirm before a replaced shape is deleted (DispatchingAdapter kind 1).
    public final EventLiveData deleteAlert = new EventLiveData();

    // The title bar's button states (enabled or selected; the eraser's are errorState and
    // progressState) and the editor's one-off requests: a finished save (selectedTool), a share item
    // (currentHier), an update (backButtonState) and a filter request (undoButtonState).
    public final MutableLiveData undoEnabled = new MutableLiveData<>();
    public final MutableLiveData redoEnabled = new MutableLiveData<>();
    public final EventLiveData selectedTool = new EventLiveData();
    public final EventLiveData currentHier = new EventLiveData();
    public final EventLiveData backButtonState = new EventLiveData();
    public final EventLiveData undoButtonState = new EventLiveData();

    public EditorViewModel() {
        new EventLiveData();
    }

    /**
     * Posts Unit through setValue, which LiveData allows only on the main thread; calling refresh
     * from a background thread throws IllegalStateException.
     */
    public final void refresh() {
        refreshEvent.setValue(Unit.INSTANCE);
    }

}
