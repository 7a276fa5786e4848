package app.avatar.assets

import app.clothes.data.ClothesColorSchemeInfo
import app.clothes.data.ClothesSchemeItem
import app.config.loader.ConfigData
import app.core2.AppContext
import lazy.AbstractLoader

/**
 * Loads the clothes colour schemes (AvatarCallback 8): for each clothes id its schemes, each with
 * an id, display colours and, per part name, the colours to replace (old to new). A missing config
 * gives no schemes, so nothing is recoloured.
 */
class ClothesSchemeConfigLoader : AbstractLoader() {
    override fun create(): ClothesColorSchemeInfo {
        val config = ConfigData.loadMapConfig(AppContext.appContext, "yato/clothes_color_scheme.yaml", true)
        val schemeMap = LinkedHashMap<String, List<ClothesSchemeItem>>()
        config?.forEach { (clothesId, schemes) ->
            schemeMap[clothesId.toString()] = (schemes as? List<*>).orEmpty().mapNotNull { scheme ->
                val entry = scheme as? Map<*, *> ?: return@mapNotNull null
                val replace = LinkedHashMap<String, Map<String, String>>()
                (entry["replaceColor"] as? Map<*, *>)?.forEach { (part, colors) ->
                    replace[part.toString()] = (colors as? Map<*, *>).orEmpty()
                        .entries.associate { it.key.toString() to it.value.toString() }
                }
                ClothesSchemeItem(entry["schemeId"].toString(), (entry["displayColor"] as? List<*>).orEmpty(), replace)
            }
        }
        return ClothesColorSchemeInfo(schemeMap)
    }
}
