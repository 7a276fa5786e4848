package shared.modules.main.feature.picplus.pager

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import mobi.elmerio.selvolix.R

/** One page of the PicPlus guide pager: a picture and, when named, a sticker drawn over it. */
class PicPlusAdPage(view: View) : RecyclerView.ViewHolder(view) {
    /** photoRes and extraRes are -1 when missing; stickerName is the sticker drawable's name, or "". */
    data class Item(val photoRes: Int, val stickerName: String, val extraRes: Int)

    val photo: ImageView = view.findViewById(R.id.iv_picplus_photo)
    val sticker: ImageView = view.findViewById(R.id.iv_picplus_sticker)

    fun bind(item: Item) {
        if (item.photoRes != -1) photo.setImageResource(item.photoRes) else photo.setImageDrawable(null)
        val context = itemView.context
        val stickerRes = if (item.stickerName.isEmpty()) 0
            else context.resources.getIdentifier(item.stickerName, "drawable", context.packageName)
        if (stickerRes != 0) sticker.setImageResource(stickerRes) else sticker.setImageDrawable(null)
    }
}
