package app.decoration

import app.zalbetec.items.StickerEntry
import mobi.elmerio.selvolix.sticker.list.StickerListViewModel

/**
 * Click on a loaded sticker of the sticker list (StickerItemBinder kind 1): the sticker becomes the
 * list's selection. The holder is the clicked row.
 */
class StickerItemClickAction(
    val kind: Int,
    val entry: StickerEntry,
    val holder: StickerViewHolder,
    val viewModel: StickerListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.select(entry)
    }
}
