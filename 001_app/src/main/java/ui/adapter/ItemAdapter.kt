/*
 * Shows clothing colour options as swatches in a list and forwards taps to the view model. Lists
 * arrive through ListAdapter with ItemDiffCallback, and BinderViewHolder makes each row. Binding
 * paints the swatch from the item's colour, sets its mask and selected state, then wires the
 * click.
 */
package ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.avatar.render.AvatarUtils as FeatureResourceLoaderProvider
import app.clothes.ui2.ClothesViewModel
import app.ui.util.ViewUtils

class ItemAdapter(val viewModel: ClothesViewModel) : ListAdapter<ItemState, RecyclerView.ViewHolder>(ItemDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only BinderViewHolder rows.
        val holder = holder as BinderViewHolder
        val item = getItem(position)
        val binding = holder.binding
        binding.colorView.apply {
            val color = item.item.colorHex
            // A missing colour falls back to white; eyebrow and eyelash colours first go through
            // getShadowColor.
            val colorValue = if(color != null){
                val colorToParse = when (item.item.type) {
                    "lefteyebrow" -> FeatureResourceLoaderProvider.getShadowColor(color)
                    "lefteyelash" -> FeatureResourceLoaderProvider.getShadowColor(color)
                    else -> color
                }
                // parseColor throws IllegalArgumentException on a string it cannot read.
                Color.parseColor(colorToParse)
            } else {
                Color.WHITE
            }
            // Equal start and end colours give a flat, single-colour swatch.
            startColor = colorValue
            endColor = colorValue
            updateGradient()
            invalidate()
            // Only the three pierced types get the gradient mask.
            val hasGradientMask = when (item.item.type) {
                "nosepierced" -> true
                "lipspierced" -> true
                "lefteyebrowpierced" -> true
                else -> false
            }
            setHasGradientMask(hasGradientMask)
            setOuterSelected(item.selected)
        }
        // The listener is set again on every bind, so it selects the item this row currently
        // shows.
        ViewUtils.setClickListener(holder.itemView) { viewModel.select(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BinderViewHolder.create(parent)

}

// The swatch is the binding's colour picker; its two flags are Kotlin properties
private val app.databinding.ColorPickerBinding.colorView get() = picker
private fun mobi.elmerio.selvolix.avatar.view.ColorPickerView.setHasGradientMask(value: Boolean) { hasGradientMask = value }
private fun mobi.elmerio.selvolix.avatar.view.ColorPickerView.setOuterSelected(value: Boolean) { outerSelected = value }
