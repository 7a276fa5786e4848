package app.ads3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row holder of the subscription benefits list (adapter_subscribe_pro). */
class SubsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
