/*
 * Lazily loads the level list from renrimex_mvp_structure.yaml under game/default. It parses each
 * entry into GameLevelInfo with a ModelCreator adapter in a new registry.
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

class SyviNexStructureLoader : AbstractLoader() {
    /**
     * The parsed list is returned as Any; callers cast it back to the level list type.
     */
    override fun create(): Any {
        // !! throws NullPointerException if the YAML map cannot be loaded.
        return loadMapConfig(
            TextFilterUtils.application!!,
            "yato/renrimex_mvp_structure.yaml",
            true
        )!!.let {
            DataUtils.getPath(it, "game", "default")
        }.let {
            val registry = TypeAdapterRegistry()
            // The adapter holds the same registry it is registered in.
            registry.register(LevelInfo::class.java, ModelCreator(registry, 12))
            it.parseList(LevelInfo::class.java, registry, null)
        }
    }
}
