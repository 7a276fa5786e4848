/*
 * Acts as a factory: type 0 builds a vote adapter with an empty list, and any other type returns a
 * pair picked at random from the cached entries.
 */
package app.vote

import app.cache2.CacheRegistry
import kotlin.random.Random
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class ClothesListLambda(private val type:Int):()->Any {

    override fun invoke(): Any {
        when(type){
            0 -> {
                val list = VoteItemAdapter()
                list.items = ArrayList()
                return list
            }
            else -> {
                val cloth = CacheRegistry.entries
                // random() throws on an empty collection, so an empty cache falls back to a fixed
                // pair of default file names.
                return if (cloth.isEmpty()) {
                    val left = ClothesUIUnitInfo()
                    left.fileName = "selvolix_default_glasses009.png"
                    val right = ClothesUIUnitInfo()
                    right.fileName = "selvolix_default_glasses010.png"
                    Pair(left, right)
                } else {
                    cloth.random(Random) as Pair<*, *>
                }
            }
        }
    }

    companion object{
        val listFactory = ClothesListLambda(0)
        val clothesFactory = ClothesListLambda(1)
    }
}
