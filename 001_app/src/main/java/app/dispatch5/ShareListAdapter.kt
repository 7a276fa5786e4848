/*
 * Binds each share-target row by setting its logo image and text from the row's
 * PhotoEditShareUIInfo; the layout, items and flags go straight to the base adapter.
 */
package app.dispatch5

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import mobi.elmerio.selvolix.R
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder

/**
 * 分享列表适配器，展示可分享到的平台入口。
 */
class ShareListAdapter(
    layoutRes: Int,
    items: Collection<PhotoEditShareUIInfo>?,
    featureFlags: Int
) : GiftListAdapter(layoutRes, items, featureFlags) {

    override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        // Every item must be a PhotoEditShareUIInfo; any other item fails this cast.
        val info = items[position] as PhotoEditShareUIInfo
        val view = holder.view
        view.findViewById<AppCompatImageView>(R.id.share_entrance_logo).apply { setImageResource(info.iconRes) }
        view.findViewById<AppCompatTextView>(R.id.share_entrance_text).apply { setText(info.label) }
    }

}
