package app.sources

import app.avatar2.AvatarFormat
import app.config.loader.ConfigFactory
import app.layers.LayerSource
import app.store.AvatarStore
import app.suits.ClothesCache

/**
 * The shared sources the portrait pipeline loads from, in its order: the layer templates
 * (preview_template), the art style templates (avatartemplate_default) and the merged clothes
 * index of the suit configs.
 */
class AvatarSources {
    val layerSource: Any = LayerSource(ConfigFactory<AvatarFormat>(3))
    val artStyleSource: Any = AvatarStore(ConfigFactory<AvatarFormat>(4))
    val clothesSource: Any = AvatarStore(ClothesCache(1))
}
