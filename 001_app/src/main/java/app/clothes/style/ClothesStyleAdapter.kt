/*
 * Binds ClothesStyleItem lists into a RecyclerView, and a constructor flag picks one holder kind
 * for the whole list. ClothesStyleDiffCallback produces state and content payloads. The
 * payload-aware bind refreshes only the matching parts of an icon holder: the badge and download
 * progress for state, and the Glide preview for content. Every holder shares one set of loaded
 * unit IDs, which ImageLoadListener fills, so a later bind can tell whether a unit's image is
 * already shown.
 */
package app.clothes.style

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.selrodex.GlideRequestManager
import app.image.DrawableUtils
import app.ui.recyclerfx.ClothesStyleListener as Listener
import app.utils.TextFilterUtils as PayloadUtils
import app.ui.recyclerfx.ClothesStyleListener
import com.applovin.impl.S1_2
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R

/**
 * Thin wrappers that give the two payload checks short names for the bind branches.
 */
private fun PayloadUtils.hasStatePayload(payloads: MutableList<*>) = containsStatePayload(payloads)
private fun PayloadUtils.hasContentPayload(payloads: MutableList<*>) = containsContentPayload(payloads)

class ClothesStyleAdapter(
    private val alternateLayout: Boolean,
    listener: Listener
) : ListAdapter<ClothesStyleItem, RecyclerView.ViewHolder>(ClothesStyleDiffCallback) {
    private val listener: ClothesStyleListener = listener
    // Unit IDs whose preview finished loading. The adapter hands this set to every holder and to
    // each ImageLoadListener, which adds to it, so it outlives any single holder.
    private val successSet = mutableSetOf<String>()

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same type, so one adapter never mixes holder kinds: true
        // gives 1 and icon holders, and false gives 0.
        return if (alternateLayout) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ClothesIconViewHolder(S1_2.c(parent, R.layout.holder_clothes_icon, parent, false))
            else -> ClothesViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(position)
        when (holder) {
            is ClothesViewHolder -> holder.bind(item, successSet, payloads, listener)
            is ClothesIconViewHolder -> {
                holder.item = item
                holder.successSet = successSet
                holder.nameView.text = item.content.unitInfo.name
                val priceTypeView = holder.priceTypeView
                // Ordinal 5 gets its own drawable, while ordinal 0 and every other ordinal share
                // one.
                when (item.state.priceType.ordinal) {
                    0 -> priceTypeView.setImageResource(2131233205)
                    5 -> priceTypeView.setImageResource(2131231328)
                    else -> priceTypeView.setImageResource(2131233205)
                }
                val iconListener = listener as Listener
                holder.bindListener(listener)
                if (PayloadUtils.hasStatePayload(payloads)) {
                    holder.updateVipBadge()
                    val boundItem = holder.item
                    if (boundItem != null) {
                        val state = boundItem.state
                        val progressBar = holder.progressBar
                        // The bar shows only while downloading. GONE hides it after the download
                        // so it takes no layout space.
                        if (state.isDownloading) {
                            progressBar.visibility = View.VISIBLE
                            progressBar.setProgress(state.downloadProgress)
                        } else {
                            progressBar.visibility = View.GONE
                        }
                    }
                }
                if (PayloadUtils.hasContentPayload(payloads)) {
                    val boundItem = holder.item
                    val loadedSet = holder.successSet
                    if (boundItem != null && loadedSet != null) {
                        val content = boundItem.content
                        val unitInfo = content.unitInfo
                        // True when the last successful load on this holder was for this same
                        // unit, as ImageLoadListener sets it.
                        val isCurrentUnit = unitInfo == holder.currentUnit
                        val isLoaded = loadedSet.contains(unitInfo.unitID)
                        val iconView = holder.iconView
                        // A unit already shown in this view keeps its current image as placeholder
                        val placeholder: Drawable = if (isLoaded && isCurrentUnit) {
                            DrawableUtils.currentDrawable(iconView)
                        } else {
                            ColorDrawable(Color.parseColor("#f6f8fa"))
                        }
                        (Glide.with(iconView) as GlideRequestManager)
                            .load(content.previewUrl)
                            .placeholder(placeholder)
                            .listener(ImageLoadListener(holder, loadedSet, unitInfo, iconListener, boundItem, 1))
                            .into(iconView)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
