package app.sticker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar4.Event
import app.share.ShareItem

/**
 * State of a sticker share or unlock sheet: how the sticker can be unlocked, the one-shot events
 * the sheet reacts to (unlocked, toast, VIP, not enough coins, share, save) and the share flags.
 */
class ShareViewModel : ViewModel() {
    val unlockType = MutableLiveData<CoinPackType?>()
    val stickerLoaded = MutableLiveData<Boolean>()
    val redeemEnabled = MutableLiveData<Boolean>(true)
    val videoEnabled = MutableLiveData<Boolean>(true)
    val showLive = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /** The sticker card's names for loading: the animation is downloading. */
    val isDownloading: MutableLiveData<Boolean> get() = loading
    val downloadState: MutableLiveData<Boolean> get() = loading

    val unlockEvent = MutableLiveData<Event<*>>()
    val toastEvent = MutableLiveData<Event<*>>()
    val vipEvent = MutableLiveData<Event<*>>()
    val coinsEvent = MutableLiveData<Event<*>>()
    /**
     * The sticker sheet's taps: the coin store link (ActionLambda 0) posts the event that opens the coin store; the
     * redeem card (ActionLambda 1) unlocks (vipEvent) while the coins cover the price, and with too few coins
     * (COINS_VIP) opens the coin store (coinsEvent).
     */
    val purchaseEvent get() = coinsEvent
    val sendEvent: MutableLiveData<Event<*>> = object : MutableLiveData<Event<*>>() {
        override fun setValue(value: Event<*>?) {
            (if (unlockType.value == CoinPackType.COINS_VIP) coinsEvent else vipEvent).value = value
        }
    }
    /** Its close (ActionLambda 2) posts the event the sheet dismisses on. */
    val dismissEvent get() = toastEvent
    val shareEvent = MutableLiveData<Event<*>>()
    val saveEvent = MutableLiveData<Any?>()

    @JvmField var shareEnabled = true
    @JvmField var shareReady = false
    @JvmField var isSaving = false

    // The sticker share popup (SharePopupFragment): its step, its one-shot requests (not enough
    // coins, open the sticker store, format picked, loading failed, share clicked) and the
    // format to save in.
    val state = MutableLiveData<ShareState>()
    val toggleState = MutableLiveData<Boolean>()
    val insufficientEvent = MutableLiveData<Event<*>>()
    val stickerEvent = MutableLiveData<Event<*>>()
    val shareTypeEvent = MutableLiveData<Event<*>>()
    val fatalEvent = MutableLiveData<Event<*>>()
    val shareClickEvent = MutableLiveData<Event<*>>()
    @JvmField var hasSaved = false
    @JvmField var currentSticker: SaveType = SaveType.PNG

    /** The GIF and video formats are for VIP users only; the popup sets this when it opens. */
    @JvmField var isVip = false

    fun setShareType(type: SaveType) {
        currentSticker = type
    }

    /** A sticker that costs nothing needs no unlock: the sheet is told at once. */
    fun markUnlocked() {
        unlockEvent.value = Event(Unit)
    }

    /** Publishes the current unlock type again so observers recompute prices and buttons. */
    fun refresh() {
        unlockType.value = unlockType.value
    }

    fun shareToTarget(item: ShareItem) {
        shareEvent.value = Event(item)
    }
}
