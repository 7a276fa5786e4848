package app.gallery2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressPanelBinding
import app.databinding.TitleItemBinding

/** One avatar row of the gallery sheet. */
class AvatarViewHolder(val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Whether a bind must refresh the field named key: always on a full bind (no payloads),
         * otherwise when a payload list of changed field names holds it.
         */
        fun hasPayload(key: String, payloads: List<Any>): Boolean =
            payloads.isEmpty() || payloads.any { it is Collection<*> && it.contains(key) }
    }
}

/** The add-avatar entry of the gallery sheet. */
class HeaderViewHolder(val binding: ProgressPanelBinding) : RecyclerView.ViewHolder(binding.root)
