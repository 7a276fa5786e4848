package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes2.ClothesSelectionState
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * The custom T-shirt's model, shared with its sticker sheet and pay result dialog: the avatar the
 * stickers are drawn for, the sticker list, the chosen sticker and the pay result's close request.
 */
class BackgroundSelectorPresenter : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<ClothesSelectionState>()
    val stickerListLiveData = MutableLiveData<List<StickerItemInfo>>()
    val selectedStickerLiveData = MutableLiveData<StickerItemInfo>()

    /** The T-shirt screen's names: the chosen sticker it shows, and the pay result's close request (loading). */
    val goodsDetail: MutableLiveData<StickerItemInfo> get() = selectedStickerLiveData
    val loadState: MutableLiveData<Boolean> get() = loading

    /** The avatar under the name the detail dialog reads. */
    val selectionState: MutableLiveData<ClothesSelectionState> get() = stateLiveData
}
