/*
 * Holds one title row's binding and the shared SubsViewModel; showTips posts a new Event(Unit) to
 * tipsClickEvent for its observers.
 */
package app.ads3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTitleBinding

class SubsItemViewHolder(val binding: ItemTitleBinding, val viewModel: SubsViewModel) :
    RecyclerView.ViewHolder(binding.root) {
    fun showTips() {
        viewModel.tipsClickEvent.setValue(app.avatar4.Event(Unit))
    }

    companion object{
        const val viewType = 0
    }
}
