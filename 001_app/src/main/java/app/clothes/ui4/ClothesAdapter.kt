/*
 * Shows one category's clothes as rows and keeps the highlighted row in step with the view model's
 * per-category selection. A tap records the row in selectedItem and calls selectItem, and the
 * download steps call the same entry points later, so a selection lands only if that row is still
 * the last one tapped. Row changes are redrawn through two payloads, one for the selection mark
 * and one for download progress, so the icon is not reloaded; any other bind redraws the whole
 * row.
 */
package app.clothes.ui4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.clothes.ui.ClothesViewHolder
import app.decoration.StickerItemBinder
import app.game.level.ClothesInfo
import app.gamelevel.SyviNexViewModel
import app.selrodex.GlideRequestManager
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mobi.elmerio.selvolix.R

class ClothesAdapter(
    val context: Context, val items: ArrayList<ClothesInfo>, val viewModel: SyviNexViewModel,
    private val onSelectionChanged: (Any?) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The row the user tapped last; selectItem ignores every other item, so a late load for an
     * earlier tap cannot take over the selection.
     */
    var selectedItem: ClothesInfo? = null

    /** The selection callback; the game's Ready step clears it for the transition. */
    var selectionListener: ((Any?) -> Any?)? = onSelectionChanged

    /**
     * Reads the current category, looks up the clothes the view model has chosen for it and
     * returns that item's index in items, or -1 when the category is null or empty, nothing is
     * chosen, or the chosen item is not in this list.
     */
    fun getSelectedIndex(): Int {
        var selectedIndex = -1
        val category = viewModel.selectedCategory.value
        if (!category.isNullOrEmpty()) {
            val clothes = viewModel.selectedClothes.value?.get(category)
            if (clothes != null) {
                selectedIndex = items.indexOf(clothes)
            }
        }
        return selectedIndex
    }

    /** The game screen's name for getSelectedIndex. */
    fun getSelectedPosition(): Int = getSelectedIndex()

    /** Makes item the selection once its units are loaded (GameRunnable kind 3, ClickAction kind 7). */
    fun applyClothes(item: ClothesInfo) = selectItem(item)

    /** Redraws item's row with its finished progress before it is applied. */
    fun markSelected(item: ClothesInfo) = updateProgress(item)

    /** The download step's names (DeferredAction): redraw the row's progress, then apply it. */
    fun prepareItem(item: ClothesInfo) = updateProgress(item)
    /** The unlock button's refresh before its download starts (AsyncTaskRunnable). */
    fun update(item: ClothesInfo) = updateProgress(item)
    /**
     * Like applyClothes, this only takes effect while item is still selectedItem.
     */
    fun onItemReady(item: ClothesInfo) = selectItem(item)

    fun selectItem(item: ClothesInfo) {
        // Only the item last picked by the user may become the selection
        if (item != selectedItem) return
        val newPosition = items.indexOf(item)
        // Read before selectClothes so it still names the old row; e.g. old row 2 and tapped row 5
        // redraw rows 2 and 5, while tapping row 5 when it is already chosen stops here.
        val oldPosition = getSelectedIndex()
        if (oldPosition == newPosition) return
        // The listener runs before the view model changes, and only when the selection really
        // moves.
        selectionListener?.invoke(Unit)
        viewModel.selectClothes(item)
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition, "updateSelectedState")
        }
        if (newPosition >= 0) {
            notifyItemChanged(newPosition, "updateSelectedState")
        }
    }

    /**
     * Redraws only the progress part of item's row; items not in the list are ignored.
     */
    fun updateProgress(item: ClothesInfo) {
        val index = items.indexOf(item)
        if (index >= 0) {
            notifyItemChanged(index, "updateProgressState")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = View.inflate(parent.context, R.layout.layout_game_dress_up2_all_clothing_item, null)
        return ClothesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val clothesViewHolder = holder as ClothesViewHolder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>,
    ) {
        val clothesViewHolder = holder as ClothesViewHolder
        // Both payloads can arrive together in one bind, so the selection mark and the progress
        // are checked separately.
        if (payloads.contains("updateSelectedState")) {
            clothesViewHolder.bindSelection(items[position], viewModel)
        }
        // Any bind with neither the progress nor the selection payload runs the full bind in the
        // else branch.
        if (payloads.contains("updateProgressState")) {
            clothesViewHolder.bindProgress(items[position], viewModel)
        } else if (!payloads.contains("updateSelectedState")) {
            // Full bind: clears leftover progress state from a recycled holder, loads the icon,
            // marks the selection and sets the tap handler.
            val info = items[position]
            clothesViewHolder.progressBar.visibility = View.GONE
            clothesViewHolder.downloading = false
            val icon = info.icon
            val glideRequestManager = Glide.with(clothesViewHolder.itemView) as GlideRequestManager
            // Common ids use a path under the base read from the selvolix.cdn.url system property;
            // other icons use AvatarUtils.getPatoUrl.
            val url = if (AvatarUtils.isCommonId(info.id)) StringUtils.getPath(
                System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/common/",
                icon
            ) else AvatarUtils.getPatoUrl(icon)
            glideRequestManager.loadString(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.img_place_hold).listener(
                    StickerItemBinder(
                        2,
                        clothesViewHolder, info, viewModel
                    )
                ).into(clothesViewHolder.selectedIcon)
            clothesViewHolder.bindSelection(info, viewModel)
            ViewUtils.setThrottledClickListener(
                clothesViewHolder.itemView,
                {
                    selectedItem = items[position]
                    selectItem(items[position])
                })
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
