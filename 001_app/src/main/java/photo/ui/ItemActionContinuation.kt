package photo.ui

import photo.model.BackgroundItem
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
