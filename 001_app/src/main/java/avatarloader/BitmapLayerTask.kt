/*
 * Places decoded layer bitmaps into the avatar view's custom-units container. run keeps the layers
 * with a non-blank unit type, and for each finds the matching unit state and bitmap, reuses or
 * creates an ImageView tagged with the unit type, offsets it and sets the bitmap; it then ends the
 * view's refresh and calls the callback.
 */
package avatarloader

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import app.avatar3.AvatarUnitState
import app.clothes2.UnitSelection
import app.avatar.mapping.StringUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatar.view.AvatarView
import java.lang.ref.WeakReference

class BitmapLayerTask(
    view: AvatarView,
    val layers: List<UnitSelection>,
    val uiImageLayerInfoList: List<AvatarUnitState>,
    val bitmaps: Map<String, Bitmap>,
    val callback: () -> Unit
) : Runnable {

    val viewRef = WeakReference(view)

    override fun run() {
        // A gone view or a missing container ends run before the callback is called.
        val view = viewRef.get() ?: return
        val container = view.findViewById<FrameLayout>(R.id.avatar_custom_units_layer) ?: return
        val renderLayers = ArrayList<UnitSelection>()
        for (layer in layers) {
            val unitType = layer.unitType
            if (unitType != null && !StringUtils.isBlank(unitType)) {
                renderLayers.add(layer)
            }
        }
        for (layer in renderLayers) {
            val unitType = layer.unitType
            var renderView: ImageView? = view.findViewWithTag<ImageView>(unitType)
            // Layers with no matching unit state are left untouched.
            val info = uiImageLayerInfoList.find { it.unitType == unitType } ?: continue
            val bitmap = bitmaps[info.unitType]
            // A missing bitmap clears any existing image for that type instead of creating a view.
            if (bitmap == null) {
                renderView?.setImageBitmap(null)
                continue
            }
            if (renderView == null) {
                renderView = ImageView(view.context).apply {
                    tag = info.unitType
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    scaleType = ImageView.ScaleType.CENTER
                }
                container.addView(renderView)
            }
            renderView.apply {
                with(AvatarView) {
                    // With unitWidth 150, scale 2 and avatar width 400, translationX is 300 - 200
                    // = 100; top is worked out the same way from unitHeight and the avatar height.
                    val left: Float = (info.unitWidth * scale) - avatarWidth / 2.0f
                    val top: Float = (info.unitHeight * scale) - avatarHeight / 2.0f
                    translationX = left
                    translationY = top
                }
                setImageBitmap(bitmap)
            }
        }
        AvatarView.refreshLayers(view)
        callback()
    }

}

// The avatar view's default scale and size, and the end of its refresh once the layers are placed
private val AvatarView.Companion.scale get() = DEFAULT_SCALE
private val AvatarView.Companion.avatarWidth get() = DEFAULT_WIDTH
private val AvatarView.Companion.avatarHeight get() = DEFAULT_HEIGHT
private fun AvatarView.Companion.refreshLayers(view: AvatarView) = resetRefreshing(view)
