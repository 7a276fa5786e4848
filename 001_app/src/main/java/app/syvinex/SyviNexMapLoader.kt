/*
 * Lazily loads the level list from renrimex_map.yaml. It reads the "game" then "default" entry and
 * parses each element into GameLevelInfo through a ModelCreator registered in a fresh
 * TypeAdapterRegistry. The result is returned as Any for AbstractLoader to cache.
 */
package app.syvinex

import app.avatar.mapping.ModelCreator
import app.push.YamlLoader.loadMap as loadMapConfig
import app.utils.TextFilterUtils
import lazy.AbstractLoader
import app.game.level.GameLevelInfo as LevelInfo
import app.util4.DataUtils
import app.util4.DataUtils.asList
import app.util4.DataUtils.parseList
import registry.TypeAdapterRegistry

class SyviNexMapLoader : AbstractLoader() {
    /**
     * Same parsing as SyviNexStructureLoader, applied to the map file; throws if it fails to load.
     */
    override fun create(): Any {
        return loadMapConfig(
            TextFilterUtils.application!!,
            "yato/renrimex_map.yaml",
            true
        )!!.let {
            // Walks the loaded map by the keys "game" then "default".
            DataUtils.getPath(it, "game", "default")
        }.let {
            // A new registry is created on every create call, so no adapter state is shared
            // between loads.
            val registry = TypeAdapterRegistry()
            registry.register(LevelInfo::class.java, ModelCreator(registry, 12))
            it.parseList(LevelInfo::class.java, registry, null)
        }
    }

}
