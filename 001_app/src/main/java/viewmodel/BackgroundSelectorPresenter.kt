package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes2.ClothesSelectionState
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * The custom T-shirt's model, shared with its sticker sheet and pay result dialog: the avatar the
 * stickers are drawn for, the sticker list and the chosen sticker, the goods details and their
 * load state.
 */
class BackgroundSelectorPresenter : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<ClothesSelectionState>()
    val stickerListLiveData = MutableLiveData<List<StickerItemInfo>>()
    val selectedStickerLiveData = MutableLiveData<StickerItemInfo>()
    val goodsDetail = MutableLiveData<Any?>()
    val loadState = MutableLiveData<Any?>()

    /** The avatar under the name the detail dialog reads. */
    val selectionState: MutableLiveData<ClothesSelectionState> get() = stateLiveData
}
