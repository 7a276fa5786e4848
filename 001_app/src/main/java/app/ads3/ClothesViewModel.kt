package app.ads3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding
import mobi.elmerio.selvolix.R

/**
 * The coin center's all-VIP-clothes entry row (adapter_subscribe_clothes), bound to the view model;
 * named as CoinCenterAdapter calls it.
 */
class ClothesViewModel(val binding: TwoTextBinding, val viewModel: SubsViewModel) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun from(parent: ViewGroup, viewModel: SubsViewModel): ClothesViewModel {
            val binding = DataBindingUtil.inflate<TwoTextBinding>(LayoutInflater.from(parent.context), R.layout.adapter_subscribe_clothes, parent, false)
            binding.viewModel = viewModel
            return ClothesViewModel(binding, viewModel)
        }
    }
}
