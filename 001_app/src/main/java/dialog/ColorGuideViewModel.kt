package dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the clothes colour guide in the avatar editor: the step shown, the list position it
 * points at, and whether the guide has finished.
 */
class ColorGuideViewModel : ViewModel() {
    val guideStep: MutableLiveData<Int> = MutableLiveData()
    val guideTarget: MutableLiveData<Int> = MutableLiveData()
    val guideFinished: MutableLiveData<Boolean> = MutableLiveData()
}
