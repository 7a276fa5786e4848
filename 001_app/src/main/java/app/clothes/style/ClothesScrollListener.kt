/*
 * Logs clothes exposure each time the list comes to rest, passing its stored tracker, adapter and
 * view model to trackExposure.
 */
package app.clothes.style

import androidx.recyclerview.widget.RecyclerView
import app.clothes.ui2.ClothesViewModel

internal class ClothesScrollListener(
    private val helper: ClothesListTracker,
    private val listState: ClothesStyleAdapter,
    private val trackingState: ClothesViewModel
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Drag and fling states are skipped.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ClothesListTracker.trackExposure(helper, recyclerView, listState, trackingState)
        }
    }
}
