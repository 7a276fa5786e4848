/*
 * Runs loadItems on the IO dispatcher and suspends until it finishes, passing the holder, entry,
 * view model, click listener and callback through unchanged.
 */
package app.imagelist

import app.clothes.ui2.DispatchLambda
import app.viewmodel2.DataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.adapter.ObserverLambda

suspend fun loadItemsCoroutine(
    holder: PurchaseViewHolder,
    imageUiInfo: ItemEntry,
    viewModel: DataViewModel,
    clickListener: DispatchLambda,
    callback: ObserverLambda
) {
    withContext(Dispatchers.IO) {
        loadItems(
            holder,
            imageUiInfo,
            viewModel,
            clickListener,
            callback
        )
    }
}
