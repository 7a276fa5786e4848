/*
 * Holds one flat list in which headers and battles are mixed, replaced whole by updateData.
 * getItemViewType gives 0 to headers and 1 to everything else. onCreateViewHolder builds the row
 * in code: one text child for a header, or image, text, image for a battle. onBindViewHolder reads
 * those children by index, so the child order in creation and binding must stay the same. A tap
 * finds its rank by walking back to the nearest header above the row.
 */
package app.ui.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar4.ScreenUtils
import app.battle.BattleGroupItem
import app.battle.BattleItem
import com.bumptech.glide.Glide

/**
 * The battles of a work (the work page's prizes tab): a rank header (BattleGroupItem) above the
 * battles fought in that rank (BattleItem: this work's image, the score, the opponent's image).
 * A tap on a battle tells the listener its rank's title, its score, its position and the
 * opponent's image.
 */
class RewardListAdapter(private val listener: ItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface ItemClickListener {
        /**
         * groupName is the nearest preceding header's title, or null when no header comes before
         * the row. bottomInfo is the score text, selectCount is the holder's adapter position at
         * tap time, and uid is the opponent's image.
         */
        fun onItemClick(groupName: String?, bottomInfo: String, selectCount: Int, uid: String?)
    }

    private val items = ArrayList<Any>()
    /** The rows, read-only (ObserverDispatcher kind 19 finds a claimed reward's row). */
    internal val rewardItems: List<Any> get() = items

    /**
     * A null list leaves no rows. Every row is redrawn because no diff is computed.
     */
    fun updateData(list: List<Any>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any row that is not a BattleGroupItem is cast to BattleItem when bound, so a row of any
     * other type throws there.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is BattleGroupItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(8))
        }
        if (viewType == 0) {
            row.addView(TextView(context))
        } else {
            val size = ScreenUtils.dpToPx(64)
            row.addView(ImageView(context), LinearLayout.LayoutParams(size, size))
            // Width 0 with weight 1 lets the score take all the space between the two 64 dp
            // images.
            row.addView(TextView(context).apply { gravity = Gravity.CENTER }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(ImageView(context), LinearLayout.LayoutParams(size, size))
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        val item = items[position]
        if (item is BattleGroupItem) {
            (row.getChildAt(0) as TextView).text = item.title
            return
        }
        val battle = item as BattleItem
        // For example, winCount 3 and failureCount 1 give "3 : 1".
        val score = "${battle.winCount} : ${battle.failureCount}"
        Glide.with(row).load(battle.workImage).into(row.getChildAt(0) as ImageView)
        (row.getChildAt(1) as TextView).text = score
        Glide.with(row).load(battle.opponentImage).into(row.getChildAt(2) as ImageView)
        row.setOnClickListener {
            // The search runs backward over the rows before this one. For rows [G1, B, B, G2, B],
            // a tap on position 4 gives G2. The position used here is the one captured at bind
            // time.
            val group = items.subList(0, position).lastOrNull { it is BattleGroupItem } as BattleGroupItem?
            listener?.onItemClick(group?.title, score, holder.bindingAdapterPosition, battle.opponentImage)
        }
    }
}
