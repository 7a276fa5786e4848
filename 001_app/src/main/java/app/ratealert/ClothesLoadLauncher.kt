/*
 * Picks a random suit and renders the clothes avatar on Dispatchers.Default, then stores the
 * bitmap and the suit in RateAlertState on Dispatchers.Main.
 */
package app.ratealert

import app.avatar6.AvatarHelper
import app.clothes2.ClothesSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadClothesLauncher(
    selectionState: ClothesSelectionState,
    alertState: RateAlertState
) {
    withContext(Dispatchers.Default) {
        // If there is no suit or no bitmap, the block ends and the state is left untouched.
        val suit = AvatarHelper.pickRandomSuit(selectionState) ?: return@withContext
        AvatarHelper.buildClothesAvatar(selectionState, suit)?.let { bitmap ->
            withContext(Dispatchers.Main) {
                alertState.setClothesGift(bitmap, suit)
            }
        }
    }
}
