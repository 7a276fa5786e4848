package app.purchase

import android.graphics.Rect

/**
 * Kind 0: the order of a spanned grid's free rects (PurchaseFlow's rect state): for a vertical grid
 * (orientation 1) by top, then left; otherwise by left, then top.
 */
class LayoutCallback(val flow: PurchaseFlow, val kind: Int) : Comparator<Rect> {
    override fun compare(first: Rect, second: Rect): Int {
        return if (flow.orientation == 1) {
            if (first.top == second.top) first.left.compareTo(second.left) else (if (first.top < second.top) -1 else 1)
        } else {
            if (first.left == second.left) first.top.compareTo(second.top) else (if (first.left < second.left) -1 else 1)
        }
    }
}
