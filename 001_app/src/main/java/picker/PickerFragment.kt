package picker

import androidx.lifecycle.MutableLiveData

/** A clothes picker screen: its view model holds the selected unit ids and whether the action is enabled. */
interface PickerFragment {
    val viewModel: ViewModel

    class ViewModel : androidx.lifecycle.ViewModel() {
        val actionEnabled = MutableLiveData<Boolean>()
        val selectedIds = MutableLiveData<MutableSet<String>>()
    }
}
