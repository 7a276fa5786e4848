package app.decoration

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase

/**
 * A section title row of the sticker list (StickerListAdapter).
 */
class TitleViewHolder(val binding: TextBindingBase) : RecyclerView.ViewHolder(binding.root)
