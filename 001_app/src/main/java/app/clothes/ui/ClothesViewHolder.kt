/*
 * Binds one clothes cell in a RecyclerView. bindSelection compares the item's id with the view
 * model's selected clothes for the current category and updates the check icon and the background.
 * bindProgress shows the ring progress bar only while the caller has set downloading and at least
 * one of the item's resource units has a running load task. The holder reads the downloading flag
 * but never sets it.
 */
package app.clothes.ui

import app.clothes.data.ClothesGroupMap
import app.game.level.ClothesInfo
import app.gamelevel.SyviNexViewModel
import app.model2.ConfigHolder
import app.avatar2.AvatarPath
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sato.ClothesKey
import sato.ResourceLoader
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.RingProgressBar

class ClothesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val selectedIcon: ImageView
    val checkIcon: ImageView
    val progressBar: RingProgressBar
    /**
     * The caller sets this flag. While it is false, bindProgress hides the ring and does not look
     * at the view model or ResourceLoader.
     */
    var downloading: Boolean = false

    /** Set once the cell's image has loaded (StickerItemBinder kind 2). */
    var isImageLoaded: Boolean = false

    companion object {
        val viewType: Int = 0
    }

    init {
        selectedIcon = view.findViewById<ImageView>(R.id.view_selected)
        checkIcon = view.findViewById<ImageView>(R.id.dress_up_check_icon)
        // looked up but not kept
        val preT: TextView? = view.findViewById(R.id.pre_t)
        val preB: TextView? = view.findViewById(R.id.pre_b)
        progressBar = view.findViewById<RingProgressBar>(R.id.ring_progress)
    }

    /**
     * A null or empty category leaves the cell unselected. If the map has no entry for the
     * category, the entry's id is null, so a cell with a non-null id is unselected.
     */
    fun bindSelection(clothesInfo: ClothesInfo, viewModel: SyviNexViewModel) {
        val selectCate = viewModel.selectedCategory.value as String?
        var selected = false
        if (!selectCate.isNullOrEmpty()) {
            val currentClothes = viewModel.selectedClothes.value as Map<*, *>?
            selected = (currentClothes?.get(selectCate) as ClothesInfo?)?.id == clothesInfo.id
        }
        checkIcon.setVisibility(if (selected) View.VISIBLE else View.INVISIBLE)
        // Both branches set a value, so a recycled cell never keeps the highlight from its
        // previous binding.
        selectedIcon.setBackgroundColor(if (selected) Color.parseColor("#ebf5ff") else Color.TRANSPARENT)
    }

    /**
     * The item is looked up in the user profile by id, then resolved into resource units against
     * the config and the avatar path before any progress is shown.
     */
    fun bindProgress(clothesInfo: ClothesInfo, viewModel: SyviNexViewModel) {
        if (!downloading) {
            progressBar.setVisibility(View.GONE)
            return
        }
        val index = viewModel.getUserProfile()
        val clothes = index?.itemsById?.get(clothesInfo.id) as ClothesGroupMap?
        val clothesProperty = viewModel.errorState.value as ConfigHolder?
        val style = viewModel.resultState.value as AvatarPath?
        if (clothes == null || clothesProperty == null || style == null) {
            // If any of the three inputs is missing, the ring is hidden instead of showing stale
            // progress.
            progressBar.setVisibility(View.GONE)
            return
        }
        val units = ResourceLoader.collectUnits(clothes, clothesProperty, style)
        val props = ResourceLoader.allLoaded(units, clothesProperty)
        if (!props) {
            val downloading = ResourceLoader.toResources(units, clothesProperty)
            // A unit counts as loading only if its key has an entry in ResourceLoader.taskMap.
            // Missing resources with no task keep the ring hidden.
            val properties = downloading.firstOrNull { units -> ResourceLoader.taskMap.containsKey(units as ClothesKey) }
            if (properties != null) {
                progressBar.setVisibility(View.VISIBLE)
                // The value shown is averageProgress over all of the item's units, not only the
                // units that are still loading.
                progressBar.setProgress((ResourceLoader.averageProgress(units, clothesProperty)))
            } else {
                progressBar.setVisibility(View.GONE)
            }
            return
        }
        progressBar.setVisibility(View.GONE)
    }

}
