/*
 * Shows coin-center entry rows in a RecyclerView, where each integer in entrances is both the
 * row's identity and its view type (1 member, 2 cloth, 3 remove-ads). onCreateViewHolder picks a
 * holder class by that type and falls back to the member holder for unknown values.
 * onBindViewHolder wires a throttled row click that logs analytics for the type and then posts an
 * Event carrying the id to the view model's entranceClickEvent, where observers turn it into a
 * purchase. Callers fill the list through getItems, and the adapter does not notify itself of
 * those changes.
 */
package app.ads3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.avatar4.Event
import app.issue.IssueBridge
import app.ui.util.setThrottledClickListener
import app.ads3.SubsViewModel as CoinCenterViewModel

/** The remove-ads row's tips icon. */
private val app.databinding.ItemTitleBinding.ivTips get() = icon

/** The remove-ads entry row (adapter_subscribe_ad), bound to the view model. */
private fun SubsItemViewHolder.Companion.from(parent: ViewGroup, viewModel: CoinCenterViewModel): SubsItemViewHolder {
    // attachToRoot is false because RecyclerView attaches item views itself.
    val binding = androidx.databinding.DataBindingUtil.inflate<app.databinding.ItemTitleBinding>(
        android.view.LayoutInflater.from(parent.context), mobi.elmerio.selvolix.R.layout.adapter_subscribe_ad, parent, false)
    binding.viewModel = viewModel
    return SubsItemViewHolder(binding, viewModel)
}

/** 金币中心入口列表
 *  RecyclerView用
 */
class CoinCenterAdapter(private val viewModel: CoinCenterViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry should be one of the AVATAR_* constants. List order is display order, and a
     * duplicate value shows a duplicate row.
     */
    val entrances: ArrayList<Int> = ArrayList()

    fun getItems(): ArrayList<Int> = entrances

    override fun getItemCount(): Int {
        return entrances.size
    }

    override fun getItemViewType(position: Int): Int {
        return entrances[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SubsItemViewHolder -> {
                // Only the remove-ads row gets the extra throttled listener on its tips icon,
                // which opens the tips.
                holder.binding.viewModel = holder.viewModel
                holder.binding.ivTips.setThrottledClickListener {
                    holder.showTips()
                }
            }
        }

        holder.itemView.setThrottledClickListener {
            // Example: with entrances [1, 3], a click on row 1 yields id 3, logs the two no-ads
            // events and posts Event(3).
            val id = getItemViewType(position)
            when (id) {
                AVATAR_MEMBER -> {

                    // When the bridge is on, the first click sets taskClaimEnabled and fetches
                    // enable_taskclaim. Later clicks skip this because the flag stays set, but the
                    // click value is still logged each time.
                    if (!AdManager.taskClaimEnabled && IssueBridge.enabled) {
                        AdManager.taskClaimEnabled = true;
                        IssueBridge.getStringFromIssue(
                            "issue-84rszzbmy",
                            "enable_taskclaim",
                            "false"
                        );
                    }
                    IssueBridge.logValue("issue-84rszzbmy", "coincenter_subscribe3999_click", null);
                }

                AVATAR_CLOTH -> {

                    AdManager.logEvent("coincenter_allvipcloth699_click")
                    AdManager.logEvent("unlockvipcloth_699_totalclick")
                }
                AVATAR_REMOVEAD -> {
                    AdManager.logEvent("coincenter_noads199_click")
                    AdManager.logEvent("noads199_totalclick")
                }
            }
            // This is posted for every id, including ones matched by no branch above, and always
            // after the logging.
            viewModel.entranceClickEvent.setValue(Event(id))
        }
    }

    private fun getViewModelForViewType(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            AVATAR_MEMBER -> MemberViewHolder.from(parent, viewModel)
            // The else branch means an unexpected view type still gets a view instead of throwing.
            AVATAR_CLOTH -> ClothesViewModel.from(parent, viewModel)
            AVATAR_REMOVEAD -> SubsItemViewHolder.from(parent, viewModel)
            else -> MemberViewHolder.from(parent, viewModel)
        }
    }

    /**
     * These values serve as view types, list entries and Event payloads. CoinCenterObserver kind 3
     * maps 2 and 3 to their SKUs.
     */
    companion object {
        const val AVATAR_MEMBER = 1
        const val AVATAR_CLOTH = 2
        const val AVATAR_REMOVEAD = 3

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getViewModelForViewType(parent, viewType)
    }
}
