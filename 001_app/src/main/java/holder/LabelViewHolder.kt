package holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterPoseTitleItemBinding
import mobi.elmerio.selvolix.R

/** The face sticker panel's label row between the first group and the poses (adapter_pose_title_item): label and divider. */
class LabelViewHolder(@JvmField val binding: AdapterPoseTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): LabelViewHolder = LabelViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_pose_title_item, parent, false)
        )
    }
}
