package utils

import android.content.Context
import android.graphics.Bitmap
import app.avatar.render.AvatarRenderer
import app.avatar3.AvatarUnitState
import app.avatar3.ImageOptions
import app.clothes.ClothesListResult
import app.sticker.ui.StickerPageController
import layerparams.LayerParams
import rendersize.RenderSize

/** A whole avatar laid out for one view: its layers, their config and the size they fill. */
class AvatarLayout(val context: Context, val params: LayerParams, val size: RenderSize) {
    @Suppress("UNCHECKED_CAST")
    val units get() = params.layers as List<AvatarUnitState>
}

object AvatarLayouts {
    /** Lays the downloaded layers out at [size] for a view in [context]. */
    @JvmStatic
    fun create(context: Context, params: LayerParams, size: RenderSize): AvatarLayout = AvatarLayout(context, params, size)

    /** Each layer drawn alone at [scale] (as the saved picture draws it), keyed by its unit type; a failed one is left out. */
    @JvmStatic
    fun renderLayers(layers: List<AvatarUnitState>, features: ClothesListResult?, scale: Float): Map<String, Bitmap> =
        layers.mapNotNull { state ->
            val part = StickerPageController(21, false).also { it.owner = state; it.binding = features }
            runCatching { AvatarRenderer.renderPart(part, ImageOptions(), scale) }.getOrNull()?.let { state.unitType to it }
        }.toMap()
}
