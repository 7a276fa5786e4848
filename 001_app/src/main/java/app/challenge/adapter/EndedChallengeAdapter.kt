/*
 * Binds each ended challenge row by setting the challenge name and filling a nested list with that
 * challenge's ranks. A row's nested list keeps the RankListAdapter created on its first bind, and
 * later binds only swap its items, callback and data source.
 */
package app.challenge.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarHelper
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import app.challenge.adapter.RankListAdapter
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeItemData

class EndedChallengeAdapter(
    layoutResId: Int,
    items: Collection<Any?>? = null,
    headerResId: Int = 0
) : GiftListAdapter(layoutResId, items, headerResId) {

    var onItemClick: ((Any?, Any?) -> Unit)? = null
    var showRankIcon = false

    override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        val containerView = holder.containerView
        val title = containerView.findViewById<AppCompatTextView>(2131363968)
        title.setText((items[position] as EndedChallengeItemData).challengeName)

        val recyclerView = containerView.findViewById<RecyclerView>(2131363423)
        if (recyclerView.adapter == null) {
            recyclerView.adapter = RankListAdapter()
        }
        if (recyclerView.adapter is RankListAdapter) {
            val rankListAdapter = recyclerView.adapter as RankListAdapter
            // A null onItemClick leaves the nested adapter's existing callback in place.
            if (onItemClick != null) {
                rankListAdapter.onItemBound = onItemClick!!
            }
            val avatarBg: View = containerView.findViewById<AppCompatImageView>(2131362590)
            // This only ever sets the avatar background visible; with showRankIcon true its
            // visibility stays as it was.
            if (!showRankIcon) {
                avatarBg.visibility = View.VISIBLE
            }
            rankListAdapter.dataSource = AvatarHelper(this, avatarBg)
            rankListAdapter.replaceItems((items[position] as EndedChallengeItemData).rankList)
            // A full refresh follows each swap, because the kept adapter may still hold another
            // row's ranks.
            rankListAdapter.notifyDataSetChanged()
        }
    }
}
