/*
 * Suspends until postStickerBundleCoroutine has run on the main dispatcher, because it updates the
 * view holder and sets a view model value.
 */
package app.imagelist

import app.avatar.AvatarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dispatchStickerBundleCoroutine(
    holder: PurchaseViewHolder,
    callback: AvatarHelper,
    imageUiInfo: ItemEntry
) {
    withContext(
        Dispatchers.Main
    ) {
        postStickerBundleCoroutine(holder, callback, imageUiInfo)
    }
}
