package banner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.OneTimeEvent

/** The avatar options sheet's events: open, save, share, and the avatar picked. */
class AvatarOptionsViewModel : ViewModel() {
    val clickEvent = MutableLiveData<OneTimeEvent<BannerInfo>>()
    val saveEvent = MutableLiveData<OneTimeEvent<BannerInfo>>()
    val shareEvent = MutableLiveData<OneTimeEvent<BannerInfo>>()
    val selected = MutableLiveData<BannerInfo>()

    fun select(info: BannerInfo) {
        selected.value = info
    }
}
