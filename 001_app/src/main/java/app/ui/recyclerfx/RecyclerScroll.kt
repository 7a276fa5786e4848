package app.ui.recyclerfx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Scrolls so that the items within [range] of [position] become completely visible;
 * calls [noScrollCallback] when they already are.
 */
fun scrollIntoRange(
    view: RecyclerView,
    position: Int,
    count: Int,
    range: Int,
    noScrollCallback: () -> Any?
) {
    val linearLayoutManager = view.layoutManager as? LinearLayoutManager ?: return

    // Clamp the window to valid adapter positions, e.g. position 1, range 2, count 3 gives start 0
    // and end 2.
    val start = max(position - range, 0)
    val end = min(position + range, count - 1)

    val first = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
    val last = linearLayoutManager.findLastCompletelyVisibleItemPosition()

    val scroller = SmoothScrollInvoker(view, linearLayoutManager)

    when {
        // Both are -1 when no item is completely visible, so there is nothing to measure distance
        // from; jump without animation.
        first == -1 && last == -1 -> {
            view.scrollToPosition(start)
        }

        start < first -> {
            // The farther the target, the smaller the value: 5 items away gives 50, 1 item gives
            // 250.
            scroller(250f / (first - start), start)
        }

        // The start check comes first, so when both edges are out of view the scroll goes to
        // start.
        end > last -> {
            scroller(250f / (end - last), end)
        }

        else -> {
            noScrollCallback()
        }
    }
}

fun RecyclerView.scrollIntoRangeWithDefault(position: Int, count: Int, range: Int = 2) {
    scrollIntoRange(this, position, count, range, EmptyCallback.DEFAULT_CALLBACK)
}

/**
 * scrollIntoRangeWithDefault as the list tasks call it, with the defaults mask last: bit 8 means
 * [range] was left at its default of 2.
 */
fun scrollIntoRangeWithDefault(view: RecyclerView, position: Int, count: Int, range: Int, defaults: Int) =
    view.scrollIntoRangeWithDefault(position, count, if (defaults and 8 != 0) 2 else range)
