package app.syvinex

import app.avatar.mapping.ModelCreator
import config.loadMapConfig
import core.AppGlobals
import loader.AbstractLoader
import models.LevelInfo
import parser.ConfigParser
import registry.TypeAdapterRegistry

class SyviNexMapLoader : AbstractLoader() {
    /**
     * Same parsing as SyviNexStructureLoader, applied to the map file; throws if it fails to load.
     */
    override fun load(): Any {
        return loadMapConfig(
            AppGlobals.application,
            "yato/renrimex_map.yaml",
            true
        )!!.let {
            ConfigParser.getPath(it, "game", "default")
        }.let {
            val registry = TypeAdapterRegistry()
            registry.register(LevelInfo::class.java, ModelCreator(registry, 12))
            ConfigParser.parseAs(it, LevelInfo::class.java, registry, null)
        }
    }

}
