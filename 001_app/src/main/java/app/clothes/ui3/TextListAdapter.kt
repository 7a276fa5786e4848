/*
 * Shows a fixed list of char sequences in a RecyclerView, one text row per item, and hands each
 * row's click to a ClickAction built from this adapter, the row position and its holder.
 * selectedFlags starts with one false per item, and checkedStates exposes that same list without
 * copying it.
 */
package app.clothes.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.challenge.adapter.ClickAction
import app.ui.util.setItemClickListener as setOnItemClick

class TextListAdapter(val items: List<CharSequence>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selectedFlags = ArrayList<Boolean>().apply {
        repeat(items.size) {
            add(false)
        }
    }

    var itemListener: Lifecycle2? = null
    val checkedStates: List<Boolean> get() = selectedFlags

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TextItemViewHolder.
        holder as TextItemViewHolder
        val item = items[position]
        holder.titleView.text = item
        holder.rootView.setOnItemClick(
            ClickAction(this, position, holder, 6)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(2131558901, parent, false)
        return TextItemViewHolder(view)
    }

}
