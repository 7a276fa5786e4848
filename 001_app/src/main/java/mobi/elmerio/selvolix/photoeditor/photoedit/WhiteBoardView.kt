/*
 * Records eraser strokes as paths keyed by brush width and turns them into a bitmap that the
 * shape-edit presenter applies. Touch points go through transformMatrix, and are flipped
 * horizontally when mirrored is set. After each accepted touch step, every path is rendered into a
 * fresh bitmap and passed to ShapeEditPresenter.applyEraserResult through bridge; each finished
 * stroke also records history. Gestures with more than one finger go to the presenter's zoom view
 * instead. When the last of those fingers lifts, updateTransform rebuilds the matrix and brush
 * size from overlay, so width and height must be set before touches arrive.
 */
package mobi.elmerio.selvolix.photoeditor.photoedit

import app.core.ItemActionListener
import app.photoedit.ShapeEditPresenter
import app.shape.EditableShape
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

class WhiteBoardView : View {

    /**
     * When null, touches still extend the paths but nothing is rendered or forwarded; its target
     * is cast to ShapeEditPresenter, so any other target type throws.
     */
    var bridge: ItemActionListener? = null

    // Size of the drawable area, set by the owner of this view
    @JvmField
    var width = 0
    @JvmField
    var height = 0

    /**
     * Supplies the points and matrix that updateTransform reads; while null the touch transform is
     * never rebuilt.
     */
    @JvmField
    var overlay: EditableShape? = null

    /**
     * Created on first render; only its stroke width changes, once per path drawn.
     */
    private val paintLazy = lazy {
        Paint().apply { style = Paint.Style.STROKE }
    }
    private val paint: Paint get() = paintLazy.value

    /**
     * One Path per brush size: strokes drawn at the same size accumulate in one path, so
     * renderToBitmap draws each width once.
     */
    val eraserPaths = SparseArray<Path>()
    /**
     * Maps view coordinates into the drawable area; identity until the first updateTransform.
     */
    private val transformMatrix = Matrix()

    private var brushSize = DEFAULT_VALUE

    var mirrored = false

    var drawing = false
    private var multiTouch = false

    /**
     * Returns the path for the current brush size, creating and storing it on first use; e.g. at
     * size 30 the first call adds key 30 and later calls reuse that path.
     */
    fun getCurrentPath(): Path {
        val size = brushSize
        val paths = eraserPaths
        var path: Path? = paths[size]
        if (path == null) {
            val newPath = Path()
            paths.put(size, newPath)
            path = newPath
        }
        return path
    }

    /**
     * Accepts points up to 10 pixels outside the area, bounds exclusive: with width 100, x must
     * lie strictly between -10 and 110.
     */
    private fun isInsideBounds(x: Float, y: Float): Boolean {
        var inside = 1
        if (x > -10 && x < 10 + width) {
            if (y > -10 && y < 10 + height) {
            } else {
                inside = 0
            }
        } else {
            inside = 0
        }
        return inside != 0
    }

    /**
     * Builds a new transparent ARGB_8888 bitmap on each call and strokes every stored path at its
     * key width; returns null while either dimension is not positive.
     */
    private fun renderToBitmap(): Bitmap? {
        if (width <= 0) {
            return null
        }
        if (height <= 0) {
            return null
        }
        val backBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(backBitmap)
        val paths = eraserPaths
        val count = paths.size()
        for (i in 0 until count) {
            val strokeSize = paths.keyAt(i)
            paint.strokeWidth = strokeSize.toFloat()
            val path = paths.valueAt(i)
            canvas.drawPath(path, paint)
        }
        return backBitmap
    }

