/*
 * Redraws each avatar unit as its own ImageView on the sticker canvas. For each unit, a page
 * controller is bound to the unit and the clothes list and rendered at the activity's scale. The
 * bitmap goes into the view tagged with the unit's type, which is created on first use. Each view
 * is then offset from the canvas centre by the unit's scaled size.
 */
package app.game.syvinex

import android.widget.FrameLayout
import android.widget.ImageView
import app.avatar.render.AvatarRenderer
import app.avatar3.AvatarUnitState as ClothesUnitState
import app.avatar3.ImageOptions
import app.clothes.ClothesListResult
import app.sticker.ui.StickerPageController
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.game.RenriMexActivity

internal class UnitViewUpdateCoroutine(
    private val units: List<ClothesUnitState>,
    private val activity: RenriMexActivity,
    private val unitMap: ClothesListResult
) {
    suspend fun run() {
            units.forEach { unit ->
                val contentPage = StickerPageController(21, false)
                contentPage.owner = unit
                contentPage.binding = unitMap

                val options = ImageOptions()
                // The also block sets options.scale to the activity's scale before renderPart
                // runs, because arguments are evaluated first.
                val result = AvatarRenderer.renderPart(contentPage, options, activity.scale.also { options.scale = it })

                val parentView = activity.binding.panelThree
                var imageView = parentView.findViewWithTag<ImageView>(unit.unitType)
                // A unit that renders nothing has any existing bitmap cleared and gets no new
                // view.
                if (result == null) {
                    imageView?.setImageBitmap(null)
                    return@forEach
                }
                if (imageView == null) {
                    val tag = unit.unitType
                    imageView = ImageView(activity)
                    // -1 is MATCH_PARENT, so the view fills its parent in both directions.
                    val layoutParams = FrameLayout.LayoutParams(-1, -1)
                    imageView.tag = tag
                    imageView.layoutParams = layoutParams
                    imageView.scaleType = ImageView.ScaleType.CENTER
                    val sceneView = activity.findViewById<FrameLayout>(R.id.sticker_full_canvas)
                    // If the canvas view is not found, the new view is never attached.
                    sceneView?.addView(imageView)
                }
                val scale = activity.scale
                val canvasHeight = activity.canvasHeight
                val canvasWidth = activity.canvasWidth
                // Example: scale 2, unitWidth 100 and canvasWidth 800 give translationX 200 - 400
                // = -200.
                val horizontalDistance = scale * unit.unitWidth
                val verticalDistance = scale * unit.unitHeight
                imageView.translationX = horizontalDistance - (canvasWidth / 2.0f)
                imageView.translationY = verticalDistance - (canvasHeight / 2.0f)
                imageView.setImageBitmap(result)
            }
    }
}
