package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui2.EventLiveData;

/**
 * Live data for the editor screen. The four EventLiveData fields carry undo, redo, history and
 * pending-action signals.
 */
public final class EditorViewModel extends ViewModel {
    public final MutableLiveData stateLiveData = new MutableLiveData();
    public final MutableLiveData eventLiveData = new MutableLiveData();
    // Same instance as stateLiveData
    public final MutableLiveData observableState = stateLiveData;
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final EventLiveData undoStack = new EventLiveData();
    public final EventLiveData redoStack = new EventLiveData();
    public final EventLiveData historyStack = new EventLiveData();
    public final EventLiveData pendingAction = new EventLiveData();
    // Whether the title bar's undo and redo are enabled (the DIY editor's history sets them).
    public final MutableLiveData undoEnabled = new MutableLiveData();
    public final MutableLiveData redoEnabled = new MutableLiveData();

    // The title bar's names: the undo, redo and history signals, whether back and done are
    // enabled, and the title bar's events.
    public EventLiveData getUndoStack() { return undoStack; }
    public EventLiveData getRedoStack() { return redoStack; }
    public EventLiveData getHistoryStack() { return historyStack; }
    public MutableLiveData getBackEnabled() { return stateLiveData; }
    public MutableLiveData getDoneEnabled() { return loadingLiveData; }
    public MutableLiveData getTitleBarEvent() { return eventLiveData; }
}
