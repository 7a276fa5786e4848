/*
 * Binds the rows of a grid of answer choices. Each row shows a normal icon, a focused icon and a
 * label taken from its QuestionItem, and routes its click through ActionLambda. host is the
 * QuestionHost that the owning dialog sets on itself.
 */
package app.question

import mobi.elmerio.selvolix.R
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.ui.util.ViewUtils
import app.vote.ActionLambda

class QuestionAdapter(@LayoutRes layoutResId: Int, items: Collection<*>?, extraTypeModule: Int) : GiftListAdapter(layoutResId, items, extraTypeModule) {

    var host: QuestionHost? = null

    override fun onBindItemHolder(helper: ItemViewHolder, position: Int) {
        helper.containerView.apply {
            val icon = findViewById<AppCompatImageView>(R.id.question_item_icon)
            val icon_focus = findViewById<AppCompatImageView>(R.id.question_item_icon_focus)
            val text = findViewById<AppCompatTextView>(R.id.question_item_type)
            // Each item is cast to QuestionItem, so a list holding anything else fails with
            // ClassCastException at bind time.
            icon.setImageResource((items[position] as QuestionItem).iconRes)
            icon_focus.setImageResource((items[position] as QuestionItem).selectedIconRes)
            text.text = (items[position] as QuestionItem).label
            // The click action receives the label, both icons, this adapter and the row's position
            // as it was when bound.
            ViewUtils.setOnItemClick(helper.itemView, ActionLambda(text, icon, icon_focus, this@QuestionAdapter, position))
        }
    }
}
