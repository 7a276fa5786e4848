/*
 * A ListAdapter shows the suits and marks the worn one; the worn suit is read from the hosting
 * CreateAvatarActivity through the attached RecyclerView's context. While attached, the adapter is
 * listed in ClothesGroups.suitAdapters, and refreshSelection rebinds every row after a selection
 * change. Taps go straight to viewModel.selectUnit.
 */
package suitlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clothes.ui2.ClothesViewModel
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide
import groups.ClothesGroups
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity

/**
 * The suits of the clothes editor: one preview per suit, the worn suit (the editor's selectedSuit)
 * marked selected; a tap puts the suit on through the view model.
 */
class SuitAdapter(val viewModel: ClothesViewModel) :
    ListAdapter<ClothesUIUnitInfo, RecyclerView.ViewHolder>(DIFF) {
    /**
     * Set only between attach and detach. While it is null, selectedSuit returns null and no row
     * shows as selected.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        ClothesGroups.suitAdapters.add(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        // Detaching removes the adapter from the shared list, so the list does not keep it alive.
        ClothesGroups.suitAdapters.remove(this)
    }

    /** The suit the editor shows as worn, or null. */
    fun selectedSuit(): ClothesUIUnitInfo? = (recyclerView?.context as? CreateAvatarActivity)?.selectedSuit

    /** Redraws the marks; with scroll, the worn suit is scrolled into view. */
    fun refreshSelection(scroll: Boolean) {
        // A full rebind is needed because the selection is not part of the item diff (DIFF never
        // compares it).
        notifyDataSetChanged()
        // indexOf uses equals, as the bind does. A null or missing suit gives -1, so nothing
        // scrolls.
        val index = currentList.indexOf(selectedSuit())
        if (scroll && index >= 0) {
            recyclerView?.scrollToPosition(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_clothes_icon, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = getItem(position)
        val iconView = holder.itemView.findViewById<ImageView>(R.id.sixth_image)
        holder.itemView.findViewById<TextView>(R.id.price_text_2)?.text = info.name
        holder.itemView.isSelected = info == selectedSuit()
        // The icon URL is a base taken from a JVM system property (with a fixed default), then
        // "/res/pato/pro_preview/", then the unit's icon.
        Glide.with(iconView)
            .load(System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/pro_preview/" + info.icon)
            .into(iconView)
        ViewUtils.setClickListener(holder.itemView) { viewModel.selectUnit(info) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ClothesUIUnitInfo>() {
            override fun areItemsTheSame(oldItem: ClothesUIUnitInfo, newItem: ClothesUIUnitInfo): Boolean =
                oldItem.unitID == newItem.unitID

            // Only unitID, icon and name are compared, so an item whose price alone changed is not
            // rebound.
            override fun areContentsTheSame(oldItem: ClothesUIUnitInfo, newItem: ClothesUIUnitInfo): Boolean =
                oldItem.unitID == newItem.unitID && oldItem.icon == newItem.icon && oldItem.name == newItem.name
        }
    }
}
