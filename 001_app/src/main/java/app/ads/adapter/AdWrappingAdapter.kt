/*
 * Presents another RecyclerView adapter as its own by passing each override straight through: item
 * count, ids, view types, holder creation and binding, attach and detach, recycling and observer
 * registration. The RecyclerView's data observer is registered on the inner adapter, so change
 * notifications that adapter posts reach the RecyclerView directly. Holders created by the inner
 * adapter come back to it for binding and recycling.
 */
package app.ads.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.ItemActionListener

// Forwards every adapter call to the wrapped adapter.
class AdWrappingAdapter(activity: FragmentActivity, originalAdapter: RecyclerView.Adapter<*>, listener: ItemActionListener?, adUnitId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The star-projected adapter is cast so holders can be passed back into it. Erasure makes the
     * cast unchecked, but each holder it receives is one its own onCreateViewHolder built.
     */
    @Suppress("UNCHECKED_CAST")
    val originalAdapter = originalAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun getItemCount(): Int {
        return originalAdapter.itemCount
    }

    override fun getItemId(position: Int): Long {
        return originalAdapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return originalAdapter.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        originalAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        originalAdapter.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = originalAdapter.onCreateViewHolder(parent, viewType)
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        originalAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return originalAdapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        originalAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        originalAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        originalAdapter.onViewRecycled(holder)
    }

    /**
     * The observer goes on the inner adapter, so its notifyItem and notifyDataSetChanged calls
     * update the RecyclerView.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        originalAdapter.registerAdapterDataObserver(observer)
    }

    /**
     * The stable-id flag is set on the inner adapter, the same object that answers getItemId.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        originalAdapter.setHasStableIds(hasStableIds)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        originalAdapter.unregisterAdapterDataObserver(observer)
    }

    /**
     * The payload list is passed through as the same object. The cast to non-null elements is
     * unchecked at runtime.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        originalAdapter.onBindViewHolder(
            holder, position, payloads as MutableList<Any>
        )
    }
}
