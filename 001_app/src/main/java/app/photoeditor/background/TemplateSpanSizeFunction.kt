package app.photoeditor.background

import com.arasthel.spannedgridlayoutmanager.SpanSize

class TemplateSpanSizeFunction(private val itemCount: Int) : (Any?) -> SpanSize {

    // In every block of twelve items, positions 1 and 6 take a 2x2 cell; all others 1x1.
    override fun invoke(position: Any?): SpanSize {
        // The position must be a Number. Any other type throws ClassCastException.
        val index = (position as Number).toInt()
        val indexInBlock = index % 12
        return if (indexInBlock == 1 && index != itemCount - 1 || indexInBlock == 6 && index + 2 < itemCount) {
            SpanSize(2, 2)
        } else {
            SpanSize(1, 1)
        }
    }
}
