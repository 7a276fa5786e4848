/*
 * Holds the data binding of one try-item row for a RecyclerView. The adapter calls create, which
 * inflates the layout against the parent without attaching it, so RecyclerView attaches the root
 * itself.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.StretchCardBindingBase
import mobi.elmerio.selvolix.R

/** A photo template row with a try button (adapter_photo_booth_try_item). */
class PrivaRioStretchHolder(@JvmField val binding: StretchCardBindingBase) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * JvmStatic lets Java callers write PrivaRioStretchHolder.create(parent) directly instead
         * of going through Companion.
         */
        @JvmStatic
        fun create(parent: ViewGroup): PrivaRioStretchHolder =
            PrivaRioStretchHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_photo_booth_try_item, parent, false)
            )
    }
}
