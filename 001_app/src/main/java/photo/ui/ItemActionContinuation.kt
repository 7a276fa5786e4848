package photo.ui

import photo.model.BackgroundItem
import app.avatar4.Event
import app.coin.viewmodel.CoinViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a background item for the given holder on the main thread.
 */
suspend fun CoinViewModel.itemAction(item: BackgroundItem, holder: OverlayViewHolder) = withContext(Dispatchers.Main) {
    // Switches to the main thread because the action updates views through the holder.
    applyItemAction(item, holder)
}

/**
 * The picked background has loaded: the holder's spinner stops and the item is posted on empty,
 * where the page takes it up as the chosen background.
 */
fun CoinViewModel.applyItemAction(item: BackgroundItem, holder: OverlayViewHolder) {
    holder.hideOverlay()
    empty.value = Event(item)
}
