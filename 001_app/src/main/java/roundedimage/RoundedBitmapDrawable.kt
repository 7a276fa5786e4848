/*
 * Draws a bitmap through a BitmapShader that fills a rounded-rectangle or oval path, with an
 * optional stroked border. On the first draw the bounds, corner radii and border width are worked
 * out from the canvas clip bounds and matrix according to the scale type, and boundsComputed then
 * keeps them fixed; later draws only rebuild the path. Alpha, color filter, dither and filtering
 * change only the fill paint, while the tint's state colors only the border.
 */
package roundedimage

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.ImageView

class RoundedBitmapDrawable(private val bitmap: Bitmap?, resources: Resources) : Drawable() {
    private val bounds = RectF()
    private val borderBounds = RectF()
    private val bitmapRect = RectF()
    /**
     * Holds eight values, an x and a y radius for each corner, as Path.addRoundRect expects;
     * borderRadii holds the border's radii once draw sets up the border.
     */
    private val cornerRadii = FloatArray(8)
    private val borderRadii = FloatArray(8)
    private var tint = ColorStateList.valueOf(-16777216)
    private var scaleType = ImageView.ScaleType.FIT_CENTER
    private var borderWidth = 0.0f
    private var oval = false
    private var boundsComputed = false
    private val path = Path()
    private val shader: BitmapShader
    private val intrinsicWidth: Int
    private val intrinsicHeight: Int
    private val fillPaint: Paint
    private val borderPaint: Paint

