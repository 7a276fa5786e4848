package utils

import android.content.Context
import layerparams.LayerParams
import rendersize.RenderSize

/** A whole avatar laid out for one view: its layers, their config and the size they fill. */
class AvatarLayout(val context: Context, val params: LayerParams, val size: RenderSize)

object AvatarLayouts {
    /** Lays the downloaded layers out at [size] for a view in [context]. */
    @JvmStatic
    fun create(context: Context, params: LayerParams, size: RenderSize): AvatarLayout = AvatarLayout(context, params, size)
}
