/*
 * Each option row is matched to its old row by scheme id through DIFF, and it is bound again only
 * when its colour state changes.
 */
package options

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.action2.ActionLambda
import app.clothes.ClothesColorItem
import app.clothes.data.ClothesSchemeItem
import app.clothes.ui2.ClothesViewModel
import app.ui.util.ViewUtils
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatar.view.ColorPickerView

/**
 * The colour options of the selected clothes: one swatch per colour scheme, drawn from the
 * scheme's display colours and ringed when worn; a tap hands the option to the view model.
 */
class OptionAdapter(val viewModel: ClothesViewModel) :
    ListAdapter<ClothesColorItem, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_clothes_color_item, parent, false)
        // The holder keeps no view references, so each bind looks the picker up again.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val scheme = item.colorItem.first as ClothesSchemeItem
        val picker = holder.itemView.findViewById<ColorPickerView>(R.id.picker)
        val colors = scheme.displayColor
        // The swatch runs from the first display colour to the last one, so a single colour such
        // as "#FF0000" gives a flat red swatch. With no display colours, both ends fall back to
        // white.
        picker.startColor = if (colors.isEmpty()) Color.WHITE else Color.parseColor(colors.first().toString())
        picker.endColor = if (colors.isEmpty()) Color.WHITE else Color.parseColor(colors.last().toString())
        picker.updateGradient()
        picker.outerSelected = item.colorState.isSelected
        picker.invalidate()
        // The click listener is set again on every bind, so a reused row hands over the item it
        // now shows.
        ViewUtils.setClickListener(holder.itemView, ActionLambda(8, viewModel, item))
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ClothesColorItem>() {
            override fun areItemsTheSame(oldItem: ClothesColorItem, newItem: ClothesColorItem): Boolean =
                (oldItem.colorItem.first as ClothesSchemeItem).schemeId == (newItem.colorItem.first as ClothesSchemeItem).schemeId

            // Only colorState is compared here, so a change in selection redraws the row's ring,
            // but changes to other fields of the item do not.
            override fun areContentsTheSame(oldItem: ClothesColorItem, newItem: ClothesColorItem): Boolean =
                oldItem.colorState == newItem.colorState
        }
    }
}