    init {
        // The bitmap must be non-null, since the !! throws at construction otherwise.
        this.shader = BitmapShader(this.bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Scaled from the bitmap's density to the display's: a bitmap 100 pixels wide at 160 dpi
        // on 320 dpi metrics reports 200.
        this.intrinsicWidth = this.bitmap.getScaledWidth(resources.displayMetrics)
        this.intrinsicHeight = this.bitmap.getScaledHeight(resources.displayMetrics)
        this.bitmapRect.set(0.0f, 0.0f, this.intrinsicWidth.toFloat(), this.intrinsicHeight.toFloat())
        this.fillPaint = Paint(1).apply {
            this.style = Paint.Style.FILL
            this.shader = this@RoundedBitmapDrawable.shader
        }
        this.borderPaint = Paint(1).apply {
            this.style = Paint.Style.STROKE
            this.color = tint.getColorForState(state, -16777216)
            this.strokeWidth = borderWidth
        }
    }

    /**
     * Shrinks the canvas so the fill plus its border fit where the fill alone would: with bounds
     * 100 wide and a border of 5, the x scale is 100 / 110, about 0.91. Of the eight ImageView
     * scale types, CENTER and CENTER_CROP then cancel the canvas's translation and move the
     * bounds' corner to (border, border); the other six only shift by the border width.
     */
    fun applyScaleType(canvas: Canvas) {
        val matrix = canvas.matrix
        val values = FloatArray(9)
        matrix.getValues(values)
        val scaleX = values[0]
        val scaleY = values[4]
        val translateX = values[2]
        val translateY = values[5]
        val scaleWidth = this.bounds.width() / (this.bounds.width() + this.borderWidth + this.borderWidth)
        val scaleHeight = this.bounds.height() / (this.bounds.height() + this.borderWidth + this.borderWidth)
        canvas.scale(scaleWidth, scaleHeight)
        if (ImageView.ScaleType.FIT_START != this.scaleType && ImageView.ScaleType.FIT_END != this.scaleType && ImageView.ScaleType.FIT_XY != this.scaleType && ImageView.ScaleType.FIT_CENTER != this.scaleType && ImageView.ScaleType.CENTER_INSIDE != this.scaleType && ImageView.ScaleType.MATRIX != this.scaleType) {
            if (ImageView.ScaleType.CENTER == this.scaleType || ImageView.ScaleType.CENTER_CROP == this.scaleType) {
                // The translation is divided by the combined scale so that, in device pixels, it
                // cancels the original translateX and translateY.
                canvas.translate(-translateX / (scaleWidth * scaleX), -translateY / (scaleHeight * scaleY))
                canvas.translate(-(this.bounds.left - this.borderWidth), -(this.bounds.top - this.borderWidth))
            }
        } else {
            canvas.translate(this.borderWidth, this.borderWidth)
        }

    }

    /**
     * Divides each radius by the matrix's x scale so corners keep their on-screen size once the
     * canvas scales the drawing: a radius of 20 under scale 2 becomes 10. It changes cornerRadii
     * in place, and draw calls it only inside the boundsComputed guard.
     */
    fun scaleRadii(matrix: Matrix) {
        val values = FloatArray(9)
        matrix.getValues(values)
        var i = 0

        while (i < this.cornerRadii.size) {
            val array = this.cornerRadii
            array[i] = array[i] / values[0]
            ++i
        }

    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Later changes to the clip or matrix do not update geometry computed here.
        if (!this.boundsComputed) {
            val viewBounds = canvas.clipBounds
            val matrix = canvas.matrix
            var i: Int
            if (ImageView.ScaleType.CENTER == this.scaleType) {
                this.bounds.set(viewBounds)
            } else if (ImageView.ScaleType.CENTER_CROP == this.scaleType) {
                this.scaleRadii(matrix)
                this.bounds.set(viewBounds)
            } else if (ImageView.ScaleType.FIT_XY == this.scaleType) {
                val imageMatrix = Matrix()
                // FIT_XY stretches the bitmap to the view bounds through the shader's local
                // matrix, without keeping its aspect ratio.
                imageMatrix.setRectToRect(this.bitmapRect, RectF(viewBounds), Matrix.ScaleToFit.FILL)
                this.shader.setLocalMatrix(imageMatrix)
                this.bounds.set(viewBounds)
            } else if (ImageView.ScaleType.FIT_START != this.scaleType && ImageView.ScaleType.FIT_END != this.scaleType && ImageView.ScaleType.FIT_CENTER != this.scaleType && ImageView.ScaleType.CENTER_INSIDE != this.scaleType) {
                if (ImageView.ScaleType.MATRIX == this.scaleType) {
                    this.scaleRadii(matrix)
                    this.bounds.set(this.bitmapRect)
                }
            } else {
                // FIT_START, FIT_END, FIT_CENTER and CENTER_INSIDE land here, and MATRIX does the
                // same above: the shape takes the bitmap's own size and the radii are scaled.
                this.scaleRadii(matrix)
                this.bounds.set(this.bitmapRect)
            }

            if (this.borderWidth > 0.0f) {
                val values = FloatArray(9)
                canvas.matrix.getValues(values)
                // Converts the border width into the shape's local units: for bounds 100 wide, x
                // scale 1 and a border of 5 it becomes 500 / 90, about 5.56. The field is
                // overwritten, so the conversion relies on this block running once.
                this.borderWidth = this.bounds.width() * this.borderWidth / (this.bounds.width() * values[0] - 2 * this.borderWidth)
                this.borderPaint.strokeWidth = this.borderWidth
                this.borderBounds.set(this.bounds)
                // Growing the border rectangle by half the stroke puts the stroke's inner edge on
                // the fill's edge, since a stroke is centred on its path.
                this.borderBounds.inset(-this.borderWidth / 2.0f, -this.borderWidth / 2.0f)
                i = 0

                var cornerRadiiLength = this.cornerRadii.size
                while (i < cornerRadiiLength) {
                    // Only rounded corners change: the border keeps the original radius and the
                    // fill's radius shrinks by the border width, while square corners stay 0 in
                    // both arrays.
                    if (this.cornerRadii[i] > 0.0f) {
                        this.borderRadii[i] = this.cornerRadii[i]
                        this.cornerRadii[i] = this.cornerRadii[i] - this.borderWidth
                    }
                    ++i
                }
            }

            this.boundsComputed = true
        }

        this.path.reset()
        if (this.oval) {
            if (this.borderWidth > 0.0f) {
                this.applyScaleType(canvas)
                this.path.addOval(this.bounds, Path.Direction.CW)
                canvas.drawPath(this.path, this.fillPaint)
                this.path.reset()
                this.path.addOval(this.borderBounds, Path.Direction.CW)
                canvas.drawPath(this.path, this.borderPaint)
            } else {
                this.path.addOval(this.bounds, Path.Direction.CW)
                canvas.drawPath(this.path, this.fillPaint)
            }
        } else if (this.borderWidth > 0.0f) {
            this.applyScaleType(canvas)
            this.path.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW)
            canvas.drawPath(this.path, this.fillPaint)
            this.path.reset()
            this.path.addRoundRect(this.borderBounds, this.borderRadii, Path.Direction.CW)
            canvas.drawPath(this.path, this.borderPaint)
        } else {
            this.path.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW)
            canvas.drawPath(this.path, this.fillPaint)
        }

        canvas.restore()
    }

    override fun getIntrinsicHeight(): Int {
        return this.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return this.intrinsicWidth
    }

    override fun getOpacity(): Int {
        // Gives the opaque result only when the bitmap has no alpha channel and the fill paint's
        // alpha is at least 255.
        return if (bitmap != null && !bitmap.hasAlpha() && this.fillPaint.alpha >= 255) {
            -1
        } else {
            -3
        }
    }

    override fun isStateful(): Boolean {
        return this.tint.isStateful
    }

    /**
     * Returns true only when the border color changes, which tells the caller to redraw; the fill
     * does not depend on state.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val newColor = this.tint.getColorForState(state, 0)
        return if (this.borderPaint.color != newColor) {
            this.borderPaint.color = newColor
            true
        } else {
            super.onStateChange(state)
        }

    }

    override fun setAlpha(alpha: Int) {
        this.fillPaint.alpha = alpha
        this.invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.fillPaint.colorFilter = colorFilter
        this.invalidateSelf()
    }

    override fun setDither(dither: Boolean) {
        this.fillPaint.isDither = dither
        this.invalidateSelf()
    }

    override fun setFilterBitmap(filter: Boolean) {
        this.fillPaint.isFilterBitmap = filter
        this.invalidateSelf()
    }
    companion object {
        const val zero = 0
    }
}
