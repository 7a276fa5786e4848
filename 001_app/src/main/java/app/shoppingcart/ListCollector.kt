/*
 * Shows the cart's features and clothes in one RecyclerView. collect drops nulls and submits the
 * rest, and CartItemDiff diffs each pair with the callback for its kind. The item's class picks
 * the view type and holder. Binding then hands the holder the item, a shared set, any payloads and
 * the listener for its kind.
 */
package app.shoppingcart

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clothes.style.ClothesStyleDiffCallback
import app.clothes.style.ClothesStyleItem
import app.clothes.style.ClothesViewHolder
import app.feature.ui.ClothesSaleState
import app.feature.ui.FeatureViewHolder
import app.feature.ui.StyleDiffCallback
import app.ui.recyclerfx.ClothesStyleListener

/**
 * The cart's list (ShoppingCartDialog): the cart items (CartListMapper 0), its features as the
 * editor's priced feature cells, their taps going to [featureListener], then its clothes as clothes
 * style cells, their taps going to [clothesListener].
 */
class ListCollector(private val featureListener: ClothesStyleListener, private val clothesListener: ClothesStyleListener) :
    ListAdapter<Any, RecyclerView.ViewHolder>(CartItemDiff) {
    /**
     * The same set goes to every bind of both holder kinds.
     */
    private val successSet = LinkedHashSet<String>()

    /**
     * A list [null, a, b] shows two rows, and ListAdapter diffs them against the previous list.
     */
    fun collect(items: List<*>) = submitList(items.filterNotNull())

    /**
     * ClothesSaleState is type 0 and every other item is type 1, which binding casts to
     * ClothesStyleItem.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is ClothesSaleState) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) FeatureViewHolder.inflate(parent, false) else ClothesViewHolder.create(parent)

    /**
     * A full bind is the payload bind with no payloads, so both run through the same holder code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (holder is FeatureViewHolder) holder.bind(item as ClothesSaleState, successSet, payloads, featureListener)
        else (holder as ClothesViewHolder).bind(item as ClothesStyleItem, successSet, payloads, clothesListener)
    }
}

/** Features compare as the feature list does, clothes as the clothes list does; a feature is never a clothes item. */
private object CartItemDiff : DiffUtil.ItemCallback<Any>() {
    /**
     * Items of different kinds are never the same item, so a feature replaced by clothes counts as
     * a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
        oldItem is ClothesSaleState && newItem is ClothesSaleState -> StyleDiffCallback.areItemsTheSame(oldItem, newItem)
        oldItem is ClothesStyleItem && newItem is ClothesStyleItem -> ClothesStyleDiffCallback.areItemsTheSame(oldItem, newItem)
        else -> false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = when {
        oldItem is ClothesSaleState && newItem is ClothesSaleState -> StyleDiffCallback.areContentsTheSame(oldItem, newItem)
        oldItem is ClothesStyleItem && newItem is ClothesStyleItem -> ClothesStyleDiffCallback.areContentsTheSame(oldItem, newItem)
        else -> false
    }

    /**
     * Each kind's own callback builds the payload its holder reads in bind.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = when {
        oldItem is ClothesSaleState && newItem is ClothesSaleState -> StyleDiffCallback.getChangePayload(oldItem, newItem)
        oldItem is ClothesStyleItem && newItem is ClothesStyleItem -> ClothesStyleDiffCallback.getChangePayload(oldItem, newItem)
        else -> null
    }
}
