/*
 * Serves both LiveData that ActiveChallengeFragment observes, and the index picks the branch.
 * Index 0 takes a Boolean and turns pull-to-refresh on or off. Any other index takes the challenge
 * list, shows it or the empty layout, and then ends any running refresh. The casts are unchecked,
 * so a value of the other type throws ClassCastException.
 */
package app.challenge

import android.view.View
import androidx.lifecycle.Observer
import app.avatar4.ScreenUtils
import app.challenge.adapter.ChallengeListAdapter
import app.popup.PopupUtils
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData

class PagerObserver (
    private val owner: ActiveChallengeFragment,
    private val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // Expects a non-null Boolean here; true disables the swipe layout.
                val pagerScrolling: Boolean = value as Boolean
                owner.swipeLayout.isEnabled = !pagerScrolling
            }
            else -> {
                val newData: ArrayList<ChallengeItemData>? =
                    value as ArrayList<ChallengeItemData>?
                val adapter: ChallengeListAdapter = owner.adapter
                if (newData.isNullOrEmpty()) {
                    owner.layoutEmpty.visibility = View.VISIBLE
                    // The adapter is cleared as well, so stale items do not remain behind the
                    // empty layout.
                    adapter.replaceItems(ArrayList<Any?>())
                    adapter.notifyDataSetChanged()
                    // The tip appears only when the list is empty and there is no network.
                    if (!ScreenUtils.isNetworkAvailable()) {
                        PopupUtils.showDefaultTip(owner.requireActivity())
                    }
                } else {
                    owner.layoutEmpty.visibility = View.GONE
                    adapter.replaceItems(newData)
                    adapter.notifyDataSetChanged()
                }
                // Runs for both empty and non-empty results, so the spinner of a pull-to-refresh
                // stops whenever a new list arrives.
                if (owner.swipeLayout.isRefreshing) {
                    owner.swipeLayout.setRefreshing(false)
                }
            }
        }
    }
}
