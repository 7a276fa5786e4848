/*
 * Shows a list of tab labels in a RecyclerView, diffing updates with TabDiffCallback. Each row
 * inflates a TextView layout, maps the tab name to a label resource, styles the selected tab bold
 * with its own colour resource, and sends clicks through an ActionLambda bound to the view model
 * and the item.
 */
package tabs

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import app.action2.ActionLambda
import app.clothes.ui2.ClothesViewModel
import app.ui.util.ViewUtils

class TabAdapter(
    val viewModel: ClothesViewModel
) : ListAdapter<TextTabUIData, TextViewHolder>(TabDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558613, parent, false) as TextView
        return TextViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: TextViewHolder,
        position: Int
    ) {
        // Tab names not listed below fall back to the same label as facesticker.
        val item = getItem(position)
        // Label string resource for the tab name
        val label = when (item.tabName) {
            "facewrinkle" -> 2131887166
            "facesticker" -> 2131887165
            "freckle" -> 2131887167
            "lefteyeshadow" -> 2131887163
            "face" -> 2131887164
            "nose" -> 2131887169
            "lefteye" -> 2131887162
            "blush" -> 2131887157
            "mouth" -> 2131887170
            "lefteyebrow" -> 2131887159
            "lefteyelash" -> 2131887160
            "lefteyeliner" -> 2131887161
            "nosepierced" -> 2131887171
            "lipspierced" -> 2131887168
            "lefteyebrowpierced" -> 2131887158
            else -> 2131887165
        }
        val textView = holder.textView
        textView.setText(label)
        val selected = item.isSelected
        // Colour and typeface both follow isSelected, so a selection change only restyles the row
        // when it arrives as a new item.
        textView.setTextColor(
            ContextCompat.getColor(holder.itemView.context, if (selected) 2131099775 else 2131099774)
        )
        textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        // A new listener is set on each bind, so it always holds the item now at this position.
        ViewUtils.setClickListener(textView, ActionLambda(17, viewModel, item))
    }
}
