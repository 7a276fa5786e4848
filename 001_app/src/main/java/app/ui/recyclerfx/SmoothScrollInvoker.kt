/*
 * Wraps a smooth scroll as a two-argument function. Each call builds a new CenterSmoothScroller
 * from the list's context and the given float, aims it at the target position, and starts it.
 */
package app.ui.recyclerfx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function2

/**
 * Smoothly scrolls [layoutManager] to a target position at the given speed.
 */
internal class SmoothScrollInvoker(
    private val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager
) : Function2<Float, Int, Unit> {
    /**
     * scrollIntoRange passes 250 divided by the item distance, so 5 items gives 50.
     */
    override fun invoke(duration: Float, targetPosition: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context, duration)
        smoothScroller.targetPosition = targetPosition
        layoutManager.startSmoothScroll(smoothScroller)
    }
}
