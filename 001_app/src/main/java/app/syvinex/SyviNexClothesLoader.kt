package app.syvinex

import adapters.ClothesItemAdapter
import config.loadMapConfig
import core.AppGlobals
import loader.AbstractLoader
import app.game.level.ClothesInfo
import parser.ConfigParser
import registry.TypeAdapterRegistry
import java.util.LinkedHashMap

class SyviNexClothesLoader(
    private val boy: Boolean
) : AbstractLoader() {

    // Maps each clothes type to its parsed clothes items
    override fun load(): Any {
        val clothesList = loadMapConfig(
            AppGlobals.application,
            "yato/renrimex_${if (boy) "boy" else "girl"}_clothes.yaml",
            true
        ).run {
            ConfigParser.getPath(this, "default", if (boy) "boy" else "girl")
        }!!
        val result: MutableMap<String, Any?> = LinkedHashMap()
        for (item in ConfigParser.parseList(clothesList)) {
            (item as Map<*, *>).run {
                // String template turns a missing key into the text "null" rather than failing.
                val clothesType = "${this["clothestype"]}"
                val clothes = this["clothes"]
                // A new registry per type, since each adapter is bound to its own clothesType.
                val registry = TypeAdapterRegistry()
                registry.register(ClothesInfo::class.java, ClothesItemAdapter(clothesType, registry))
                result[clothesType] = ConfigParser.parseAs(clothes, ClothesInfo::class.java, registry, null)
            }
        }
        return result
    }

}
