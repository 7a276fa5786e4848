package app.decoration

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupBindingBase

/**
 * A DIY sticker row of the sticker list (StickerListAdapter).
 */
class ZalbeTecViewHolder(val binding: GroupBindingBase) : RecyclerView.ViewHolder(binding.root)
