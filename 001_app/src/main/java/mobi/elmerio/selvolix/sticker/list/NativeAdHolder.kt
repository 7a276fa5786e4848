package mobi.elmerio.selvolix.sticker.list

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The sticker grid's span sizes (three columns): stickers and DIY stickers take one cell; titles,
 * native ad rows and any other row take the whole width.
 */
class NativeAdHolder(@JvmField val fragment: StickerFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.concatAdapter.getItemViewType(position)) {
            100003, 100004 -> 1
            else -> 3
        }
    }
}
