/*
 * Feeds a RecyclerView from a diffed list of FeatureItem values. Position 0 is shown as an icon
 * row and every later position as a gradient swatch. The ListAdapter compares each submitted list
 * through the shared FeatureDiffCallback instance. Both row kinds send a click back to the
 * ClothesViewModel's onGradientColorSelected with the bound item, so selection state is kept in
 * the view model, not in the adapter.
 */
package app.editor.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clothes.ui2.ClothesViewModel
import app.databinding.AdapterClothesColorItemBinding
import app.ui.util.ViewUtils

class ClothesAdapter(val viewModel: ClothesViewModel) :
    ListAdapter<FeatureItem, RecyclerView.ViewHolder>(FeatureDiffCallback.instance) {

    /**
     * The type depends only on position: 0 gives 1 and any other position gives 2, and
     * onCreateViewHolder picks its holder from these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            IconViewHolder(LayoutInflater.from(parent.context).inflate(mobi.elmerio.selvolix.R.layout.item_editor_icon, parent, false))
        } else {
            ColorPickerViewHolder(
                AdapterClothesColorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewModel = viewModel
        when (holder) {
            is IconViewHolder -> {
                // A dimmed item draws its icon at 35% opacity, and any other item at full opacity.
                val alpha = if (item.dimmed) {
                    0.35f
                } else {
                    1f
                }
                holder.iconView.alpha = alpha
                ViewUtils.setClickListener(holder.itemView) { viewModel.onGradientColorSelected(item) }
            }
            is ColorPickerViewHolder -> {
                // Color.parseColor throws IllegalArgumentException on a malformed string. When
                // icon is null the end color falls back to colorHex, so both ends match and the
                // swatch is flat.
                val startColor = Color.parseColor(item.colorInfo.colorHex)
                val endColor = Color.parseColor(item.iconInfo.icon ?: item.colorInfo.colorHex)
                holder.binding.colorPicker.apply {
                    this.startColor = startColor
                    this.endColor = endColor
                    // updateGradient runs only after both colors are assigned, and invalidate then
                    // requests a redraw with them.
                    updateGradient()
                    invalidate()
                }
                // On a swatch, dimmed drives the outer selected state rather than fading the view.
                holder.binding.colorPicker.setOuterSelected(item.dimmed)
                ViewUtils.setClickListener(holder.itemView) { viewModel.onGradientColorSelected(item) }
            }
        }
    }
}
