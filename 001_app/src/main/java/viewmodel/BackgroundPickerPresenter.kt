package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes2.ClothesSelectionState
import app.model.BackgroundInfo

/**
 * The photo-frame goods' model, shared with its frame sheet and pay result dialog: the avatar,
 * the frame list and the chosen frame.
 */
class BackgroundPickerPresenter : ViewModel() {
    val picker = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<ClothesSelectionState>()
    val photoList = MutableLiveData<List<BackgroundInfo>>()
    val selectedPhotoLiveData = MutableLiveData<BackgroundInfo?>()

    /** The detail dialog's names: the chosen frame and the avatar it is drawn for. */
    val frameLiveData: MutableLiveData<BackgroundInfo?> get() = selectedPhotoLiveData
    val photoLiveData: MutableLiveData<ClothesSelectionState> get() = stateLiveData
    val selectionState: MutableLiveData<ClothesSelectionState> get() = stateLiveData
}
