/*
 * Binds one clothes cell in a RecyclerView: its category icon, selection background, price or lock
 * footer and thumbnail. bind stores the cell state and success set, then refreshes the icon and
 * click handling on every call. It redraws the background and footer only for a state payload, and
 * loads the thumbnail only for a content payload. Whether a cell is clickable, highlighted or
 * treated as already shown depends on its cellKey being in the success set. The image-load
 * listener receives that same set as a mutable set. updateBackground and bindItemClick read the
 * fields bind sets, so they return early until bind has run.
 */
package app.feature.ui

import app.feature.ui.StyleActionRunnable as TaskAdapter
import mobi.elmerio.selvolix.R
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.avatar.mapping.StringUtils
import app.coin.price.PriceUtils
import app.feature.FeatureCellInfo
import app.glide.ImageSource
import app.selrodex.GlideRequestManager
import app.utils.containsContentPayload
import app.utils.containsStatePayload
import app.ui.recyclerfx.ClothesStyleListener
import app.ui.util.ViewUtils
import app.view.toDrawable
import com.bumptech.glide.Glide

/**
 * Copies the payload list into a mutable list and hands it to the TextFilterUtils check of the
 * same name.
 */
private fun List<*>.containsStatePayload() = app.utils.TextFilterUtils.containsStatePayload(toMutableList())
private fun List<*>.containsContentPayload() = app.utils.TextFilterUtils.containsContentPayload(toMutableList())

/**
 * When enabled is true the price and lock footer is never switched, so it stays as the layout set
 * it.
 */
