/*
 * Lazily builds, through AbstractLoader, a map from each clothes type to its list of ClothesInfo,
 * read from a YAML file. The boy flag picks both the file and the key under "default". create
 * parses the data, and getClothesMap casts the cached value back to its typed map.
 */
package app.syvinex

import app.adapter.ClothesItemAdapter
import app.push.YamlLoader.loadMap as loadMapConfig
import app.utils.TextFilterUtils
import lazy.AbstractLoader
import app.game.level.ClothesInfo
import app.util4.DataUtils
import app.util4.DataUtils.asList
import app.util4.DataUtils.parseList
import registry.TypeAdapterRegistry
import java.util.LinkedHashMap

class SyviNexClothesLoader(
    private val boy: Boolean
) : AbstractLoader() {

    // Maps each clothes type to its parsed clothes items
    override fun create(): Any {
        val clothesList = loadMapConfig(
            TextFilterUtils.application!!,
            "yato/renrimex_${if (boy) "boy" else "girl"}_clothes.yaml",
            true
        ).run {
            // The lookup goes default, then boy or girl; !! throws NullPointerException if that
            // entry is absent.
            DataUtils.getPath(this, "default", if (boy) "boy" else "girl")
        }!!
        // LinkedHashMap keeps the clothes types in the order they appear in the YAML.
        val result: MutableMap<String, Any?> = LinkedHashMap()
        for (item in clothesList.asList()) {
            (item as Map<*, *>).run {
                // A missing clothestype becomes the key "null", and a repeated type overwrites the
                // earlier entry.
                val clothesType = "${this["clothestype"]}"
                val clothes = this["clothes"]
                // Each item gets its own registry, because the adapter is built with that item's
                // clothesType.
                val registry = TypeAdapterRegistry()
                registry.register(ClothesInfo::class.java, ClothesItemAdapter(clothesType, registry))
                result[clothesType] = clothes.parseList(ClothesInfo::class.java, registry, null)
            }
        }
        return result
    }

    /** The loaded clothes of each clothes type; loads them on first use. */
    fun getClothesMap(): Map<String, List<ClothesInfo>> = getValue() as Map<String, List<ClothesInfo>>

    /** whenReady under the name the editor's colour-group callback (ColorSuccessCallback) calls. */
    fun loadWith(listener: lazy.ResultListener) = whenReady(listener)

}
