/*
 * Warms image caches for one level slot. In map mode it finds the outfit whose levelId is
 * slotIndex + 1 and takes its non-coin rewards. Each reward is resolved to a clothes item, and
 * Glide preloads its centre-cropped icon at immediate priority. After that, in every mode,
 * ClothesLoader loads that level's selected images and item assets.
 */
package app.game.syvinex

import app.avatar.render.AvatarUtils
import app.clothes4.ClothesLoader
import app.selrodex.GlideRequestManager
import app.transform.CenterCropTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

internal class PreviewIconsCoroutine(
    private val activity: RenriMexActivity,
    private val slotIndex: Int
) {
    suspend fun run() {
            if (activity.isMapMode) {
                val vm = activity.viewModel
                // Slot 0 maps to levelId 1, and the same +1 is passed to ClothesLoader below.
                val clothesCategory = vm.outfitList.value?.firstOrNull { it.levelId == slotIndex + 1 }
                val levelGradeInfo = clothesCategory?.levelGradeInfo
                val gradeItemArr = levelGradeInfo?.rewardList
                if (gradeItemArr != null) {
                    val clothesRootInfo = vm.getClothesData()
                    if (clothesRootInfo != null) {
                        val clothesList = arrayListOf<ClothesUIUnitInfo>()
                        var i = 0
                        // rewardList is walked by index with size() and valueAt(), so entries are
                        // visited in index order.
                        while (i < gradeItemArr.size()) {
                            val gradeItemInfo = gradeItemArr.valueAt(i)
                            // Coin rewards have no clothes item; any other rewardType is used as
                            // the category to search.
                            if (gradeItemInfo.rewardType != "coin") {
                                val clothesCategoryInfo = clothesRootInfo.findCategory(gradeItemInfo.rewardType)
                                val clothesInfo = clothesCategoryInfo.findItem(gradeItemInfo.id)
                                // An id not found in its category is skipped, so the preload list
                                // can be shorter than the reward list.
                                clothesInfo?.let { clothesList.add(it) }
                            }
                            i++
                        }

                        for (clothesInfo in clothesList) {
                            (Glide.with(activity) as GlideRequestManager)
                                .loadString(AvatarUtils.getClothesUrl(clothesInfo))
                                .transform(CenterCropTransform.ICON)
                                .priority(Priority.IMMEDIATE)
                                .preload()
                        }
                    }
                }
            }
            ClothesLoader.loadSelectedImages(activity, activity.viewModel, slotIndex + 1)
            ClothesLoader.prepareItemAssets(slotIndex + 1)
    }
}

// A category's item by id.
private fun app.clothes.data.ClothesCategory.findItem(id: String?) = findUnit(id)
