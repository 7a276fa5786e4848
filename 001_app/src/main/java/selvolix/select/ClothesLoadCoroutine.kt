/*
 * Builds one attribute index from two clothes category indexes and posts it to a LiveData. run()
 * loads the index for getImageByGender(true) and then the one for getImageByGender(false). Each
 * index's groups are flattened into clothes units, units with no attributes are dropped, and the
 * rest go to FaceStickerViewModel.indexAttributes, which fills a single shared map. The map is
 * posted once, after both passes.
 */
package selvolix.select

import androidx.lifecycle.MutableLiveData
import app.avatar2.AvatarDefaults
import app.clothes.data.ClothesCategoryIndex
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.privario.EditorViewHolder
import app.avatar.loader.GenderAssets

// EditorViewHolder.instance is null until getInstance() first runs; the clothes index is the DIY
// clothes loader (GenderAssets.defaults), loaded on this IO thread.
private fun EditorViewHolder?.getImageByGender(isBoy: Boolean) = (this ?: EditorViewHolder.getInstance()).getImageByGender(isBoy)
private val GenderAssets.data get() = defaults
private fun AvatarDefaults.load() = loadSync()

class ClothesLoadCoroutine(
    private val result: MutableLiveData<Any?>,
    private val viewModel: FaceStickerViewModel
) {

    fun run() {
        val groups = HashMap<String, Any?>()
        val categories = ((EditorViewHolder.instance.getImageByGender(true).data as AvatarDefaults).load() as ClothesCategoryIndex).groupList
        val units = ArrayList<ClothesUIUnitInfo>()
        for (category in categories) {
            units.addAll(category.clothesList)
        }
        // Units with an empty attributeList are skipped, so a category whose units all lack
        // attributes adds nothing to the map.
        val filteredItems = units.filter { it.attributeList.isNotEmpty() }
        for (item in filteredItems) {
            FaceStickerViewModel.indexAttributes(viewModel, groups, item)
        }
        val maleCategories = ((EditorViewHolder.instance.getImageByGender(false).data as AvatarDefaults).load() as ClothesCategoryIndex).groupList
        val maleUnits = ArrayList<ClothesUIUnitInfo>()
        for (category in maleCategories) {
            maleUnits.addAll(category.clothesList)
        }
        val maleFilteredItems = maleUnits.filter { it.attributeList.isNotEmpty() }
        for (item in maleFilteredItems) {
            FaceStickerViewModel.indexAttributes(viewModel, groups, item)
        }
        // postValue is used because run() is launched on Dispatchers.IO by ViewModelSupplier kind
        // 0; an empty map is still posted when no unit has attributes.
        result.postValue(groups)
    }
}
