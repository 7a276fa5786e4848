package app.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import challenge.profile.LabelItem

/** A list of work labels, each row its title, marked selected when it is the selected work (isRead). */
class GradientLabelAdapter : RecyclerView.Adapter<GradientLabelAdapter.LabelHolder>() {
    val items = ArrayList<LabelItem>()

    /** Told of the label the user picked (app.decoration.StickerActionLambda type 3). */
    var listener: OnLabelClick = OnLabelClick { }
    fun interface OnLabelClick { fun onClick(label: LabelItem) }

    /** Replaces the list; the caller notifies the adapter. */
    fun replaceItems(labels: Collection<LabelItem>) {
        items.clear()
        items.addAll(labels)
    }

    class LabelHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LabelHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.title
        holder.text.isSelected = item.isRead
    }

    override fun getItemCount() = items.size
}
