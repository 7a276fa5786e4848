package stickeredit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes2.ClothesSelectionState

/**
 * The sticker editor's list state that MultiCallback's ListsCallback branch fills through
 * IndexedTask kind 1: the avatar the stickers are drawn for and the loaded list.
 */
class StickerListPresenter : ViewModel() {
    val avatarInfo = MutableLiveData<ClothesSelectionState>()
    val items = MutableLiveData<List<*>>()
}
