/*
 * Holds a progress row's binding and page type string, with no per-row state.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBinding

class PageTypeHolder(val binding: ProgressBinding, val pageType: String) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_PAGE = 0
    }

}
