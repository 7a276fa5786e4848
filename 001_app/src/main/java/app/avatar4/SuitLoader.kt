/*
 * Loads the selected avatar's category index and the clothes index in parallel on Dispatchers.IO
 * and waits for both. It then runs SuitClothesLoader on Dispatchers.Default to pick a random
 * priced suit item, returning null if there is none.
 */
package app.avatar4

import app.clothes.data.ClothesCategoryIndex
import app.clothes.data.ClothesIndex
import app.privario.EditorViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

internal class SuitLoader {

    suspend fun load(): Triple<ClothesUIUnitInfo?, ClothesCategoryIndex?, ClothesIndex>? {
        // Inside coroutineScope, a failure in either async load cancels the other and is rethrown
        // from load.
        return coroutineScope {
            val avatarInfo = EditorViewHolder.getInstance().getSelectedAvatarInfo()
            // Load avatar group
            val groupDeferred = async(Dispatchers.IO) {
                AvatarGroupLoader(avatarInfo).load()
            }
            // Load clothes filter
            val filterDeferred = async(Dispatchers.IO) {
                ClothesIndexLoader().load()
            }
            // Both loads are started before either await, so the two blocking reads overlap
            // instead of running one after the other.
            val groupList = groupDeferred.await()
            val clothesFilter = filterDeferred.await()
            return@coroutineScope withContext(Dispatchers.Default) {
                SuitClothesLoader(groupList, clothesFilter).load()
            }
        }
    }
}
