/*
 * Binds the gift grid's rows: each real item gets its white-edged image through Glide, a checked
 * or unchecked look, and a throttled click handler built from its position. selectedPosition names
 * the checked row, with -1 for none. A bind with payloads skips the image load and only refreshes
 * the check look. checkIcon and itemLayout hold the views of the row bound last, and
 * updateCheckState styles those views.
 */
package app.dailybonus

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils
import app.challenge.adapter.ClickAction
import app.clothes.data.ClothesCategoryIndex
import app.dispatch.LoadCallbackDispatcher
import loading.PagerStateListener
import mobi.elmerio.selvolix.R
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import app.ui.util.setThrottledClickListener as bindItemClick
import app.dailybonus.GiftListAdapter

class ClothesAdapter : GiftListAdapter(R.layout.item_gift) {

    var mainSuitInfo: ClothesCategoryIndex? = null
    var tempSuitInfo: ClothesCategoryIndex? = null
    var dialogHost: ClothesSelectListener? = null
    var stateListener: PagerStateListener? = null

    var checkIcon: AppCompatImageView? = null
    var itemLayout: ConstraintLayout? = null

    val payloadName = "payloads"
    var selectedPosition = -1
    var pendingPosition = -1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        val itemHolder = holder as ItemViewHolder
        super.onBindViewHolder(itemHolder, position, payloads)

        val item = items[position] as ClothesUIUnitInfo
        // Rows missing a unit ID or name stop after the superclass bind, so they get no image,
        // check state or click handler.
        if (item.unitID == null || item.unitName == null) return

        val contentView = itemHolder.contentView
        val thumbnail = contentView.findViewById<AppCompatImageView>(R.id.iv_com_item_gift_pic)
        // These fields are overwritten on every bind, so a call to updateCheckState made outside a
        // bind styles whichever row was bound most recently.
        checkIcon = contentView.findViewById(R.id.iv_com_item_gift_check)
        itemLayout = contentView.findViewById(R.id.rl_item)

        // An empty payload list means a full bind, which also reloads the image; a partial rebind
        // with payloads keeps the current image.
        if (payloads.isEmpty()) {
            val url = AvatarUtils.getWhiteEdgeUrl(items[position] as ClothesUIUnitInfo)
            val glideRequest = com.bumptech.glide.Glide.with(thumbnail)
                .load(url)
            glideRequest
                .listener(LoadCallbackDispatcher(this, 3))
                .into(thumbnail)
            updateCheckState(selectedPosition == position)
        } else {
            updateCheckState(selectedPosition == position)
        }
        itemHolder.itemView.bindItemClick(ClickAction(this, position, itemHolder, thumbnail))
    }

    fun updateCheckState(checked: Boolean) {
        if (checked) {
            checkIcon?.setImageResource(R.drawable.gift_check)
            itemLayout?.setBackgroundResource(R.drawable.gift_check_bg)
        } else {
            checkIcon?.setImageResource(R.drawable.gift_uncheck)
            itemLayout?.setBackgroundColor(Color.parseColor("#f5f5f5"))
        }
    }
}

// The gift unit's display name and the row's view, under the names this adapter uses.
private val ClothesUIUnitInfo.unitName: String? get() = name
private val ItemViewHolder.contentView get() = containerView
