/*
 * Logs show events for the clothes cells currently visible in a RecyclerView. trackVisibleItems
 * reads the first and last visible positions from the layout manager and looks each one up in the
 * adapter's current list. It sends one face event per cell, plus makeup events when the cell's
 * category maps to a prefix. FeatureScrollListener calls it each time scrolling comes to rest.
 */
package app.feature.ui

import app.dispatch3.AnalyticsLogger

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.tracking.AvatarTracker
import app.clothes.ui2.ClothesViewModel

class ExposureTracker {
    val tracker: SpacingItemDecoration = SpacingItemDecoration()

    companion object {
        @JvmStatic
        fun trackVisibleItems(
            exposureTracker: ExposureTracker,
            view: RecyclerView,
            adapter: ListCollector,
            trackingState: ClothesViewModel
        ) {
            val layoutManager = view.layoutManager
            // Only LinearLayoutManager and its subclasses, GridLayoutManager included, are
            // handled; any other layout manager logs nothing.
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                val list = adapter.currentList
                for (position in firstVisibleItem..lastVisibleItem) {
                    // With an empty list both positions are RecyclerView.NO_POSITION (-1), so the
                    // loop runs once for -1 and this check skips it; it also skips positions past
                    // a list that shrank after layout.
                    if (position >= 0 && position <= list.size - 1) {
                        // Every entry in the visible range must be a ClothesSaleState, or this
                        // cast throws.
                        val item = list[position] as ClothesSaleState
                        val cellInfo = item.unit.item

                        // The value is the same for every position, so when it is null no event is
                        // logged at all.
                        val avatarTracker = trackingState.purchaseEvents ?: continue

                        val category = cellInfo.unitType
                        val prefix = AvatarTracker.mapEyeCategory(category)
                        // Makeup events fire only for categories the tracker maps to a prefix, and
                        // their id is that prefix followed by the cell id.
                        if (prefix != null) {
                            val id = prefix + cellInfo.id
                            AnalyticsLogger.logEvent("App_TotalAvatarCreate_NewAvatarPage_Makeup_Show", "item", id)

                            // FirstShow is sent only while no upload is pending.
                            if (!avatarTracker.hasPendingUpload) {
                                AnalyticsLogger.logEvent("App_TotalAvatarCreate_NewAvatarPage_Makeup_FirstShow", "item", id)
                            }
                        }

                        // Every visible cell gets a face event, keyed the same way as
                        // FeatureViewHolder.cellKey: unitType followed by id.
                        val id = category + cellInfo.id
                        AnalyticsLogger.logEvent("App_TotalAvatarCreate_NewAvatarPage_Face_Show", "item", id)
                    }
                }
            }
        }
    }
}
