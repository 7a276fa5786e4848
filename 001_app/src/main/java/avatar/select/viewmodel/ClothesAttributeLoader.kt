/*
 * Builds a map from each clothes attribute to the set of unit ids that carry it, over the clothes
 * configs of both genders, and posts that map to the given LiveData. Each config's groups are
 * flattened to their clothes, and units with no attributes are dropped.
 * ElementViewModel.collectAttributes merges the remaining units into one shared map, so ids from
 * both configs share the same sets.
 */
package avatar.select.viewmodel

import androidx.lifecycle.MutableLiveData
import app.privario.EditorViewHolder as ClothesRepository
import app.privario.EditorViewHolder
import app.avatar.loader.GenderAssets
import app.clothes.data.ClothesCategoryIndex
import lazy.AbstractLoader
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class ClothesAttributeLoader(private val liveData: MutableLiveData<Any?>, private val viewModel: ElementViewModel) {
    suspend fun load() {
        val attributeToUnitInfo = HashMap<String, MutableSet<String>>()
        // getConfig(true) is the config with isBoy set; the false config follows, and both feed
        // the same map.
        ClothesRepository.getInstance().getConfig(true).loader.load()
            .groupList.flatMap { it.clothesList }
            .filter { it.attributeList.isNotEmpty() }.forEach {
                viewModel.collectAttributes(attributeToUnitInfo, it)
            }

        ClothesRepository.getInstance().getConfig(false).loader.load()
            .groupList.flatMap { it.clothesList }
            .filter { it.attributeList.isNotEmpty() }.forEach {
                viewModel.collectAttributes(attributeToUnitInfo, it)
            }

        // postValue is used because loadPoseList runs load on Dispatchers.IO. The map is posted
        // only once, after both configs are merged.
        liveData.postValue(attributeToUnitInfo)
    }
}

// The clothes config of one gender (the DIY clothes index) under the names this loader uses.
private fun EditorViewHolder.getConfig(isBoy: Boolean) = getResources(isBoy)
private val GenderAssets.loader get() = clothes
private fun AbstractLoader.load(): ClothesCategoryIndex = getValue() as ClothesCategoryIndex
private val ClothesUIUnitInfo.attributeList get() = attributes
