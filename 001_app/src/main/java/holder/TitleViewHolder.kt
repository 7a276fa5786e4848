package holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleRowBaseBinding
import mobi.elmerio.selvolix.R

/** The face sticker panel's title row (adapter_face_title_item): its subtitle, face button and divider. */
class TitleViewHolder(@JvmField val binding: TitleRowBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): TitleViewHolder = TitleViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_face_title_item, parent, false)
        )
    }
}
