/*
 * ViewModel that only holds a LiveData list for observers.
 */
package app.photo.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EditorViewModel extends ViewModel {

    public MutableLiveData<java.util.List<?>> liveData;
}
