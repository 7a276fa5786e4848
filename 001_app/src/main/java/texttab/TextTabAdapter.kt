/*
 * Shows text tab rows in a RecyclerView, diffed by TextTabDiffCallback. Selected rows get view
 * type 1, and their holders are created through DialogHelper with isType2 true. Each bind
 * re-attaches a click that sends Select for the row to the listener, and it rewrites the label
 * only when the payloads carry content.
 */
package texttab

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.action as interceptAllClicks
import app.utils.containsContentPayload
import listeners.TextTabIntentProcessor
import app.core.DialogHelper

class TextTabAdapter(
    val listener: TextTabIntentProcessor
) : ListAdapter<TextTabUIData, RecyclerView.ViewHolder>(TextTabDiffCallback()) {

    override fun getItemViewType(position: Int): Int = if (getItem(position).textTabState.isSelected) {
        1
    } else {
        TextTabViewHolder.VIEW_TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder = parent.createViewHolder(viewType == 1)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the overload that receives payloads.
        holder as TextTabViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as TextTabViewHolder
        val item = getItem(position)

        // The handler is set again on every bind, so it captures the item now at this position
        // rather than one from an earlier bind.
        holder.textView.interceptAllClicks {
            listener send TextTabIntent.Select(item)
        }

        if (payloads.containsContentPayload()) {
            holder.textView.text = item.textTabContent.text
        }
    }
}

private fun ViewGroup.createViewHolder(isType2: Boolean) = DialogHelper.createViewHolder(this, isType2)

/** Hands a tab intent to the listener. */
private infix fun TextTabIntentProcessor.send(intent: TextTabIntent) = invoke(intent)
