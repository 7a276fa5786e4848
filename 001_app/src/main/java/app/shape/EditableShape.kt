/*
 * A movable, scalable shape whose behaviour is driven by its ShapeExtras: the shape type picks its
 * corner handles, scale cap and whether it can move. Hit testing maps the touch back through the
 * inverse transform and looks it up in a grid of opaque blocks stored in the extras, so taps on
 * transparent pixels can be rejected. The extras are lateinit, so replaceExtras or a direct
 * assignment must run before any type-dependent method. The copy constructor builds its extras
 * from the source shape's extras through replaceExtras.
 */
package app.shape

import android.content.Context
import mobi.elmerio.selvolix.R
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.util3.ImageUtils
import java.util.UUID
import kotlin.math.ceil

class EditableShape : BaseShape {
    lateinit var extras: ShapeExtras

    /**
     * Only loads the four handle drawables; extras stay unset here.
     */
    constructor(context: Context) {
        this.context = context
        editIcon = context.resources.getDrawable(R.drawable.sticker_drag_handle)
        flipIcon = context.resources.getDrawable(R.drawable.sticker_extra_handle)
        moveIcon = context.resources.getDrawable(R.drawable.sticker_corner_handle)
        closeIcon = context.getDrawable(R.drawable.sticker_default_handle)    }

    constructor(shape: EditableShape):super(shape) {
        replaceExtras(shape.extras)
    }

    // Handles shown per corner index, grouped by the ordinal of the shape type
    override fun getIcon(type: Int): Drawable? {
        // Ordinals are positional, so reordering ShapeType entries changes the handles shown; for
        // example, ordinal 3 shows close at corner 0 and flip at corner 2 but nothing at corner 1,
        // and ordinal 0 shows none.
        return when (extras.shapeType.ordinal) {
            1, 4, 6, 7 -> when (type) {
                0 -> closeIcon
                1 -> moveIcon
                2 -> flipIcon
                else -> null
            }
            2, 5 -> when (type) {
                1 -> moveIcon
                2 -> flipIcon
                else -> null
            }
            3 -> when (type) {
                0 -> closeIcon
                2 -> flipIcon
                else -> null
            }
            else -> null
        }
    }

    override fun isInsideShape(eventPoint0: PointF?, polygon: ArrayList<*>?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val vertes = polygon as ArrayList<PointF?>
        val transparentAreas = extras.data["bitmap_transparent_areas"] as? List<*>

        // Without a stored block list every point counts as inside; non-Boolean elements are
        // dropped, which shifts later indices.
        val areas = transparentAreas?.filterIsInstance<Boolean>() ?: return true

        val transparentWidthMultiple =
            extras.data["bitmap_transparent_width_multiple"] as? Float ?: 1f

        // The event point and every vertex must be non-null PointF values, or the cast in
        // toFloatArray throws.
        val eventPoints = listOf(eventPoint0).toFloatArray()
        val areaPoints = vertes.toFloatArray()

        val i = Matrix()
        // Both point sets move into the shape's untransformed frame; if the matrix cannot be
        // inverted they stay in screen coordinates.
        if (matrix.invert(i)) {
            i.mapPoints(areaPoints)
            i.mapPoints(eventPoints)
        }

        // Vertex 0 to vertex 1 gives the width; a 310 px edge with a multiple of 10.333 gives 30
        // px blocks and 11 columns.
        val blockWidth = (areaPoints[2] - areaPoints[0]) / transparentWidthMultiple
        val maxColumn = ceil(transparentWidthMultiple).toInt()

        // A flipped shape counts columns from the right edge, mirroring the grid.
        val xDistance = if (flipped)
            areaPoints[2] - eventPoints[0]
        else
            eventPoints[0] - areaPoints[0]

        // toInt truncates toward zero, so a point 10 px left of the edge (-0.33) still lands in
        // column 0.
        val column = (xDistance / blockWidth).toInt()
        val row = ((eventPoints[1] - areaPoints[1]) / blockWidth).toInt()

        // Row-major lookup: row 2, column 3 with 11 columns gives index 25.
        val index = row * maxColumn + column

        if (index < 0 || index >= areas.size) return true

        val eraserAreas = (extras.data["eraser_transparent_areas"] as? List<*>)
            ?.filterIsInstance<Boolean>()

        // A false eraser entry marks the block as inside whatever the bitmap grid says.
        return if (eraserAreas != null && index < eraserAreas.size && !eraserAreas[index])
            true
        else
            areas[index]
    }

    /**
     * Shrinking (dx below 1) is always allowed; growth stops once the x scale reaches the type's
     * cap, so DIY_TEXT at scale 4.0 with dx 1.2 returns false, and other types have no cap.
     */
    override fun canScale(dx: Float): Boolean {
        if (dx < 1) {
            return true
        }
        val vs = FloatArray(9)
        matrix.getValues(vs)
        val currentScale = vs[Matrix.MSCALE_X]
        when (extras.shapeType) {
            ShapeType.DIY_SIMPLE -> {
                if (currentScale < 5.0f) {
                    return true
                }
            }
            ShapeType.DIY_TEXT -> {
                if (currentScale < 4.0f) {
                    return true
                }
            }
            ShapeType.DIY_EMOTION -> {
                if (currentScale < 2.5f) {
                    return true
                }
            }
            else -> return true
        }
        return false
    }

    override fun isMovable(): Boolean {
        return when (extras.shapeType) {
            ShapeType.DIY_EMOTION -> false
            else -> true
        }
    }

    /**
     * Builds fresh extras from a copy of the source's data map; map values themselves are shared.
     */
    fun replaceExtras(shapeExtras: ShapeExtras) {
        val newExtras = ShapeExtras()
        val dataCopy = LinkedHashMap<String, Any>()
        dataCopy.putAll(shapeExtras.data)
        newExtras.data = dataCopy
        // A new uuid is generated only when the source had none, so copies otherwise carry the
        // source's uuid.
        if (newExtras.shapeUuid == null) {
            newExtras.setShapeUuid(UUID.randomUUID().toString())
        }
        shapeExtras.eraserPathArray?.let {
            val oldPaths = ImageUtils.copyPaths(it)
            shapeExtras.data["eraser_path_array"] = ImageUtils.copyPaths(oldPaths)
        }
        val oldBundle = shapeExtras.data["bundle_data"] as? Bundle ?: Bundle()
        shapeExtras.setBundleData(Bundle(oldBundle))
        extras = newExtras
    }

    companion object {
        /**
         * Flattens points to x0, y0, x1, y1, and so on, so index 2 is vertex 1's x; any non-PointF
         * element throws.
         */
        fun List<*>.toFloatArray(): FloatArray {
            val result = FloatArray(size * 2)
            var i = 0
            forEach {
                it as PointF
                result[i++] = it.x
                result[i++] = it.y
            }
            return result
        }
    }
}
