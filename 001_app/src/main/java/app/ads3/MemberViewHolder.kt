/*
 * Inflates the subscription row without attaching it, binds the given SubsViewModel to it and
 * wraps the binding in a holder that keeps both.
 */
package app.ads3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelBinding
import mobi.elmerio.selvolix.R

/** The coin center's subscription (member) entry row (adapter_subscribe_pro), bound to the view model. */
class MemberViewHolder(val binding: LabelBinding, val viewModel: SubsViewModel) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun from(parent: ViewGroup, viewModel: SubsViewModel): MemberViewHolder {
            // The parent only supplies layout params: RecyclerView adds the row itself, so
            // attaching it here would give a view that already has a parent.
            val binding = DataBindingUtil.inflate<LabelBinding>(LayoutInflater.from(parent.context), R.layout.adapter_subscribe_pro, parent, false)
            // Every row made by from has the same model as its holder's viewModel.
            binding.viewModel = viewModel
            return MemberViewHolder(binding, viewModel)
        }
    }
}
