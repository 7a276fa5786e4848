package app.restore

import androidx.lifecycle.viewModelScope
import app.avatar.AvatarHelper
import app.imagelist.ItemEntry
import app.imagelist.PurchaseViewHolder
import app.imagelist.dispatchErrorDialogCoroutine
import app.imagelist.dispatchStickerBundleCoroutine
import app.viewmodel2.DataViewModel
import kotlinx.coroutines.launch

/**
 * The outcome of a picked image's load (PriceLoadTask): a loaded image is posted to the helper's
 * view model as the picked sticker bundle; a failed one shows the "not ready" tip. Both end the
 * row's loading state. [kind] is the caller's tag (3 from SaveFlowLambda).
 */
class RestoreLambda(
    private val viewModel: DataViewModel,
    private val holder: PurchaseViewHolder,
    private val helper: AvatarHelper,
    private val entry: ItemEntry,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(loaded: Any?): Any? {
        viewModel.viewModelScope.launch {
            if (loaded == true) {
                dispatchStickerBundleCoroutine(holder, helper, entry)
            } else {
                dispatchErrorDialogCoroutine(holder)
            }
        }
        return Unit
    }
}
