package app.clothes3

import app.avatar4.Event
import app.gamelevel.SyviNexViewModel
import app.ui.recyclerfx.Action
import app.util.MapUtils

class ClothesApplier(clothes: LinkedHashMap<Any, Any>, val viewModel: SyviNexViewModel) : Action {
    val clothes: Map<Any, Any> = clothes

    override fun execute() {
        // A copy is posted so later edits to this map do not change the selection.
        viewModel.selectedClothes.value=MapUtils.copyOf(clothes)
        // The save event is posted after the selection so observers see the new clothes.
        viewModel.saveEvent.value=Event(Unit)
    }
}
