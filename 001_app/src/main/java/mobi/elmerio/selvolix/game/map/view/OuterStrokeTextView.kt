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
        // defaults. A given colour becomes the text colour, which TextView paints with (the view
        // draws only the outline); without one the text colour stays the outline's colour.
        val ta = context.obtainStyledAttributes(attrs, AttrIdArrays.outerStrokeTextViewAttrs)
        strokeColor = ta.getColor(0, strokeColor)
        if (ta.hasValue(0)) setTextColor(strokeColor)
        strokeWidth = ta.getDimension(1, strokeWidth)
        ta.recycle()
    }

    /**
     * The shared paint is switched to STROKE before super draws, so the text renders as an
     * outline. Super sets the paint's colour to the text colour, so the colour set here is not
     * the one drawn; the stroke colour reaches the outline as the text colour (setAttrs).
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