class FeatureViewHolder(view: View, val enabled: Boolean) :
    RecyclerView.ViewHolder(view) {
    val frameView: ImageView = view.findViewById(R.id.frame)
    val backgroundView: View = view.findViewById(R.id.frame_background)
    val thumbnail: ImageView = view.findViewById(R.id.feature_thumbnail)
    val iconView: ImageView = view.findViewById(R.id.icon_feature_icon)
    // These views are nullable because findViewById returns null when the inflated layout lacks
    // them; every use goes through ?. or a null check.
    val primaryView: View? = view.findViewById(R.id.footer_primary)
    val secondaryView: View? = view.findViewById(R.id.footer_secondary)
    val footerView: View? = view.findViewById(R.id.footer_freetocraft)
    val badgeImage: ImageView? = view.findViewById(R.id.coin_price_icon_feature)
    val labelView: TextView? = view.findViewById(R.id.label_highlight)
    // Set by bind and read by the helper methods, which do nothing while these fields are still
    // null.
    var uiData: ClothesSaleState? = null
    var successSet: Set<String>? = null
    // Compared with the current cell info on a content reload; while they differ, the cell is
    // treated as not yet shown.
    var boundInfo: FeatureCellInfo? = null

    init {
        view.findViewById<TextView>(R.id.feature_name)
    }

    fun bind(
        featureStyleUIData: ClothesSaleState,
        successSet: Set<String>,
        payloads: List<Any>,
        listener: ClothesStyleListener
    ) {
        this.uiData = featureStyleUIData
        this.successSet = successSet

        val unit = featureStyleUIData.unit

        val cellInfo = unit.item

        val itemState = featureStyleUIData.itemState
        // Hidden or unavailable cells show the fixed badge. The Glide clear cancels any load still
        // pending from the holder's last use, so that load cannot overwrite the badge.
        if (itemState.isHidden || itemState.isUnavailable) {
            (Glide.with(iconView) as GlideRequestManager).clear(iconView)
            iconView.setImageResource(R.drawable.pro_badge)
        } else {
            val iconName = cellInfo.icon
            // An empty icon name yields no URL. Otherwise the URL joins the base from the
            // selvolix.cdn.url system property (or its default), the special icon path, the name
            // and .png.
            val url: String? = if (TextUtils.isEmpty(iconName)) null else StringUtils.concat(
                System.getProperty("selvolix.cdn.url", "http://cdn.example-studio.example") + "/res/pato/specialicon/",
                iconName,
                ".png"
            )
            if (TextUtils.isEmpty(url)) {
                (Glide.with(iconView) as GlideRequestManager).clear(iconView)
                iconView.setImageDrawable(null)
            } else {
                (Glide.with(iconView) as GlideRequestManager)
                    .loadString(url)
                    .into(iconView)
            }
        }

        // Runs on every bind, whatever the payloads, so clickability always follows the current
        // success set.
        bindItemClick(listener)

        if (payloads.containsStatePayload()) {
            updateBackground()

            // Only holders created with enabled false switch their footer here.
            if (uiData != null && !enabled) {
                when {
                    // A placeholder cell shows only the primary footer, and its lock state is not
                    // checked.
                    itemState.isPlaceholder -> {
                        primaryView?.isVisible = true
                        secondaryView?.isVisible = false
                        footerView?.isVisible = false
                        badgeImage?.isVisible = false
                        labelView?.isVisible = false
                    }

                    // Lock states are grouped by their declaration order
                    else -> when (itemState.lockState.ordinal) {
                        0, 3, 4, 5 -> {
                            primaryView?.isVisible = false
                            secondaryView?.isVisible = false
                            footerView?.isVisible = true
                            badgeImage?.isVisible = false
                            labelView?.isVisible = false
                        }

                        1 -> {
                            primaryView?.isVisible = false
                            secondaryView?.isVisible = false
                            footerView?.isVisible = false
                            badgeImage?.isVisible = true
                            labelView?.isVisible = true

                            // The price is bound only when both the label and the badge exist in
                            // this layout.
                            if (badgeImage != null && labelView != null) {
                                PriceUtils.bindPrice(
                                    itemState.price,
                                    labelView,
                                    badgeImage,
                                    R.drawable.ad_ics,
                                    R.drawable.currency_coin
                                )
                            }
                        }

                        2 -> {
                            primaryView?.isVisible = false
                            secondaryView?.isVisible = true
                            footerView?.isVisible = false
                            badgeImage?.isVisible = false
                            labelView?.isVisible = false
                        }
                    }
                }
            }
        }

        // The reload reads the fields just stored by bind rather than the arguments.
        if (payloads.containsContentPayload()) {
            val uiData = this.uiData
            val set = this.successSet
            if (uiData != null && set != null) {
                val unit = uiData.unit
                val cellInfo = unit.item
                // A cell counts as already shown only if its key is in the success set and it
                // equals boundInfo. Otherwise the frame background is dropped and a failed load
                // falls back to the placeholder.
                val sameKey = (cellInfo == boundInfo)
                val contains = set.contains(cellKey(cellInfo))
                if (!contains || !sameKey) {
                    frameView.background = null
                }

                val thumbnail = this.thumbnail
                val errorDrawable: Drawable? = if (!contains || !sameKey) {
                    ResourcesCompat.getDrawable(
                        backgroundView.resources,
                        R.drawable.feature_view_placeholder,
                        null
                    )
                } else {
                    // For a cell already shown, the current thumbnail drawable becomes the error
                    // drawable, so a failed reload leaves the old picture in place.
                    thumbnail.toDrawable()
                }
                (Glide.with(thumbnail) as GlideRequestManager)
                    .loadAny(unit.imageSource.value as ImageSource)
                    .error(errorDrawable)
                    .addListener(BillingDataSource(this, set, cellInfo, listener, unit, uiData))
                    .into(thumbnail)
            }
        }
    }

    // The click listener is attached on every call, but the view is clickable only when the cell's
    // key is in the success set. Before bind has stored both fields, the method leaves the view
    // untouched.
    fun bindItemClick(listener: ClothesStyleListener) {
        val uiData = this.uiData ?: return
        val set = successSet ?: return

        val contains = set.contains(cellKey(uiData.unit.item))
        ViewUtils.setClickListener(
            itemView,
            TaskAdapter(listener, uiData, 1)
        )
        itemView.isClickable = contains
    }

    // Highlights only when the cell's key is in the success set and its state is selected. The VIP
    // lock state gets the purchase theme color and the VIP frame; every other state gets the
    // category selected color and the plain frame.
    fun updateBackground() {
        val uiData = this.uiData ?: return
        val successSet = this.successSet ?: return

        val contains = successSet.contains(cellKey(uiData.unit.item))
        val itemState = uiData.itemState
        val highlighted = itemState.isHighlighted
        val backgroundView = backgroundView
        if (contains && highlighted) {
            if (itemState.lockState === ClothesLockState.VIP) {
                val color = ResourcesCompat.getColor(
                    backgroundView.resources,
                    R.color.purchase_ui_theme_bg_color,
                    null
                )
                // Both dimensions are truncated to whole pixels, so a radius of 8.75px becomes 8
                // and is passed back as 8.0f.
                val radius = backgroundView.resources.getDimension(R.dimen.feature_bg_radius).toInt()
                val strokeWidth = backgroundView.resources.getDimension(R.dimen.feature_bg_stroke_width).toInt()
                val drawable = GradientDrawable()
                drawable.cornerRadius = radius.toFloat()
                drawable.setColor(color)
                drawable.setStroke(strokeWidth, color)
                itemView.background = drawable
                backgroundView.setBackgroundResource(R.drawable.feature_vip_frame_background)
            } else {
                val color = ResourcesCompat.getColor(
                    backgroundView.resources,
                    R.color.clothes_category_selected,
                    null
                )
                val radius = backgroundView.resources.getDimension(R.dimen.feature_bg_radius).toInt()
                val strokeWidth = backgroundView.resources.getDimension(R.dimen.feature_bg_stroke_width).toInt()
                val drawable = GradientDrawable()
                drawable.cornerRadius = radius.toFloat()
                drawable.setColor(color)
                drawable.setStroke(strokeWidth, color)
                itemView.background = drawable
                backgroundView.setBackgroundResource(R.drawable.feature_frame_background)
            }
        } else {
            // Holders are reused, so without clearing both backgrounds a cell that was highlighted
            // before would keep its frame.
            itemView.background = null
            backgroundView.background = null
        }
    }


    companion object {
        const val INITIAL_STATE: Int = 0

        /** A feature cell; enabled is true for the first list type. */
        @JvmStatic
        fun inflate(parent: android.view.ViewGroup, enabled: Boolean): FeatureViewHolder = FeatureViewHolder(
            android.view.LayoutInflater.from(parent.context).inflate(R.layout.holder_feature_cell, parent, false), enabled)

        /**
         * Key used for the success set, unitType followed by id; for example, unitType "hair" with
         * id 7 gives "hair7".
         */
        @JvmStatic
        fun cellKey(cellInfo: FeatureCellInfo): String {
            return cellInfo.unitType + cellInfo.id
        }
    }
}

// The cell state under the names this holder reads.
private val ClothesSaleState.itemState get() = state
/**
 * Read-only aliases onto FeatureStyleState fields, under the names this holder uses.
 */
private val FeatureStyleState.isHidden get() = isGift
private val FeatureStyleState.isUnavailable get() = isReward
private val FeatureStyleState.isPlaceholder get() = isDefaultNoPrice
private val FeatureStyleState.isHighlighted get() = isSelected
private val FeatureStyleState.lockState get() = priceType
private val FeatureStyleState.price get() = priceInfo
// The picture-load listener under the name this holder builds it by; the holder's success set
// is the adapter's mutable set.
@Suppress("FunctionName", "UNCHECKED_CAST")
private fun BillingDataSource(holder: FeatureViewHolder, set: Set<String>, cell: app.feature.FeatureCellInfo,
    listener: ClothesStyleListener, unit: ClothesUnit, uiData: ClothesSaleState) =
    StyleImageListener(holder, set as MutableSet<String>, cell, listener, unit, uiData)
