/*
 * Logs exposure analytics for the clothes items on screen and lazily builds the spacing
 * decorations for the list. trackExposure reads the visible range from the layout manager and maps
 * it onto the adapter's current list. It logs events for each visible item only while the clothes
 * tab is current.
 */
package app.clothes.style

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.AnalyticsLogger
import app.avatar.tracking.EditCategory
import app.clothes.ui2.ClothesViewModel
import app.feature.ui.SpacingItemDecoration

internal class ClothesListTracker {

    val styleDecoration by lazy {
        SpacingItemDecoration()
    }

    val itemDecoration by lazy {
        SpacingDecoration()
    }

    val decoration by lazy {
        UniformSpacingDecoration()
    }

    companion object {
        @JvmStatic
        fun trackExposure(tracker: ClothesListTracker,
            recyclerView: RecyclerView,
            taskAdapter: ClothesStyleAdapter,
            clothesViewModel: ClothesViewModel
        ) {
            val layoutManager = recyclerView.layoutManager
            // Only linear layouts are tracked, and grids count because GridLayoutManager extends
            // LinearLayoutManager. Any other layout manager logs nothing.
            val lmLinear =
                if (layoutManager is LinearLayoutManager) {
                    layoutManager
                } else {
                    null
                }
            if (lmLinear != null) {
                val first = lmLinear.findFirstVisibleItemPosition()
                val last = lmLinear.findLastVisibleItemPosition()
                val adapter = taskAdapter
                val data = adapter.currentList
                for (index in first..last) {
                    // Positions can run past the list, or be -1 when nothing is visible. For
                    // example, first 2 and last 5 with a list of size 4 logs only positions 2 and
                    // 3.
                    if (index in data.indices) {
                        val item = data[index] as ClothesStyleItem
                        val unitInfo = item.content.unitInfo
                        val tabState = clothesViewModel.purchaseEvents
                        if (tabState != null && tabState.currentTab == EditCategory.CLOTHES) {
                            val unitId = unitInfo.unitID
                            AnalyticsLogger.logEvent("App_ClothEdit_Cloth_Show", "item", unitId)
                            // FirstShow is logged together with Show only while hasPendingStats is
                            // false.
                            if (!tabState.hasPendingStats) {
                                AnalyticsLogger.logEvent("App_ClothEdit_Cloth_FirstShow", "item", unitId)
                            }
                        }
                    }
                }
            }
        }
    }
}
