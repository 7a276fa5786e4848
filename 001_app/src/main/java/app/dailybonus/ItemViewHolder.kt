package app.dailybonus

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The plain holder of GiftListAdapter rows: the row's view, and its binding when it has one.
 */
open class ItemViewHolder(@JvmField val containerView: View) : RecyclerView.ViewHolder(containerView) {
    val view: View get() = containerView

    fun getBinding(): ViewDataBinding? = DataBindingUtil.getBinding(containerView)
}