    /**
     * Expects at most four overlay points, since they are packed as x,y pairs into eight floats;
     * points 0 and 1 define the horizontal span.
     */
    private fun updateTransform() {
        val shape = overlay ?: return
        val pointArray = FloatArray(8)
        for (i in 0 until shape.points.size) {
            pointArray[i * 2] = (shape.points[i] as PointF).x
            pointArray[i * 2 + 1] = (shape.points[i] as PointF).y
        }
        val shapeMatrix = shape.matrix
        val matrix = transformMatrix
        // Maps the points into the shape's unrotated space with the inverse of its matrix, which
        // also becomes the base of the touch transform.
        if (shapeMatrix.invert(matrix)) {
            matrix.mapPoints(pointArray)
        }

        // Moves point 0 to the origin, then scales so the span from point 0 to point 1 fills
        // width; e.g. width 1000 with x0 100 and x1 600 gives scale 2.
        matrix.postTranslate(-pointArray[0], -pointArray[1])
        val scale = (width) / (pointArray[2] - pointArray[0])
        matrix.postScale(scale, scale)

        val values = FloatArray(9)
        matrix.getValues(values)
        // Brush size follows the X scale entry: a pure scale of 2 turns the base 30 into ceil(60)
        // = 60, so strokes after a zoom land in a new path.
        brushSize = ceil(DEFAULT_VALUE * values[0]).toInt()
    }

    /**
     * Always returns true so the view keeps receiving the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount > 1) {
            multiTouch = true

            // 双指自动切换到zoom
            bridge?.let { target ->
                val presenter = target.target as ShapeEditPresenter
                val zoomImageView = presenter.zoomImageView
                zoomImageView.onTouchEvent(event)
            }
        } else {
            // After a multi-finger gesture, single-finger events are ignored until up or cancel,
            // which clears the state and rebuilds the transform for the new zoom.
            if (multiTouch && event.pointerCount == 1) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        multiTouch = false
                        drawing = false

                        updateTransform()

                        bridge?.let { target ->
                            val presenter = target.target as ShapeEditPresenter
                            val zoomImageView = presenter.zoomImageView
                            zoomImageView.onTouchEvent(event)
                        }
                    }
                }
            } else {
                // Touch coordinates are mapped into drawable space before the bounds check and the
                // path calls.
                val point = floatArrayOf(event.x, event.y)
                transformMatrix.mapPoints(point)

                val x = if (mirrored) {
                    width - point[0]
                } else {
                    point[0]
                }
                val y = point[1]

                when (event.actionMasked) {
                    // A down inside the area starts a new subpath, and the result is applied at
                    // once.
                    MotionEvent.ACTION_DOWN -> {
                        if (isInsideBounds(x, y)) {
                            drawing = true
                            getCurrentPath().moveTo(x, y)

                            bridge?.run {
                                renderToBitmap()?.let { bitmap ->
                                    val presenter = target as ShapeEditPresenter
                                    ShapeEditPresenter.applyEraserResult(
                                        presenter,
                                        bitmap,
                                        eraserPaths,
                                    )
                                }
                            }
                        }
                    }

                    // Leaving the area ends the stroke, so re-entering starts a new subpath with
                    // moveTo instead of drawing a line across the outside.
                    MotionEvent.ACTION_MOVE -> {
                        if (isInsideBounds(x, y)) {
                            if (drawing) {
                                getCurrentPath().lineTo(x, y)
                            } else {
                                drawing = true
                                getCurrentPath().moveTo(x, y)
                            }

                            bridge?.run {
                                renderToBitmap()?.let { bitmap ->
                                    val presenter = target as ShapeEditPresenter
                                    ShapeEditPresenter.applyEraserResult(
                                        presenter,
                                        bitmap,
                                        eraserPaths,
                                    )
                                }
                            } ?: return true
                        } else {
                            drawing = false
                        }
                    }

                    // The final point is added only when inside; drawing is cleared either way, so
                    // the next down starts fresh.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (isInsideBounds(x, y)) {
                            if (drawing) {
                                getCurrentPath().lineTo(x, y)
                            } else {
                                getCurrentPath().moveTo(x, y)
                            }
                        }

                        drawing = false

                        bridge?.run {
                            renderToBitmap()?.let { bitmap ->
                                val presenter = target as ShapeEditPresenter
                                ShapeEditPresenter.applyEraserResult(
                                    presenter,
                                    bitmap,
                                    eraserPaths,
                                )
                                // Recorded after the result is applied, once per finished stroke,
                                // and only when a bitmap could be rendered.
                                presenter.historyManager.record()
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    private companion object {
        /**
         * Base brush width before the zoom scale is applied.
         */
        const val DEFAULT_VALUE = 30
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

}
