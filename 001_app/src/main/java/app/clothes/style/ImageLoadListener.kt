/*
 * Handles Glide load results for several list cells, and the integer type decides how the untyped
 * constructor values are cast and used. Types 0 to 2 record a loaded key in a shared set, refresh
 * the holder's border or badge and notify the clothes listener. Types 3 and above compare a view
 * model's current value with an expected entry and run a callback only while it still matches.
 */
package app.clothes.style

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import photo.model.BackgroundItem
import app.coin.viewmodel.CoinViewModel
import app.dispatch2.DispatchingAdapter
import app.feature.ui.ClothesSaleState
import app.feature.ui.ClothesSaleViewHolder
import app.feature.FeatureCellInfo
import app.imagelist.ItemEntry
import app.ui.recyclerfx.ClothesStyleListener as Listener
import app.ui.recyclerfx.ClothesStyleListener
import app.viewmodel2.DataViewModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import mobi.elmerio.selvolix.R
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Each Any parameter takes its meaning from type, and a value of the wrong kind for that type
 * fails at the cast with ClassCastException.
 */
class ImageLoadListener(
    private val holder: RecyclerView.ViewHolder,
    private val successSet: Any,
    private val currentUnitInfo: Any,
    private val listener: Any,
    private val item: Any,
    private val type: Int = 0
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        when (type) {
            0 -> {
                val unitInfo = currentUnitInfo as ClothesUIUnitInfo
                val loadedList = successSet as MutableSet<String>
                // This ID, together with currentUnit, lets the adapter reuse the displayed image
                // as placeholder on a later content bind for this unit.
                loadedList.add(unitInfo.unitID)

                val hol = holder as ClothesViewHolder
                hol.currentUnit = unitInfo

                val listen = listener as ClothesStyleListener
                hol.bindListener(listen)
                hol.updateBorder()
                listen.onPreviewLoaded(item as ClothesStyleItem)
            }
            1 -> {
                val unitInfo = currentUnitInfo as ClothesUIUnitInfo
                val loadedList = successSet as MutableSet<String>
                loadedList.add(unitInfo.unitID)

                val hol = holder as ClothesIconViewHolder
                hol.currentUnit = unitInfo

                val listen = listener as ClothesStyleListener
                hol.bindListener(listen as Listener)
                hol.updateVipBadge()
                listen.onPreviewLoaded(item as ClothesStyleItem)
            }
            2 -> {
                val hol = holder as ClothesSaleViewHolder
                // Sale cells record a key derived from the FeatureCellInfo rather than a unit ID.
                val s = ClothesSaleViewHolder.keyOf(currentUnitInfo as FeatureCellInfo)
                val loadedList = successSet as MutableSet<String>
                loadedList.add(s)

                val listen = listener as ClothesStyleListener
                hol.bindListener(listen as DispatchingAdapter)
                hol.updateBadge()
                listen.onSalePreviewLoaded(item as ClothesSaleState)
            }
            3 -> {
                // The callback runs only if the view model still holds the entry this load was
                // started for, so a result for a replaced entry is dropped.
                if ((currentUnitInfo as CoinViewModel).success.value == (successSet as BackgroundItem)) {
                    (item as (Unit) -> Unit).invoke(Unit)
                }
            }
            else -> {
                if ((currentUnitInfo as DataViewModel).result.value == (successSet as ItemEntry)) {
                    (item as (Unit) -> Unit).invoke(Unit)
                }
            }
        }
        // Returning false lets Glide go on and put the drawable into the target.
        return false
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        when (type) {
            0 -> {
                (holder as ClothesViewHolder).badgeView.setImageResource(R.drawable.x_lib_vip_clothes)
            }
            1 -> {
                (holder as ClothesIconViewHolder).iconView.setImageDrawable(ColorDrawable(Color.parseColor("#f6f8fa")))
            }
            2 -> {
                (holder as ClothesSaleViewHolder).previewView.setImageResource(R.drawable.x_lib_vip_clothes)
            }
            3 -> {
                val info = currentUnitInfo as CoinViewModel
                if (info.success.value == (successSet as BackgroundItem)) {
                    (listener as (Unit) -> Unit).invoke(Unit)
                }
            }
            else -> {
                val info = currentUnitInfo as DataViewModel
                val value = info.result.value
                if (value == successSet as ItemEntry) {
                    (listener as (Unit) -> Unit).invoke(Unit)
                }
            }
        }
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is skipped and the image set above stays.
        return true
    }
}
