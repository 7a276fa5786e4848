package mobi.elmerio.selvolix.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text can be drawn thicker: with a strokeWidth above 0 the text is first drawn
 * stroked, then filled on top. With strokeWidth 0 (the default) it draws as a plain text view.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var strokeWidth = 0f

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
