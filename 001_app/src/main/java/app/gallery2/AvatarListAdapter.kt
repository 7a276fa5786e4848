/*
 * Shows a gallery list where each AvatarInfo item is drawn as an avatar row and any other item as
 * a header row; PurchaseItemDiffCallback diffs the items. The payload overload of onBindViewHolder
 * does all the binding. On each avatar bind it attaches throttled click listeners that carry the
 * item and an action index to AvatarActionListener, then refreshes the image, name and coin state
 * only for the payload keys it finds. Header holders observe viewModel.listData from the moment
 * they are created.
 */
package app.gallery2

import mobi.elmerio.selvolix.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.avatar.model.AvatarActionListener
import app.avatar.model.LiveDataCallback
import app.avatar4.PortraitLoader
import app.avatar5.AvatarGalleryItem
import app.avatar5.AvatarGalleryDataInfo as AvatarInfo
import app.avatar5.AvatarViewModel
import app.avatar5.PurchaseItemDiffCallback
import app.databinding.ProgressPanelBinding
import app.databinding.TitleItemBinding
import app.photoedit.ClickActionListener
import app.dispatch.ObserverDispatcher
import app.ui.util.setThrottledClickListener

class AvatarListAdapter(
    private val viewModel: AvatarViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<AvatarGalleryItem, RecyclerView.ViewHolder>(PurchaseItemDiffCallback) {

    /**
     * Any item that is not an AvatarInfo gets the header type, so an unrecognised item still
     * renders as a header.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AvatarInfo -> VIEW_TYPE_AVATAR
            else -> VIEW_TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_AVATAR) {
            val binding = DataBindingUtil.inflate<TitleItemBinding>(LayoutInflater.from(parent.context), R.layout.adapter_avatar_sheet_named_item, parent, false)
            AvatarViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ProgressPanelBinding>(LayoutInflater.from(parent.context), R.layout.adapter_add_avatar_named_sheet_item, parent, false)
            binding.lifecycleOwner = lifecycleOwner
            // The observer is added once for each header holder created and lives as long as
            // lifecycleOwner, not as long as the holder.
            HeaderViewHolder(binding).also { headerHolder ->
                viewModel.listData.observe(lifecycleOwner!!, ObserverDispatcher(headerHolder, 20))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the payloads overload
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (holder is AvatarViewHolder) {
            // The non-null assertion throws if the item at this position is null.
            getItem(position)!!.let {
                if (it is AvatarInfo) {
                    holder.binding.apply {
                        // Each view passes a different index (6, 7, 8) so AvatarActionListener can
                        // tell which part was tapped.
                        badgeView.setThrottledClickListener(AvatarActionListener(viewModel, it, 6))
                        iconView.setThrottledClickListener(AvatarActionListener(viewModel, it, 7))
                        container.setThrottledClickListener(AvatarActionListener(viewModel, it, 8))
                        actionView.setOnClickListener(ClickActionListener(3))

                        // Only the selected item shows actionView; every other row hides it.
                        actionView.visibility = if (it.isSelected) View.VISIBLE else View.GONE

                        // Each field is redrawn only when hasPayload reports its key, so what a
                        // bind updates depends on what hasPayload returns for the payload list it
                        // gets.
                        if (AvatarViewHolder.hasPayload("updateTime", payloads)) {
                            PortraitLoader.loadAvatarByUuid(it.uuid, badgeView, false)
                        }
                        if (AvatarViewHolder.hasPayload("name", payloads)) {
                            labelText.text = it.name
                        }
                        if (AvatarViewHolder.hasPayload("coinCount", payloads)) {
                            val coinCount = it.coinCount
                            // Example: a coinCount of 5 shows the container with "5" and dims the
                            // badge to 0.3. Zero or less hides the container and restores full
                            // alpha, though the text is still set.
                            if (coinCount > 0) {
                                container.visibility = View.VISIBLE
                                titleText.text = coinCount.toString()
                                badgeView.alpha = 0.3f
                            } else {
                                container.visibility = View.GONE
                                titleText.text = coinCount.toString()
                                badgeView.alpha = 1f
                            }
                        }
                    }
                }
            }
        } else if (holder is HeaderViewHolder) {
            holder.binding.apply {
                // The header's whole root view acts as one throttled button, which
                // LiveDataCallback handles with index 2.
                root.setThrottledClickListener(LiveDataCallback(viewModel, 2))
            }
        }
    }

    companion object {
        /**
         * The two view types must differ, because onCreateViewHolder picks the layout by comparing
         * against VIEW_TYPE_AVATAR.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_AVATAR = 2
    }
}
