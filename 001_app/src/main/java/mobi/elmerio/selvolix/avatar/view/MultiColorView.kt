/*
 * Draws a round swatch of up to three colours: a background disc, white or the main colour when
 * outerSelected, then three slices inside an inset square, and a white ring when selected.
 * setColorStringList parses the colours and fills missing ones from the previous entry.
 * onSizeChanged computes the centre, radii and arc bounds from the view size, so nothing has size
 * before the first layout.
 */
package mobi.elmerio.selvolix.avatar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import mobi.elmerio.selvolix.R

class MultiColorView : View {
	var outerSelected: Boolean = false
		set(value) {
			field = value
			invalidate()
		}

	private var centerX: Float = 0.0f
	private var centerY: Float = 0.0f
	private var outerRadius: Float = 0.0f
	private var ringRadius: Float = 0.0f
	private var color1: Int = Color.RED
	private var color2: Int = Color.GREEN
	private var color3: Int = Color.BLUE
	/**
	 * -1 is opaque white as an ARGB int.
	 */
	private val unselectedColor: Int = -1
	private val selectedColor: Int = ResourcesCompat.getColor(getResources(), R.color.color_main, null)
	private val strokeWidth: Int = getResources().getDimension(R.dimen.feature_cell_padding).toInt()
	private val fillPaint: Paint = Paint(1).apply {
		setStyle(Paint.Style.FILL)
		setStrokeWidth(0.0f)
	}

	private val strokePaint: Paint = Paint(1).apply {
		setStyle(Paint.Style.STROKE)
		setColor(-1)
		setStrokeWidth(this@MultiColorView.strokeWidth.toFloat())
	}

	private var arcBounds: RectF = RectF()
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	) {
		setWillNotDraw(false)
	}

	public override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		var color = unselectedColor
		if (outerSelected) {
			color = selectedColor
		}
		fillPaint.setColor(color)
		canvas.drawCircle(centerX, centerY, outerRadius, fillPaint)
		fillPaint.setColor(color3)
		// Angles run clockwise from 3 o'clock: color3 covers 290°–364° and color2 220°–294°.
		// color1 is a chord segment over 0°–224° drawn last; its sweep exceeds 180° so it still
		// covers the centre. Each neighbour overlaps by 4°, so no seam shows.
		canvas.drawArc(arcBounds, 290.0f, 74.0f, true, fillPaint)
		fillPaint.setColor(color2)
		canvas.drawArc(arcBounds, 220.0f, 74.0f, true, fillPaint)
		fillPaint.setColor(color1)
		canvas.drawArc(arcBounds, 0.0f, 224.0f, false, fillPaint)
		if (outerSelected) {
			canvas.drawCircle(centerX, centerY, ringRadius, strokePaint)
		}
	}

	public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		val viewWidth: Float = w.toFloat()
		centerX = (viewWidth / 2.0f)
		val viewHeight: Float = h.toFloat()
		centerY = (viewHeight / 2.0f)
		outerRadius = centerX
		// With outerRadius 50 and stroke 8, ringRadius = 50 − 12 + 1 = 39, and the stroke spans
		// 35–43 over the slice edge at 42.
		ringRadius = ((outerRadius) - 1.5f * strokeWidth) + 1
		val inset: Float = strokeWidth.toFloat()
		// Bounds use width and height, so a non-square view gives oval slices over a disc sized
		// from the width.
		arcBounds = RectF(inset, inset, viewWidth - inset, viewHeight - inset)
	}

	/**
	 * An empty list keeps the old color1 and copies it into color2 and color3; a one-item list
	 * makes all three equal. Color.parseColor throws on a string it can't parse.
	 */
	fun setColorStringList(colorStringList: List<String>) {
		if (!colorStringList.isEmpty()) {
			color1 = Color.parseColor(colorStringList.get(0))
		}
		color2 = if (colorStringList.size > 1) Color.parseColor(colorStringList.get(1)) else color1
		color3 = if (colorStringList.size > 2) Color.parseColor(colorStringList.get(2)) else color2
		invalidate()
	}
}
