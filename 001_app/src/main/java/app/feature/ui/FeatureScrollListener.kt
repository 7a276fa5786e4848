/*
 * Scroll listener that runs exposure tracking for the visible cells each time the list comes to
 * rest, passing its constructor arguments straight through.
 */
package app.feature.ui

import androidx.recyclerview.widget.RecyclerView
import app.clothes.ui2.ClothesViewModel

class FeatureScrollListener(
    val exposureTracker: ExposureTracker,
    val adapter: ListCollector,
    val trackingState: ClothesViewModel
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ExposureTracker.trackVisibleItems(exposureTracker, recyclerView, adapter, trackingState)
        }
    }
}
