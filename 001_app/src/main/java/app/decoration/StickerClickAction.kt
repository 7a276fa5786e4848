/*
 * Turns a tap on a DIY sticker row into a view model call: kind 0 opens the item, and any other
 * kind posts it to diyItemMoreClick.
 */
package app.decoration

import app.zalbetec.items.ZalbeTecEntry
import mobi.elmerio.selvolix.sticker.list.StickerListViewModel

class StickerClickAction(
    val viewModel: StickerListViewModel,
    val item: ZalbeTecEntry,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.onDiyItemClick(item)
            else -> {
                viewModel.diyItemMoreClick.value = item
            }
        }
    }
}
