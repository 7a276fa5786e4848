package app.share2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleBaseBinding

/** A share button of the sticker share list: its icon and its label. */
class ShareViewHolder(val binding: SimpleBaseBinding) : RecyclerView.ViewHolder(binding.root)
