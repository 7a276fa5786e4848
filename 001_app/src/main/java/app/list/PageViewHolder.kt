/*
 * Wraps a progress row's binding and page type, with mutable load state and Producer item fields
 * that start null.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBinding
import app.state.LoadState
import app.state.Producer

class PageViewHolder(val binding: ProgressBinding, val pageType: String) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_PAGE = 0
    }

    var state: LoadState? = null

    var item: Producer? = null

}
