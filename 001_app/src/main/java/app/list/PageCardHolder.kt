/*
 * Holds a progress row's binding and page type, plus a load state and Producer item that stay null
 * until assigned.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBinding
import app.state.LoadState
import app.state.Producer

class PageCardHolder(val binding: ProgressBinding, val pageType: String) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_PAGE = 0
    }

    var state: LoadState? = null

    var item: Producer? = null

}
