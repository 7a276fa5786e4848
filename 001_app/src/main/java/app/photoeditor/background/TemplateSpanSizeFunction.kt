package app.photoeditor.background

import app.purchase.GridSpan

class TemplateSpanSizeFunction(private val itemCount: Int) : (Any?) -> GridSpan {

    // In every block of twelve items, positions 1 and 6 take a 2x2 cell; all others 1x1.
    override fun invoke(position: Any?): GridSpan {
        // The position must be a Number. Any other type throws ClassCastException.
        val index = (position as Number).toInt()
        val indexInBlock = index % 12
        return if (indexInBlock == 1 && index != itemCount - 1 || indexInBlock == 6 && index + 2 < itemCount) {
            GridSpan(2, 2)
        } else {
            GridSpan(1, 1)
        }
    }
}
