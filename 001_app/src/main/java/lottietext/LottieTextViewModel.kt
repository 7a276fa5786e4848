package lottietext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state behind layout_lottie_text: loading is true while the text's animation loads; the
 * binder pauses the animation once it is false.
 */
open class LottieTextViewModel : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
}
