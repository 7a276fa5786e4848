package app.ratealert

import app.clothes2.ClothesSelectionState
import kotlinx.coroutines.CoroutineScope

/**
 * The rate alert's sticker gift load (loadStickerLauncher) as the block a page launches in the
 * alert state's scope; continuation is the unused third slot callers pass as null. Without an
 * avatar nothing loads.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StickerLoadLauncher(
    selectionState: ClothesSelectionState?,
    alertState: RateAlertState,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (selectionState != null) loadStickerLauncher(selectionState, alertState)
}
