/*
 * Switches to the main dispatcher to show the not-ready tip and refresh the row's selection.
 */
package app.imagelist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dispatchErrorDialogCoroutine(holder: PurchaseViewHolder) {
    withContext(
        Dispatchers.Main
    ) {
        showErrorDialogCoroutine(holder)
    }
}
