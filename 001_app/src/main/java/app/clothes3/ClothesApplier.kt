/*
 * An action that, when executed, publishes a snapshot of the clothes map as the view model's
 * selected clothes and then posts a save event, so the selection is already updated when the event
 * is sent.
 */
package app.clothes3

import app.avatar4.Event
import app.gamelevel.SyviNexViewModel
import app.ui.recyclerfx.Action
import app.collect.MapUtils
import app.game.level.ClothesInfo

class ClothesApplier(clothes: LinkedHashMap<Any, Any>, val viewModel: SyviNexViewModel) : Action {
    val clothes: Map<Any, Any> = clothes

    override fun execute() {
        // The copy means later edits to the map passed in do not reach the selection; the
        // unchecked cast assumes every key is a String and every value a ClothesInfo.
        viewModel.selectedClothes.value=MapUtils.copyOf(clothes)
        viewModel.saveEvent.value=Event(Unit)
    }
}

/** A copy of the category-to-clothes map, typed as the view model's selection. */
@Suppress("UNCHECKED_CAST")
private fun MapUtils.copyOf(map: Map<Any, Any>): MutableMap<String, ClothesInfo> = LinkedHashMap(map as Map<String, ClothesInfo>)
