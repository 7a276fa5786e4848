package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes2.ClothesSelectionState
import app.model.BackgroundInfo

/**
 * The photo-frame goods' model, shared with its frame sheet and pay result dialog: the avatar,
 * the frame list, the chosen frame and the pay result's close request (picker).
 */
class BackgroundPickerPresenter : ViewModel() {
    val picker = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<ClothesSelectionState>()
    val photoList = MutableLiveData<List<BackgroundInfo>>()
    val selectedPhotoLiveData = MutableLiveData<BackgroundInfo?>()

    /** The detail dialog's names: the pay result's close request (picker) and the chosen frame. */
    val frameLiveData: MutableLiveData<Boolean> get() = picker
    val photoLiveData: MutableLiveData<BackgroundInfo?> get() = selectedPhotoLiveData
    val selectionState: MutableLiveData<ClothesSelectionState> get() = stateLiveData
}
