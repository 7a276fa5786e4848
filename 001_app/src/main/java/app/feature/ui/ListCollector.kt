/*
 * Feeds a list of sale states into a RecyclerView using four view types, split by the
 * isDefaultNoPrice flag and by whether the unit is built in. DiffUtil, through StyleDiffCallback,
 * works out what changed and sends state and content payloads. Binding reads those payloads to
 * restyle the cell, choose which labels show, or reload its image. All holders share one key set,
 * which is also handed to the image-load listener, and a cell becomes enabled once its key is
 * present.
 */
package app.feature.ui

import mobi.elmerio.selvolix.R
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.avatar.util.SaleItemInflater
import app.clothes.style.ImageLoadListener
import app.dispatch2.DispatchingAdapter
import app.selrodex.GlideRequestManager
import com.bumptech.glide.Glide
import app.utils.TextFilterUtils.containsContentPayload
import app.utils.TextFilterUtils.containsStatePayload

// RecyclerView hands the payloads as a list of non-null values.
private fun FeatureViewHolder.bind(item: ClothesSaleState, successSet: Set<String>, payloads: MutableList<Any?>, listener: app.ui.recyclerfx.ClothesStyleListener) =
  bind(item, successSet, payloads.filterNotNull(), listener)

class ListCollector(private val listener: DispatchingAdapter) :
  ListAdapter<ClothesSaleState, RecyclerView.ViewHolder>(
    StyleDiffCallback
  ) {
  // Shared by reference with every holder and image listener; nothing in this class removes keys
  // from it.
  private val successSet = LinkedHashSet<String>()

  override fun getItemViewType(pos: Int): Int {
    val item = getItem(pos)
    val unit = item.unit.item
    // Built-in means id -1, except for the "facialhair" type. With isDefaultNoPrice set, a
    // built-in unit gives type 2 and any other gives 0; without it, the types are 3 and 1.
    // onCreateViewHolder relies on these numbers.
    val isBuiltIn = unit.id == -1 && unit.unitType != "facialhair"
    val type = when {
      item.state.isDefaultNoPrice -> if (isBuiltIn) 2 else 0
      else -> if (isBuiltIn) 3 else 1
    }
    return type
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Binding is done in the payload overload below.
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any?>
  ) {
    val item = getItem(position)

    if (holder is FeatureViewHolder) {
      holder.bind(item, successSet, payloads, listener)

    } else if (holder is ClothesSaleViewHolder) {
      // Item and set are stored before bindListener and updateStyle run, because both return early
      // while either field is null.
      holder.item = item
      holder.successSet = successSet
      holder.bindListener(listener)

      // Runs only when the payloads carry a state change; the non-compact layout then swaps which
      // label shows.
      if (containsStatePayload(payloads)) {
        holder.updateStyle()
        val current = holder.item
        val isCompact = holder.isCompact
        if (current != null && !isCompact) {
          val loadingState = current.state.isInitLoading
          val priceText = holder.priceText
          val thumbImage = holder.thumbImage
          val priceText2 = holder.labelView
          val priceText3 = holder.iconView
          val priceText4 = holder.badgeView

          // While isInitLoading holds, only the badge view is visible; once loaded, only labelView
          // is. Thumbnail and price stay hidden in both cases.
          if (loadingState) {
            if (priceText4 != null) priceText4.visibility = View.VISIBLE
            if (priceText3 != null) priceText3.visibility = View.GONE
            if (priceText2 != null) priceText2.visibility = View.GONE
            if (thumbImage != null) thumbImage.visibility = View.GONE
            if (priceText != null) priceText.visibility = View.GONE
          } else {
            if (priceText4 != null) priceText4.visibility = View.GONE
            if (priceText3 != null) priceText3.visibility = View.GONE
            if (priceText2 != null) priceText2.visibility = View.VISIBLE
            if (thumbImage != null) thumbImage.visibility = View.GONE
            if (priceText != null) priceText.visibility = View.GONE
          }
        }
      }

      // A content change reloads the image. The early returns below leave the whole bind, which
      // skips nothing because this is its last step.
      if (containsContentPayload(payloads)) {
        val imageView = holder.item ?: return
        val successSet = holder.successSet ?: return
        val imageListener = this.listener
        val featureInfo = imageView.unit.item
        val idStr = featureInfo.id.toString() + ""
        // An id of -1 or one ending in "000", such as 5000, loads from the common folder; an id of
        // 42 loads from the base folder by icon name.
        val isDefault =
          TextUtils.equals(idStr, "-1") || idStr.endsWith("000")
        val url = if (isDefault) {
          // The host comes from the selvolix.cdn.url system property, with a fallback when it is
          // unset. An empty icon falls back to a fixed default file in the common folder.
          val prefix =
            System.getProperty("selvolix.cdn.url", "http://cdn.avatar-app.example") + "/res/pato/common/"
          val name = if (TextUtils.isEmpty(featureInfo.icon)) "selvolix_default_common_0.png" else featureInfo.icon
          prefix + name
        } else {
          val prefix = System.getProperty("selvolix.cdn.url", "http://cdn.avatar-app.example") + "/res/pato/"
          val name = featureInfo.icon
          prefix + name
        }

        (Glide.with(holder.avatarImage) as GlideRequestManager)
          .loadString(url)
          .placeholder(R.drawable.s_flower_style)
          .listener(
            ImageLoadListener(
              holder,
              successSet as LinkedHashSet<String>,
              featureInfo,
              imageListener,
              imageView,
              2
            )
          )
          .into(holder.avatarImage)
      }
    }

  }

  // Types 0 and 1 build a FeatureViewHolder, and types 2 and 3 use SaleItemInflater; unknown types
  // fall back to the type-3 inflation. The boolean passed is true exactly for the types
  // getItemViewType picks when isDefaultNoPrice is set.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (viewType) {
      0 -> return FeatureViewHolder.inflate(parent, true)
      1 -> return FeatureViewHolder.inflate(parent, false)
      2 -> return ClothesSaleViewHolder.defaultViewType.let {
        SaleItemInflater.inflateItemView(
          parent,
          true
        )
      }

      3 -> return ClothesSaleViewHolder.defaultViewType.let {
        SaleItemInflater.inflateItemView(
          parent,
          false
        )
      }

      else -> return ClothesSaleViewHolder.defaultViewType.let {
        SaleItemInflater.inflateItemView(
          parent,
          false
        )
      }
    }
  }

}
