/*
 * Feeds a list of VoteItemData into ChallengeDetailHolder cards and wires every click on them.
 * Each bind sizes the cover from the shared itemHeight, fixes the item's side order once and does
 * a full bindVotes. It then either locks a card that has been voted on or arms both sides with
 * reward actions. The same voteListener is handed to each click action built here.
 */
package app.vote

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.photoedit.ClickActionListener
import app.dispatch.ActionLambda
import app.dispatch2.DispatchingAdapter
import app.ui.util.ViewUtils
import app.util3.CrossProcessLock
import app.util4.DataUtils
import app.utils.TextFilterUtils
import com.applovin.impl.S1_2
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.vote.VoteItemData

class VoteItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<VoteItemData>()
    var voteListener: DispatchingAdapter? = null
    /**
     * Delegates to voteListener, so setting or reading either name uses the same field.
     */
    var onItemAction by ::voteListener

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ChallengeDetailHolder
        val item = items [position]

        val listener = voteListener
        val context = holder.itemView.context

        //按条目高度的比例计算一次 cover 高度
        if (ChallengeDetailHolder.itemHeight == 0) {
            // Measured from the laid-out item. Before layout the height is 0, nothing is stored
            // and a later bind tries again. For example, a 1000 px item gives 67.03911, stored as
            // 67.
            val height = holder.itemView.height * 0.06703911f
            if (height > 0f) {
                ChallengeDetailHolder.itemHeight = height.toInt()
            }
        }

        if (ChallengeDetailHolder.itemHeight > 0) {
            (holder.coverView.layoutParams as ConstraintLayout.LayoutParams).height = ChallengeDetailHolder.itemHeight
        }

        holder.titleText.text = item.title
        holder.descriptionText.text = item.question

        //随机一次即可
        if (!item.hasLeftSeen) {
            // Derived from Math.random() once per item and kept across rebinds and recycling,
            // because hasLeftSeen is stored on the item and not on the holder.
            item.swap = DataUtils.roundToInt(Math.random()) == 1
            item.hasLeftSeen = true
        }

        // One listener instance is shared by both sides of the card.
        val loadListener = CrossProcessLock(holder, item)
        holder.leftItemView.let {
            it.loadListener = loadListener

            holder.rightItemView.loadListener = loadListener

            //投票
            holder.bindVotes(item, context, false)

            // 隐藏动画
            holder.resultBadge.visibility = View.GONE

            // The multiplier is scaled by 10 and truncated; for example, 1.5 gives 15.
            holder.tipText.text = context.getString(R.string.vote_tip, (TextFilterUtils.getRewardMultiplier() * 10).toInt())

            // A card that has been voted on shows both sides and turns off taps. Its click
            // listeners are not replaced here; only clickability changes.
            if (item.voteWork != 0) {
                holder.leftItemView.showContent()
                holder.rightItemView.showContent()

                holder.leftItemView.isClickable = false
                holder.rightItemView.isClickable = false
            } else {
                holder.leftItemView.reset()
                holder.rightItemView.reset()

                holder.leftItemView.isClickable = true
                holder.rightItemView.isClickable =true

                // Index 0 is the left side and 1 the right. New actions are built on each bind, so
                // they hold the current item and holder.
                ViewUtils.setClickListener(holder.leftItemView, VoteItemRewardAction(item, holder, context, listener, 0))
                ViewUtils.setClickListener(holder.rightItemView, VoteItemRewardAction(item, holder, context, listener, 1))
            }

            // Report actions also capture the adapter position as it was at bind time.
            ViewUtils.setClickListener(holder.leftItemView.getReportView(), VoteItemImageAction(item, listener, position,holder, 0))
            ViewUtils.setClickListener(holder.rightItemView.getReportView(), VoteItemImageAction(item, listener, position,holder, 1))

            // 重载图片
            ViewUtils.setThrottledClickListener(holder.retryIv) { ActionLambda(holder, 26)() }

            // 弹出菜单
            holder.menuIcon.setOnClickListener(ClickActionListener(6))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = S1_2.c(parent, R.layout.vote_item_v22, parent, false)
        return ChallengeDetailHolder(view)
    }
}
