/*
 * Glide callback for a FeatureViewHolder image. On success it marks the cell as loaded in the
 * shared key set, then rebinds the holder's info, click handling and background. It paints the
 * frame in the unit's highlight colour when highlighting is on, and finally notifies the listener.
 * On failure it only swaps in the placeholder drawable.
 */
package app.feature.ui

import mobi.elmerio.selvolix.R
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.ui.recyclerfx.ClothesStyleListener
import app.feature.FeatureCellInfo
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class StyleImageListener(
  private val viewHolder: FeatureViewHolder,
  private val successSet: MutableSet<String>,
  private val avatarUnit: FeatureCellInfo,
  private val listener: ClothesStyleListener,
  private val styleState: ClothesUnit,
  private val styleItem: ClothesSaleState
) : RequestListener<Drawable> {

  override fun onResourceReady(
    drawable: Drawable,
    model: Any,
    target: Target<Drawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean {
    val cellKey = FeatureViewHolder.cellKey(avatarUnit)
    // The key is added before the holder is rebound, so those rebinding calls run with the key
    // already in the set.
    successSet.add(cellKey)

    viewHolder.boundInfo = avatarUnit
    viewHolder.bindItemClick(listener)
    viewHolder.updateBackground()

    val state = styleState
    val enabled = state.highlighted.value
    val index = viewHolder.frameView
    if (enabled) {
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the same
      // colour serves as both fill and stroke.
      val color = Color.parseColor(state.highlightColor.value)
      val radius = index.resources.getDimension(R.dimen.s_i_feature_sale_list_button_selection_radius).toInt()
      val border = index.resources.getDimension(R.dimen.s_i_feature_sale_list_button_selection_border_width).toInt()
      index.background = GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        setColor(color)
        setStroke(border, color)
      }
    } else {
      index.background = null
    }

    listener.onItemImageLoaded(styleItem)
    // Returning false lets Glide go on to set the drawable on the target.
    return false
  }

  override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
    // Returning false keeps Glide's own failure handling for the target.
    viewHolder.thumbnail.setImageResource(R.drawable.s_flower_style)
    return false
  }
}
