package app.imagelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingBase2 as PriceItemBinding2

/**
 * One image row of ItemAdapter. While the picked image loads, iconRight spins over a dimmed
 * iconLeft (SaveFlowLambda); updateSelection ends that state.
 */
class PurchaseViewHolder(val binding: PriceItemBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun updateSelection() {
        binding.iconRight.clearAnimation()
        binding.iconRight.visibility = View.GONE
        binding.iconLeft.alpha = 1.0f
    }
}
