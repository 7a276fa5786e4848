package app.syvinex

import app.avatar.mapping.ModelCreator
import config.loadMapConfig
import core.AppGlobals
import loader.AbstractLoader
import models.LevelInfo
import parser.ConfigParser
import registry.TypeAdapterRegistry

class SyviNexStructureLoader : AbstractLoader() {
    /**
     * Throws if the YAML file cannot be loaded; reads the "game" > "default" node as a LevelInfo.
     */
    override fun load(): Any {
        return loadMapConfig(
            AppGlobals.application,
            "yato/renrimex_mvp_structure.yaml",
            true
        )!!.let {
            ConfigParser.getPath(it, "game", "default")
        }.let {
            val registry = TypeAdapterRegistry()
            // ModelCreator shares the registry so nested LevelInfo values resolve through it.
            registry.register(LevelInfo::class.java, ModelCreator(registry, 12))
            ConfigParser.parseAs(it, LevelInfo::class.java, registry, null)
        }
    }
}
