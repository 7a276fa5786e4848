package data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Activity-scoped state of a video unlock: the clothes item waiting for its rewarded video, the
 * clothes config it belongs to, and the event posted once the last video has unlocked it.
 */
class AvatarDataViewModel : ViewModel() {
    /** Set to Unit when the rewarded video has unlocked the pending item. */
    val data: MutableLiveData<Unit> = MutableLiveData()
    val unlockState: MutableLiveData<Unit> get() = data

    var pendingUnlockItem: ClothesUIUnitInfo? = null

    var clothesIndex: ClothesIndex? = null

    var categoryIndex: ClothesCategoryIndex? = null
}
