package avatar.select.viewmodel

import androidx.lifecycle.MutableLiveData
import clothesdata.ClothesRepository

class ClothesAttributeLoader(private val liveData: MutableLiveData<Any?>, private val viewModel: ElementViewModel) {
    /**
     * Merges attributes from both configs into one map, so a unit listed in both adds its id to
     * the same sets.
     */
    suspend fun load() {
        val attributeToUnitInfo = HashMap<String, MutableSet<String>>()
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

        // postValue allows this to finish off the main thread.
        liveData.postValue(attributeToUnitInfo)
    }
}
