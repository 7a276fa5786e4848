/*
 * RecyclerView adapter that shows background image entries from its public items list, each bound
 * to a PurchaseViewHolder. A full bind wires a click action built from the shared HomeUiAction,
 * the view model and the callback, then loads the item's image through AdManager. A bind carrying
 * the "selected" payload only refreshes the holder's selection state. Callers fill items directly
 * and must notify the adapter themselves.
 */
package app.imagelist

import mobi.elmerio.selvolix.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarHelper
import app.databinding.ItemBindingBase2 as PriceItemBinding2
import app.home.HomeUiAction
import app.photoedit.SaveFlowLambda
import app.ui.util.ViewUtils
import app.viewmodel2.DataViewModel
import challenge.photo.ClothesActionLambda
import media.AdManager

class ItemAdapter(
    val viewModel: DataViewModel,
    private val callback: AvatarHelper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ItemEntry>()
    /**
     * One click handler is created with this adapter and shared by every row.
     */
    private val clickListener = HomeUiAction(
        this, 22
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PriceItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return PurchaseViewHolder(binding)
    }

    // Binding is done in the overload that receives the payloads
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        holder as PurchaseViewHolder
        // The "selected" payload skips rebinding, so a selection change does not reload the image;
        // any other payload list, including an empty one, takes the full bind.
        if (payloads.contains("selected")) {
            holder.updateSelection()
        } else {
            // Position indexes items directly, so items must not change without notifying the
            // adapter, or this can go out of range.
            val imageUiInfo = items[position]
            holder.binding.itemImage.run {
                // set on click listener
                ViewUtils.setOnClickAction(
                    this, SaveFlowLambda(
                        clickListener, imageUiInfo, holder, viewModel, callback, 1
                    )
                )
                isClickable = false
                setBackgroundResource(R.drawable.bg_show_entrance_common)
                AdManager.loadImage(
                    this,
                    imageUiInfo.imageItem,
                    ClothesActionLambda(7, this, holder, callback)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
