/*
 * Always hides the footer guide view. When the list holds at least three items, it also selects
 * the third one, refreshes that grid cell with the partial "updateSelectedState" payload, and
 * schedules the next step runnable 500 ms later.
 */
package app.game.syvinex

import android.view.View
import app.clothes.ui4.ClothesAdapter
import app.game.level.ClothesInfo
import mobi.elmerio.selvolix.game.RenriMexActivity
import mobi.elmerio.selvolix.game.*

class ClothesSelectionUpdateAction(
    private val activity: RenriMexActivity,
    private val clothesList: List<ClothesInfo>
) : Function0<Any> {

    override fun invoke(): Any {
        val binding = activity.binding
        binding.includedFooter.guideView.visibility = View.GONE
        // Index 2 is read below, so a list of two or fewer items only hides the guide.
        if (clothesList.size > 2) {
            activity.backStack?.updateStackState(activity.lifecycleObserver)
            activity.viewModel.selectClothes(clothesList[2])
            val adapter = binding.gridView.adapter as ClothesAdapter?
            adapter?.notifyItemChanged(2, "updateSelectedState")
            activity.handler2.postDelayed(
                SyviNexStepRunnable(activity, 12),
                500L
            )
        }
        return Unit
    }
}
