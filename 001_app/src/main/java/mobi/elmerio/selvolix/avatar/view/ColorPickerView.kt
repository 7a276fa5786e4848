/*
 * Draws a round colour swatch whose disc is painted by maskPaint, carrying a vertical
 * startColor-to-endColor gradient and an SRC_IN transfer mode, optionally overlaid with a diagonal
 * white sheen. When outerSelected, a main-colour disc and a white disc are drawn first, leaving
 * two rings around a smaller gradient disc. onSizeChanged derives centre and radii from width and
 * strokeWidth and builds both shaders, so nothing has size before the first layout.
 */
package mobi.elmerio.selvolix.avatar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import mobi.elmerio.selvolix.R

class ColorPickerView : View {
	var centerX: Float = 0.0f
	var centerY: Float = 0.0f
	var selectionRadius: Float = 0.0f
	var outerRingRadius: Float = 0.0f
	var innerRingRadius: Float = 0.0f
	var startColor: Int = Color.RED
	var endColor: Int = Color.BLUE
	var outerSelected: Boolean = false
		set(value) {
			field = value
			invalidate()
		}
	var hasGradientMask: Boolean = false
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * Flag 1 is Paint.ANTI_ALIAS_FLAG, as for the other paints.
	 */
	private val fillPaint: Paint = Paint(1)
	/**
	 * SRC_IN keeps source pixels only where the destination already has alpha, so in the selected
	 * state the gradient lands on the white disc drawn just before it.
	 */
	private val maskPaint: Paint = Paint(1).apply {
		xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
	}

	private val gradientPaint: Paint = Paint(1)
	private val selectedColor: Int = ResourcesCompat.getColor(getResources(), R.color.color_main, null)
	private val strokeWidth: Int = getResources().getDimension(R.dimen.feature_cell_padding).toInt()
	/**
	 * One stop per entry of gradientColors, in the same order.
	 */
	private val gradientPositions: FloatArray = floatArrayOf(0.0f, 0.4f, 1.0f)
	private val gradientColors: IntArray = intArrayOf(
		Color.parseColor("#00ffffff"),
		Color.parseColor("#5affffff"),
		Color.parseColor("#00656565")
	)

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	) {
		setWillNotDraw(false)
	}

	/**
	 * Runs top to bottom over the full height (2 × centerY) with CLAMP; the shader keeps the
	 * colours it was built with, so changing startColor or endColor needs this call again.
	 */
	fun updateGradient() {
		val colorShader: LinearGradient = LinearGradient(
			0.0f, 0.0f, 0.0f, (centerY * 2.0f),
			startColor, endColor, Shader.TileMode.CLAMP
		)
		maskPaint.setShader(colorShader)
	}

	public override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Radii step inward by one stroke each: main-colour disc, white disc, then gradient and
		// sheen on the innermost circle.
		if (outerSelected) {
			fillPaint.setColor(selectedColor)
			canvas.drawCircle(centerX, centerY, selectionRadius, fillPaint)
			fillPaint.setColor(-1)
			canvas.drawCircle(centerX, centerY, outerRingRadius, fillPaint)
			canvas.drawCircle(centerX, centerY, innerRingRadius, maskPaint)
			if (hasGradientMask) {
				canvas.drawCircle(centerX, centerY, innerRingRadius, gradientPaint)
				return
			}
			return
		}
		canvas.drawCircle(centerX, centerY, outerRingRadius, maskPaint)
		if (hasGradientMask) {
			canvas.drawCircle(centerX, centerY, outerRingRadius, gradientPaint)
		}
	}

	public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Radii come from the width only, while centerY comes from the height. Example: w = h =
		// 100 with stroke 8 gives radii 50, 42 and 34.
		var radius: Float = w / 2.0f
		centerX = radius
		centerY = (h / 2.0f)
		selectionRadius = radius
		val stroke = strokeWidth
		outerRingRadius = (radius - stroke)
		innerRingRadius = (outerRingRadius - stroke)
		updateGradient()
		radius = centerX
		// r − r/√2 is where the 45° diagonal meets the circle; with r = 50 and h = 100, maskX ≈
		// 14.6, so the sheen runs from (14.6, 14.6) to (85.4, 85.4).
		val maskX: Float = radius - Math.sqrt(radius * radius / 2.0).toFloat()
		val maskY: Float = (centerY * 2.0f) - maskX
		val gradientShader: LinearGradient = LinearGradient(
			maskX, maskX, (centerX * 2.0f) - maskX,
			maskY, gradientColors, gradientPositions, Shader.TileMode.CLAMP
		)
		gradientPaint.setShader(gradientShader)
	}
}
