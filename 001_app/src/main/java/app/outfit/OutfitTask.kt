package app.outfit

import app.avatar8.OutfitPicker
import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.clothes2.ClothesSelectionState

/**
 * The last step of the outfit picker's load (ClothesLoadCallback kind 1, task kind 3): stores the
 * default avatar, the clothes catalog and the clothes index the picker needs, then runs [listener]
 * on the main thread (it draws the item's icon).
 */
class OutfitTask(
    private val picker: OutfitPicker,
    private val selection: ClothesSelectionState,
    private val catalog: ClothesCategoryIndex,
    private val clothesAffectInfo: ClothesIndex,
    private val listener: () -> Unit,
    private val kind: Int,
) : Runnable {
    override fun run() {
        OutfitPicker.defaultAvatar = selection
        OutfitPicker.clothesCatalog = catalog
        OutfitPicker.clothesRules = clothesAffectInfo
        app.ads.util.MainThreadUtils.runOnMainThread(Runnable { listener.invoke() })
    }
}
