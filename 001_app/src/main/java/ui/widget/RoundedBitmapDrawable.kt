/*
 * Draws a bitmap through a BitmapShader clipped to a rounded rectangle or an oval, optionally with
 * a stroked border. The first draw reads the canvas clip and matrix once to fix imageRect, the
 * corner radii and the border width for the scale type, then sets isPrepared so later draws reuse
 * them. Each draw rebuilds clipPath and fills it with imagePaint; with a border, applyScale first
 * shrinks and shifts the canvas so the image and border both fit. The border colour follows view
 * state through onStateChange.
 */
package ui.widget

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A Drawable that can take a bitmap and give it rounded corners or round bitmap if requested.
 */
class RoundedBitmapDrawable(val bitmap: Bitmap?, resources: Resources) : Drawable() {
    /**
     * This is the area the image fills once prepared; borderRect is the same area pushed out by
     * half the stroke.
     */
    val imageRect = RectF()
    val borderRect = RectF()
    /**
     * Bitmap bounds at display density, used as the source for FIT_XY mapping and as imageRect for
     * the fit scale types.
     */
    val sourceRect = RectF()

    /**
     * The bitmap must be non-null, since !! throws here; CLAMP repeats edge pixels beyond the
     * bitmap.
     */
    val shader: BitmapShader = BitmapShader(bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val imagePaint: Paint
    val borderPaint: Paint

    val bitmapWidth: Int
    val bitmapHeight: Int

    // Configures the corner radii of the circle that is used to paint visible parts of image in each corner.
    val cornerRadii: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    val innerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * Set this before the first draw: preparation rewrites it into drawing units and derives the
     * stroke and radii from it only once.
     */
    var borderWidth: Float = 0f

    var borderColor: ColorStateList = ColorStateList.valueOf(Color.BLACK)

    var isCircle: Boolean = false

    var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER

    var isPrepared = false
    val clipPath = Path()

    init {
        imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        imagePaint.style = Paint.Style.FILL
        imagePaint.shader = shader

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.style = Paint.Style.STROKE
        // The initial colour uses the drawable's current state and falls back to black.
        borderPaint.color = borderColor.getColorForState(state, Color.BLACK)
        borderPaint.strokeWidth = borderWidth

        bitmapWidth = bitmap!!.getScaledWidth(resources.displayMetrics)
        bitmapHeight = bitmap!!.getScaledHeight(resources.displayMetrics)

        sourceRect.set(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat())
    }

    /**
     * Scales the canvas by image/(image + 2·border) so the image plus a border on each side fits
     * the original space; for example, width 100 and border 5 give sx = 100/110 ≈ 0.909. Fit types
     * then shift by the border, while CENTER and CENTER_CROP undo the canvas translation in scaled
     * units and move imageRect's corner, less the border, to the origin.
     */
    fun applyScale(canvas: Canvas) {
        // Read back the current scale and translation of the canvas.
        var sx: Float
        var sy: Float
        var tx: Float
        var ty: Float
        val m = canvas.matrix
        val peaks = FloatArray(9)
        m.getValues(peaks)

        val kx = peaks[Matrix.MSCALE_X]
        tx = peaks[Matrix.MTRANS_X]
        val ky = peaks[Matrix.MSCALE_Y]
        ty = peaks[Matrix.MTRANS_Y]
        sx = imageRect.width() / (imageRect.width() + borderWidth + borderWidth)
        sy = imageRect.height() / (imageRect.height() + borderWidth + borderWidth)
        canvas.scale(sx, sy)
        when (scaleType) {
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.CENTER_INSIDE,
            ImageView.ScaleType.MATRIX -> canvas.translate(borderWidth, borderWidth)
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP -> {
                tx /= sx * kx
                ty /= sy * ky
                canvas.translate(-tx, -ty)
                canvas.translate(-(imageRect.left - borderWidth), -(imageRect.top - borderWidth))
            }
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        if (!isPrepared) {
            // The clip and matrix come from the canvas of the first draw, so the prepared values
            // reflect the view's transform at that moment.
            val clip = canvas.clipBounds
            val m = canvas.matrix
            when (scaleType) {
                ImageView.ScaleType.CENTER ->
                    imageRect.set(clip.left.toFloat(), clip.top.toFloat(), clip.right.toFloat(), clip.bottom.toFloat())
                ImageView.ScaleType.CENTER_CROP -> {
                    scaleRadii(m)
                    imageRect.set(clip.left.toFloat(), clip.top.toFloat(), clip.right.toFloat(), clip.bottom.toFloat())
                }
                // Stretches the bitmap onto the clip by giving the shader a rect-to-rect matrix.
                ImageView.ScaleType.FIT_XY -> {
                    val mSquare = Matrix()
                    mSquare.setRectToRect(sourceRect, RectF(clip), Matrix.ScaleToFit.FILL)
                    shader.setLocalMatrix(mSquare)
                    imageRect.set(clip.left.toFloat(), clip.top.toFloat(), clip.right.toFloat(), clip.bottom.toFloat())
                }
                // The fit types keep bitmap coordinates and divide the radii by the canvas x
                // scale, so corners keep their on-screen size once the canvas scales the bitmap.
                ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.CENTER_INSIDE -> {
                    scaleRadii(m)
                    imageRect.set(sourceRect)
                }
                ImageView.ScaleType.MATRIX -> {
                    scaleRadii(m)
                    imageRect.set(sourceRect)
                }
                ImageView.ScaleType.FIT_START -> {
                    scaleRadii(m)
                    imageRect.set(sourceRect)
                }
                ImageView.ScaleType.FIT_END -> {
                    scaleRadii(m)
                    imageRect.set(sourceRect)
                }
            }
            if (borderWidth > 0) {
                val matrix = canvas.matrix
                val values = FloatArray(9)
                matrix.getValues(values)
                // Converts the border into drawing units as w·b/(w·scale − 2b); for example, width
                // 100, scale 2 and border 10 give 1000/180 ≈ 5.56.
                borderWidth = imageRect.width() * borderWidth / (imageRect.width() * values[Matrix.MSCALE_X] - borderWidth * 2)

                borderPaint.strokeWidth = borderWidth
                borderRect.set(imageRect)
                // A negative inset grows the rect by half the stroke on each side, so the stroke's
                // inner edge lies on the image edge.
                borderRect.inset(-borderWidth / 2, -borderWidth / 2)

                // Keep the outer radii for the border and shrink the image radii by the border width.
                for (i in cornerRadii.indices) {
                    val radius = cornerRadii[i]
                    // Zero radii stay square and are not copied, so innerRadii keeps 0 at those
                    // corners.
                    if (radius > 0) {
                        innerRadii[i] = cornerRadii[i]
                        cornerRadii[i] -= borderWidth
                    }
                }
            }
            isPrepared = true
        }

        // Now that variables are set up, draw the damn thing
        clipPath.reset()
        // The save and restore around this block keep applyScale's changes to the canvas from
        // leaking into later drawing.
        if (isCircle) {
            if (borderWidth > 0) {
                applyScale(canvas)
                clipPath.addOval(imageRect, Path.Direction.CW)
                canvas.drawPath(clipPath, imagePaint)
                clipPath.reset()
                clipPath.addOval(borderRect, Path.Direction.CW)
                canvas.drawPath(clipPath, borderPaint)
            } else {
                clipPath.addOval(imageRect, Path.Direction.CW)
                canvas.drawPath(clipPath, imagePaint)
            }
        } else {
            if (borderWidth > 0) {
                applyScale(canvas)
                clipPath.addRoundRect(imageRect, cornerRadii, Path.Direction.CW)
                canvas.drawPath(clipPath, imagePaint)
                clipPath.reset()
                clipPath.addRoundRect(borderRect, innerRadii, Path.Direction.CW)
                canvas.drawPath(clipPath, borderPaint)
            } else {
                clipPath.addRoundRect(imageRect, cornerRadii, Path.Direction.CW)
                canvas.drawPath(clipPath, imagePaint)
            }
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        imagePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        imagePaint.colorFilter = cf
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        // Reports opaque only for a bitmap without an alpha channel drawn at full paint alpha.
        return if (bitmap != null && !bitmap.hasAlpha() && imagePaint.alpha >= 255) {
            PixelFormat.OPAQUE
        } else {
            PixelFormat.TRANSLUCENT
        }
    }

    override fun getIntrinsicWidth(): Int {
        return bitmapWidth
    }

    override fun getIntrinsicHeight(): Int {
        return bitmapHeight
    }

    /**
     * Divides every radius by the matrix x scale only; for example, a radius of 20 at scale 2
     * becomes 10.
     */
    fun scaleRadii(matrix: Matrix) {
        val v = FloatArray(9)
        matrix.getValues(v)
        val scaleX = v[0]
        for (i in cornerRadii.indices) {
            cornerRadii[i] = cornerRadii[i] / scaleX
        }
    }

    /**
     * The framework calls onStateChange only when this returns true, which here requires a
     * stateful border colour list.
     */
    override fun isStateful(): Boolean {
        return borderColor.isStateful
    }

    override fun onStateChange(state: IntArray): Boolean {
        // States missing from the list map to 0, which is transparent; returning true on a colour
        // change tells the caller to redraw.
        val newColor = borderColor.getColorForState(state, 0)
        if (borderPaint.color != newColor) {
            borderPaint.color = newColor
            return true
        } else {
            return super.onStateChange(state)
        }
    }

    companion object {
        const val UNSET = 0
    }

    override fun setDither(dither: Boolean) {
        imagePaint.isDither = dither
        invalidateSelf()
    }

    override fun setFilterBitmap(filter: Boolean) {
        imagePaint.isFilterBitmap = filter
        invalidateSelf()
    }
}
