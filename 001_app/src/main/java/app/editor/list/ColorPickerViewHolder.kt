package app.editor.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterClothesColorItemBinding
import app.feature.ColoredClothesItem

/** A colour row of the clothes list: its gradient colour picker. */
class ColorPickerViewHolder(@JvmField val binding: AdapterClothesColorItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A colour cell's colour: its icon value holds the "#RRGGBB" colour. */
val ColoredClothesItem.colorHex: String? get() = icon

/** Marks the picker's outer ring selected. */
fun mobi.elmerio.selvolix.avatar.view.ColorPickerView.setOuterSelected(selected: Boolean) {
    outerSelected = selected
    invalidate()
}
