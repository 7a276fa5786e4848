package mobi.elmerio.selvolix.game.map.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.databinding2.AttrIdArrays

class OuterStrokeTextView : AppCompatTextView {
    private var strokeWidth = 0f
    private var strokeColor = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setAttrs(attrs)
    }

    private fun setAttrs(attrs: AttributeSet) {
        // Index 0 is read as the colour and index 1 as the width. Missing attributes keep the 0
        // defaults.
        val ta = context.obtainStyledAttributes(attrs, AttrIdArrays.outerStrokeTextViewAttrs)
        strokeColor = ta.getColor(0, strokeColor)
        strokeWidth = ta.getDimension(1, strokeWidth)
        ta.recycle()
    }

    /**
     * The shared paint is switched to STROKE before super draws, so the text renders as an
     * outline.
     */
    override fun onDraw(canvas: Canvas) {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@OuterStrokeTextView.strokeWidth
            color = strokeColor
        }
        super.onDraw(canvas)
    }

    /**
     * Width grows by twice the stroke width, e.g. 3px adds 6px. Height is unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth + (strokeWidth * 2).toInt(),
            measuredHeight
        )
    }
}
